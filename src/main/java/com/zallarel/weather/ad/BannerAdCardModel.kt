/*
 * Card model for a banner ad slot, parsed from a JSON object whose cardId selects the CardType and
 * whose data array holds the ad entries. The id joins the card's tag with the internal id of the
 * first parsed ad, and BannerAdCardView uses it as the key for feed-ad records.
 */
package com.zallarel.weather.ad

import com.zallarel.ffad.base.AdBaseModel
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

class BannerAdCardModel(
    override val cardId: CardType,
) : BaseCardModel(cardId) {
    private var adId = ""

    companion object {
        fun fromJson(json: JSONObject): BannerAdCardModel {
            val cardId = json.optInt("cardId")
            val cardType = CardType.fromInt(cardId)
            val bannerAdCardModel = BannerAdCardModel(cardType)

            val jsonArray = json.optJSONArray("data")
            val models = ArrayList<AdBaseModel>()
            // A missing data array counts as zero entries, which gives an empty adConfig and
            // leaves adId empty, so id ends in the underscore.
            for (i in 0 until (jsonArray?.length() ?: 0)) {
                val jsonObject = jsonArray.optJSONObject(i)
                val model = AdBaseModel.fromJson(jsonObject)
                models.add(model)
                // The card's id is taken from the first ad entry
                if (bannerAdCardModel.adId.isEmpty()) {
                    bannerAdCardModel.adId = model.internalAdId
                }
            }

            bannerAdCardModel.adConfig = models.toTypedArray()
            return bannerAdCardModel
        }
    }

    var adConfig: Array<AdBaseModel>? = null

    /**
     * The setter replaces only adId, and reading returns it with the tag prefix: tag "x" and value
     * "42" read back as "x_42".
     */
    var id: String
        get() = "${tag}_$adId"
        set(value) {
            adId = value
        }
}
