/*
 * Shows what a day is good and bad for as two lists. start() puts the two raw strings into the
 * intent, and initView reads them back and turns each one into a list with
 * CalendarSuitableMapping.findSuit. It hides the container of any empty list and binds each list
 * to its own CalendarDefinitionAdapter, with isGood true for the first and false for the second.
 */
package com.zallarel.weather.calendar

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.databinding.ActivityCalendarDefinitionBinding
import com.zallarel.weather.utils.ViewExtensionUtil.setTextStringByProvider

/**
 * <pre>
 *     desc   : 日历宜忌描述界面
 * </pre>
 */
class CalendarDefinitionActivity : BaseVMActivity<ActivityCalendarDefinitionBinding, BaseViewModel>() {

    private var suit = ""
    private var unSuit = ""
    private var goodAdapter: CalendarDefinitionAdapter? = null
    private var badAdapter: CalendarDefinitionAdapter? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            statusBarView(mBinding.topView)
        }.init()
    }

    override fun initView() {
        // Missing extras become empty strings, so findSuit always gets a non-null argument.
        suit = intent.getStringExtra(EXTRA_SUIT) ?: ""
        unSuit = intent.getStringExtra(EXTRA_UN_SUIT) ?: ""
        mBinding.titleBar.apply {
            title.setTextStringByProvider(this@CalendarDefinitionActivity, R.string.calendar_title)
            goBack.setOnClickListener { finish() }
        }
        // Each container is shown only when its list has entries; both adapters are built either
        // way.
        val suitList = CalendarSuitableMapping.findSuit(suit)
        if (suitList.isEmpty()) {
            mBinding.clGoodContainer.visibility = View.GONE
        } else {
            mBinding.clGoodContainer.visibility = View.VISIBLE
        }
        val unSuitList = CalendarSuitableMapping.findSuit(unSuit)
        if (unSuitList.isEmpty()) {
            mBinding.clBadContainer.visibility = View.GONE
        } else {
            mBinding.clBadContainer.visibility = View.VISIBLE
        }
        goodAdapter = CalendarDefinitionAdapter(suitList, true)
        badAdapter = CalendarDefinitionAdapter(unSuitList, false)
        mBinding.rvGoodDefinition.apply {
            layoutManager = LinearLayoutManager(this@CalendarDefinitionActivity)
            adapter = goodAdapter
        }
        mBinding.rvBadDefinition.apply {
            layoutManager = LinearLayoutManager(this@CalendarDefinitionActivity)
            adapter = badAdapter
        }
    }

    /**
     * Nothing is loaded or observed here: all content arrives through the intent and is handled in
     * initView.
     */
    override fun initData() {

    }

    override fun initObserver() {

    }

    companion object {
        const val EXTRA_SUIT = "extra_suit"
        const val EXTRA_UN_SUIT = "extra_un_suit"

        /**
         * Puts both strings under the keys that initView reads back.
         */
        fun start(context: Context, suit: String, unSuit: String) {
            val intent = Intent(context, CalendarDefinitionActivity::class.java).apply {
                putExtra(EXTRA_SUIT, suit)
                putExtra(EXTRA_UN_SUIT, unSuit)
            }
            context.startActivity(intent)
        }
    }
}
