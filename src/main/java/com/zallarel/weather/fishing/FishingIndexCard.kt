/*
 * A card view that shows a fishing index score and opens the fishing screen when tapped. All three
 * constructors inflate the layout as a child of this view. Each installs the same click handler:
 * it logs a "fishing_click" statistic, then starts FishingActivity with the location fields of
 * FavoriteCityViewModel.currentCity. setData fills the image, score, colors and texts from a
 * FishingIndexModel.
 */
package com.zallarel.weather.fishing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.FishingIndexCardBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.home.FavoriteCityViewModel

class FishingIndexCard: BaseCardView {

    private  val fishingIndexCardBinding:FishingIndexCardBinding

    constructor(context: Context):super(context){
        // Passing attachToRoot true adds the inflated layout directly under this card.
        fishingIndexCardBinding = FishingIndexCardBinding.inflate(LayoutInflater.from(context),this,true)
        setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(
                context =  context,
                event = "fishing_click",
                value= "1")
            // When there is no current city, a tap only records the statistic and nothing opens.
            FavoriteCityViewModel.currentCity?.run {
                FishingActivity.startFishing(context,cityId,latitude,longitude,poi,isLocation)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        fishingIndexCardBinding = FishingIndexCardBinding.inflate(LayoutInflater.from(context),this,true)
        setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(
                context =  context,
                event = "fishing_click",
                value= "1")
            FavoriteCityViewModel.currentCity?.run {
                FishingActivity.startFishing(context,cityId,latitude,longitude,poi,isLocation)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int): super(context, attrs, defStyleAttr){
        fishingIndexCardBinding = FishingIndexCardBinding.inflate(LayoutInflater.from(context),this,true)
        setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(
                context =  context,
                event = "fishing_click",
                value= "1")
            FavoriteCityViewModel.currentCity?.run {
                FishingActivity.startFishing(context,cityId,latitude,longitude,poi,isLocation)
            }
        }
    }

    /**
     * Models of any other type are passed only to super, and the views keep their previous
     * content.
     */
    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is FishingIndexModel){
                // A missing score counts as 0 for the image, the number text and both text colors,
                // so a null score shows "0".
                val imageRes = FishingMapping.scoreIndexImage(data.score?:0)
                fishingIndexCardBinding.ivFishing.setImageResource(imageRes)
                fishingIndexCardBinding.tvFishingScore.text = "${data.score?:0}"
                fishingIndexCardBinding.tvFishingScore.setTextColor(FishingMapping.scoreColor(context, data.score?:0))
                fishingIndexCardBinding.tvFishingScoreDisplay.setTextColor(FishingMapping.scoreColor(context, data.score?:0))
                // A missing recommendation or tip is shown as empty text rather than the literal
                // "null".
                fishingIndexCardBinding.tvFishingTitle.text = data.recommend?:""
                fishingIndexCardBinding.tvFishingIntroduce.text = data.tips?:""
        }
    }

}
