/*
 * Renders the fishing-index dashboard for a score. setScore passes the score to the score view,
 * writes the score text and face image, and tints the suffix, tips and score text with one color
 * from FishingMapping. The tips text itself is set separately through setTips. The three getters
 * split scores into the same three bands (60 and below, 61 to 75, above 75) to pick a color, a tip
 * string and a face image.
 */
package com.zallarel.weather.fishing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.CustomFishDashBoardBinding

/**
 * 钓鱼指数-仪表盘
 */
class FishIndexDashBoardView : FrameLayout {

    /**
     * Both constructors assign this through initView, so it is set before any setter runs.
     */
    lateinit var mBinding: CustomFishDashBoardBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * The binding is inflated with attachToRoot set to true, so the layout becomes this
     * FrameLayout's child.
     */
    fun initView() {
        //不从外部去inflate, 自己init
        mBinding = CustomFishDashBoardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setScore(fishScore: Int) {
        mBinding.scoreView.setScore(fishScore)
        // The color is computed once and reused for all three text views below.
        val themeColor = FishingMapping.scoreColor(context,fishScore)

        mBinding.scoreSuffixTx.setTextColor(themeColor)
        mBinding.scoreSuffixTx.setText(R.string.fish_score_suffix)

        // Only the color is set here; the tip text comes from setTips.
        mBinding.scoreTipsTx.setTextColor(themeColor)

        mBinding.scoreTx.setTextColor(themeColor)
        mBinding.scoreTx.setText(fishScore.toString())
        mBinding.img.setImageResource(FishingMapping.scoreFaceImage(fishScore))

    }
    fun setTips(tip:String){
        mBinding.scoreTipsTx.setText(tip)
    }


    /**
     * 根据分数获取颜色
     */
    fun getColorResIdByScore(fishScore: Int): Int {
        // The first band starts at Int.MIN_VALUE, so negative scores fall in it. A score of 60
        // takes the first color, 75 the second, and 76 or higher the third.
        return when (fishScore) {
            in Int.MIN_VALUE..60 -> {
                ResourceProvider.getColor(context,R.color.color_FF6C6C)
            }
            in 61..75 -> {
                ResourceProvider.getColor(context,R.color.color_FF905A)
            }
            else -> {
                ResourceProvider.getColor(context,R.color.color_51CFA5)
            }
        }
    }



    /**
     * This uses the same bands as the color: 61 gets the medium tip, and 100 gets the high tip.
     */
    fun getTipsByScore(fishScore: Int): String {
        return  when(fishScore){
            in Int.MIN_VALUE..60 -> {
                ResourceProvider.getString(context,R.string.fish_tips_low)
            }
            in 61..75 -> {
                ResourceProvider.getString(context,R.string.fish_tips_medium)
            }
            else -> {
                ResourceProvider.getString(context,R.string.fish_tips_high)
            }
        }
    }


    /**
     * 根据分数获取表情图片
     */
    fun getImgResIdByScore(fishScore: Int): Int {
        // This uses the same thresholds, returning a mipmap resource id rather than a resolved
        // value.
        return when (fishScore) {
            in Int.MIN_VALUE..60 -> {
                R.mipmap.ic_fish_index_face_score_low
            }
            in 61..75 -> {
                R.mipmap.ic_fish_index_face_score_medium
            }
            else -> {
                R.mipmap.ic_fish_index_face_score_high
            }
        }
    }

}
