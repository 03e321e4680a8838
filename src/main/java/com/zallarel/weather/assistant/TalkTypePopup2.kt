/*
 * Builds and shows a plain PopupWindow with the same talk-type radio layout. It restores the
 * choice stored under "key_talk_type", saves each new choice and posts REFRESH_HELPER_EVENT on the
 * default EventBus. Every call creates a new window and binding, so nothing is shared between
 * showings. The content is measured first so the window can be centred horizontally under the
 * anchor view, 10 dp below it.
 */
package com.zallarel.weather.assistant

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupTalkTypeBinding
import com.zallarel.weather.event.EventCode
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.weather.utils.Logger
import org.greenrobot.eventbus.EventBus

object TalkTypePopup2 {
    fun showTypePopup(mContext: Context, anchorView: View) {
        val popupWindow = PopupWindow()
        val mBinding = PopupTalkTypeBinding.inflate(LayoutInflater.from(mContext))
        popupWindow.contentView = mBinding.root
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true
        // A focusable window takes key input, and with outside touch enabled a tap outside the
        // window dismisses it.
        popupWindow.isFocusable = true
        // Empty or unknown values fall to the else branch and check rb_default.
        val talkType = FFCache.cacheOut("key_talk_type", String::class.java) ?: ""

        when (talkType) {
            "0" -> mBinding.radioGroup.check(R.id.rb_soul_soup)
            "1" -> mBinding.radioGroup.check(R.id.rb_venom_soup)
            "2" -> mBinding.radioGroup.check(R.id.rb_film)
            "3" -> mBinding.radioGroup.check(R.id.rb_quotes)
            "4" -> mBinding.radioGroup.check(R.id.rb_poetry)
            else -> mBinding.radioGroup.check(R.id.rb_default)
        }
        // Attached after the restoring check, so showing the popup neither rewrites the cache nor
        // posts an event.
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val newType = when (checkedId) {
                R.id.rb_soul_soup -> 0
                R.id.rb_venom_soup -> 1
                R.id.rb_film -> 2
                R.id.rb_quotes -> 3
                R.id.rb_poetry -> 4
                else -> -1
            }
            // -1 (rb_default or any other id) is saved as the empty string, which the read above
            // maps back to rb_default. For example, rb_poetry saves "4".
            FFCache.cacheIn("key_talk_type", if(newType == -1) "" else newType.toString(), true)

            EventBus.getDefault().post(EventMessage(EventCode.REFRESH_HELPER_EVENT, 0))
        }

        // Each click dismisses at once. Saving the choice is left to the checked-change listener
        // above.
        mBinding.rbDefault.setOnClickListener {
            popupWindow.dismiss()
        }
        mBinding.rbFilm.setOnClickListener {
            popupWindow.dismiss()
        }
        mBinding.rbPoetry.setOnClickListener {
            popupWindow.dismiss()
        }
        mBinding.rbQuotes.setOnClickListener {
            popupWindow.dismiss()
        }
        mBinding.rbSoulSoup.setOnClickListener {
            popupWindow.dismiss()
        }
        mBinding.rbVenomSoup.setOnClickListener {
            popupWindow.dismiss()
        }
        // The content is not yet attached, so it is measured with unspecified specs to get its
        // natural width for centring.
        mBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = mBinding.root.measuredWidth
        // Centres the popup on the anchor. For example, a 300 px anchor and a 200 px popup give an
        // xOffset of 50. A wider popup gives a negative offset and shifts it left.
        val xOffset = (anchorView.width - popupWidth) / 2
        Logger.i("showTypePopup", "$xOffset")
        // The y offset is 10 dp converted to pixels, measured down from the anchor's bottom edge.
        popupWindow.showAsDropDown(anchorView, xOffset, DensityUtil.dip2px(mContext, 10f))
    }
}
