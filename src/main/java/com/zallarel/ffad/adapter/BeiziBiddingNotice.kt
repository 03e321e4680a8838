/*
 * Handed over with each successful bid, it relays AnyThink auction outcomes back to the wrapped
 * NativeUnifiedAd. Wins and losses become maps of string values sent through the ad's win and loss
 * notifications, display notices are ignored, and the price currency is always RMB cents.
 */
package com.zallarel.ffad.adapter

import android.content.Context
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingNotice
import com.beizi.fusion.NativeUnifiedAd
import com.zallarel.ffad.utils.Logger
import java.util.HashMap

class BeiziBiddingNotice(val mContext: Context, val ad: NativeUnifiedAd) : ATBiddingNotice {

    private val TAG = BeiziBiddingNotice::class.java.simpleName

    // ATBiddingListener#onC2SBiddingResultWithCache需要回传的ATBiddingNotice,
    // SDK会在竞价胜出/失败/曝光的时机，通知广告源竞胜和竞败结果，以供ADN进行计费。

    // 请在该接口实现中，提供竞价胜出的通知。
    override fun notifyBidWin(costPrice: Double, secondPrice: Double, extra: MutableMap<String, Any>?) {
        Logger.e(TAG, "竞价胜出")
        val params = HashMap<String, Any>()
        params["winPrice"] = costPrice.toString()
        params["highestLossPrice"] = secondPrice.toString()
        // The win and loss maps use the same adnId value.
        params["adnId"] = "9999"
        ad.sendWinNotificationWithInfo(params)
    }

    // 请在该接口实现中，提供竞价失败的通知。
    override fun notifyBidLoss(lossCode: String?, winPrice: Double, extra: MutableMap<String, Any>?) {
        Logger.e(TAG, "竞价失败")
        val params = HashMap<String, Any>()
        params["winPrice"] = winPrice.toString()
        params["adnId"] = "9999"
        // For example, "102" and "103" both become "1", "2" stays "2", and any other code,
        // including null, becomes "999".
        params["lossReason"] = when (lossCode) {
            "102" -> "1"
            "103" -> "1"
            "2" -> "2"
            else -> "999"
        }
        ad.sendLossNotificationWithInfo(params)
    }

    // 请在该接口实现中，提供当前广告竞胜后二价的货币类型。
    override fun getNoticePriceCurrency(): ATAdConst.CURRENCY {
        return ATAdConst.CURRENCY.RMB_CENT
    }

    /**
     * Display notices are accepted but nothing is sent to the ad.
     */
    override fun notifyBidDisplay(isWinner: Boolean, displayPrice: Double) {
        return
    }

}
