/*
 * Callback through which RewardAdHelper hands a granted reward's ATAdInfo to its user.
 */
package com.zallarel.ffad.rewardAd

import com.anythink.core.api.ATAdInfo

interface RewardAdListener {
    fun onAdReward(info: ATAdInfo?)
}
