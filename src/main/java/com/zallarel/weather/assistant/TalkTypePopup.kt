/*
 * Shows an attached popup of radio buttons for choosing a talk type, stored in FFCache under
 * "key_talk_type". On creation it binds the layout, checks the button that matches the stored
 * value, and then listens for changes. Each change writes the new value back and posts
 * REFRESH_HELPER_EVENT on the default EventBus. Clicking any button closes the popup after a short
 * delay. onCreate must bind before initView runs, because initView reads the binding.
 */
package com.zallarel.weather.assistant

import android.content.Context
import com.norlevio.ffutils.cache.FFCache
import com.lxj.xpopup.core.AttachPopupView
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupTalkTypeBinding
import com.zallarel.weather.event.EventCode
import com.zallarel.weather.event.EventMessage
import org.greenrobot.eventbus.EventBus

class TalkTypePopup(
     val mContext: Context
) : AttachPopupView(mContext) {
    /**
     * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding : PopupTalkTypeBinding
    override fun onCreate() {
        super.onCreate()
        // Binds the view inflated from getImplLayoutId, so the ids used below resolve against
        // popup_talk_type.
        mBinding = PopupTalkTypeBinding.bind(popupImplView)
        initView()
    }

    fun initView() {
        // A missing value becomes the empty string, which falls to the else branch and checks
        // rb_default.
        val talkType = FFCache.cacheOut("key_talk_type", String::class.java) ?: ""

        when (talkType) {
            "0" -> mBinding.radioGroup.check(R.id.rb_soul_soup)
            "1" -> mBinding.radioGroup.check(R.id.rb_venom_soup)
            "2" -> mBinding.radioGroup.check(R.id.rb_film)
            "3" -> mBinding.radioGroup.check(R.id.rb_quotes)
            "4" -> mBinding.radioGroup.check(R.id.rb_poetry)
            else -> mBinding.radioGroup.check(R.id.rb_default)
        }
        // Attached after the restoring check, so opening the popup neither rewrites the cache nor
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
            // -1 (rb_default or any other id) is stored as the empty string, the value initView
            // treats as default. For example, checking rb_film stores "2".
            FFCache.cacheIn("key_talk_type", if(newType == -1) "" else newType.toString(), true)

            EventBus.getDefault().post(EventMessage(EventCode.REFRESH_HELPER_EVENT, 0))
        }

        // Every button click closes the popup after 100 ms. Clicking the already checked button
        // only closes it, since the checked-change listener fires only when the check actually
        // changes.
        mBinding.rbDefault.setOnClickListener {
            delayDismiss(100)
        }
        mBinding.rbFilm.setOnClickListener {
            delayDismiss(100)
        }
        mBinding.rbPoetry.setOnClickListener {
            delayDismiss(100)
        }
        mBinding.rbQuotes.setOnClickListener {
            delayDismiss(100)
        }
        mBinding.rbSoulSoup.setOnClickListener {
            delayDismiss(100)
        }
        mBinding.rbVenomSoup.setOnClickListener {
            delayDismiss(100)
        }
    }

    override fun getImplLayoutId(): Int  = R.layout.popup_talk_type
}
