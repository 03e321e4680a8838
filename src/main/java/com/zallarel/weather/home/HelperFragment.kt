/*
 * Shows the weather assistant cards for the city in FavoriteCityViewModel.currentCity, loading
 * them through the fragment's view model into a RecyclerView adapter. loadData records a key for
 * the city in lastCityId and returns early while that key is unchanged, so each forced reload path
 * (pull-to-refresh, retry, the global update flag, the cache flag checked in onResume, a pending
 * commute setting, refreshData) clears lastCityId first. The card list observer stops the loading
 * indicators and then calls scrollToCard, so a scroll asked for before the data arrives is applied
 * once the cards land.
 */
package com.zallarel.weather.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.norlevio.ffutils.cache.FFCache
import com.luck.picture.lib.utils.ToastUtils
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.weather.assistant.AssitantItemDecoration
import com.zallarel.weather.assistant.WeatherAssistantAdapter
import com.zallarel.weather.assistant.WeatherAssistantGlobalViewModel
import com.zallarel.weather.assistant.WeatherAssistantViewModel
import com.zallarel.weather.base.BaseFragment
import com.zallarel.weather.card.CardType
import com.zallarel.weather.commute.model.CommuteSettingResult
import com.zallarel.weather.databinding.FragmentHelperBinding
import com.zallarel.weather.user.UserInfo
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.home.FavoriteCityViewModel

class HelperFragment : BaseFragment<WeatherAssistantViewModel, FragmentHelperBinding>() {
    private lateinit var selectedCityLauncher: ActivityResultLauncher<Intent>
    private var cardAdapter: WeatherAssistantAdapter? = null
    private var loadingProgressBar: ProgressDialogCycle? = null
    /**
     * Empty means no load is recorded; a built key is never empty because it always contains two
     * underscores, so clearing this always lets the next loadData through.
     */
    private var lastCityId = ""
    /**
     * autoScroll and scrollType together hold a pending scroll request that survives until a
     * matching card is found.
     */
    private var autoScroll = false
    private var scrollType = CardType.UNKNOW

    override fun getViewBinding(container: ViewGroup?): FragmentHelperBinding {
        return FragmentHelperBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreate(savedInstanceState: Bundle?) {
        initView()
        initObserve()
    }

    /**
     * Each resume refreshes the title, then reacts to the stored update flag and to any saved
     * commute setting; either can force a reload.
     */
    override fun onResume() {
        super.onResume()
        refreshTitleBar()
        handleAfterPublish()
        replaceCommuteCard()
    }

    /**
     * Showing the fragment again does not clear lastCityId, so it reloads only if the current city
     * changed while hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshTitleBar()
            loadData()
        }
    }

    fun initView() {
        selectedCityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The launcher ignores the returned intent's contents and re-reads currentCity,
                // then reloads; a cancelled result leaves title and data as they were.
                if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                    val cityFromHome = FavoriteCityViewModel.currentCity
                    if (cityFromHome == null) {
                        mBinding.titleBar.title.text = "天气助手"
                    } else {
                        if (cityFromHome.isLocation) {
                            mBinding.titleBar.locationIcon.visibility = View.VISIBLE
                        } else {
                            mBinding.titleBar.locationIcon.visibility = View.GONE
                        }
                        mBinding.titleBar.title.text = cityFromHome.poi
                    }
                    loadData()
                }
            }
        initTitleBar()
        cardAdapter = WeatherAssistantAdapter(HomeActivity.CURRENT_HOME_TAG)
        mBinding.rv.addItemDecoration(AssitantItemDecoration(this.requireActivity()))
        mBinding.rv.adapter = cardAdapter
        mBinding.mRefreshLayout.setOnRefreshListener {
            lastCityId = ""
            refreshTitleBar()
            loadData()
        }
    }

    fun initTitleBar() {
        val cityFromHome = FavoriteCityViewModel.currentCity
        if (cityFromHome == null) {
            mBinding.titleBar.title.text = "天气助手"
        } else {
            if (cityFromHome.isLocation) {
                mBinding.titleBar.locationIcon.visibility = View.VISIBLE
            } else {
                mBinding.titleBar.locationIcon.visibility = View.GONE
            }
            mBinding.titleBar.title.text = cityFromHome.poi
        }
        // INVISIBLE keeps the back button's space in the title bar inside HomeActivity; elsewhere
        // the button is shown and finishes the hosting activity.
        if (requireActivity() is HomeActivity) {
            mBinding.titleBar.goBack.visibility = View.INVISIBLE
        } else {
            mBinding.titleBar.goBack.visibility = View.VISIBLE
        }
    }

    fun initObserve() {
        // An object expression, so each fragment registers its own observer: a lambda that
        // captures nothing is one shared instance, which LiveData refuses for a second lifecycle.
        UserManager.getInstance().observable().observe(this, object : Observer<UserInfo?> {
            override fun onChanged(value: UserInfo?) {
                WeatherAssistantGlobalViewModel.fetchUserBaseInfo()
            }
        })
        WeatherAssistantGlobalViewModel.updateUserBaseInfo.observe(this) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            ToastUtils.showToast(requireActivity(), it)
        }
        // Every list emission ends the first-load dialog and the refresh spinner; an empty or null
        // list leaves the error view as it was.
        mViewModel.weatherAssistantCardList.observe(this) { data ->
            loadingProgressBar?.quit()
            if (!data.isNullOrEmpty()) {
                mBinding.errorView.visibility = View.GONE
            }
            mBinding.mRefreshLayout.isRefreshing = false
            cardAdapter?.data = data
            scrollToCard()
        }
        // Any log emission marks the load as failed: the error view is shown even when the message
        // is blank and no toast appears.
        mViewModel.log.observe(this) { logMessage ->
            if (!logMessage.isNullOrBlank()) {
                ToastUtils.showToast(requireActivity(), logMessage)
            }
            mBinding.errorView.visibility = View.VISIBLE
            mBinding.mRefreshLayout.isRefreshing = false
        }
        mBinding.titleBar.goBack.setOnClickListener {
            requireActivity().finish()
        }
        WeatherAssistantGlobalViewModel.mainUpdateFlag.observe(this) { _ ->
            lastCityId = ""
            loadData()
        }
        mBinding.errorLayout.retryBtn.setOnClickListener {
            lastCityId = ""
            loadData()
        }
    }

    fun loadData() {
        if (requireActivity().isFinishing) {
            return
        }
        val currentCity = FavoriteCityViewModel.currentCity
        // Skip reloading while the selected city is unchanged since the last load
        val currentCityId = "${currentCity?.poi}_${currentCity?.cityId}_${currentCity?.position}"
        if (lastCityId == currentCityId) {
            return
        }
        // The blocking dialog appears only on the fragment's first load; later loads show only the
        // refresh spinner, if any.
        if (isFirstTime) {
            loadingProgressBar = ProgressDialogCycle(requireActivity())
            loadingProgressBar!!.show()
            isFirstTime = false
        }
        mViewModel.load(currentCity)
        // The key is stored right after the load is requested, so a failed load is not retried by
        // loadData alone; retry and refresh clear the key first.
        lastCityId = currentCityId
    }

    private var isFirstTime = true

    fun handleAfterPublish() {
        val needUpdate =
            FFCache.cacheOut(
                "key_assistant_need_update",
                Boolean::class.java
            )
        // The cached value may be absent, so null counts as false; the flag is reset to false
        // before reloading so one publish triggers one reload.
        if (needUpdate != null && needUpdate) {
            lastCityId = ""
            FFCache.cacheIn(
                "key_assistant_need_update",
                false
            )
            loadData()
        }
    }

    fun replaceCommuteCard() {
        // With no cards yet, this returns before clearing the commute cache, so the saved setting
        // is kept and checked again on a later resume.
        if (cardAdapter?.data.isNullOrEmpty()) return
        if (CommuteSettingResult.commuteSettingCache() != null) {
            lastCityId = ""
            loadData()
        }
        CommuteSettingResult.clearCommuteSettingCache()
    }

    fun refreshTitleBar() {
        val currentCity = FavoriteCityViewModel.currentCity
        if (currentCity == null) {
            mBinding.titleBar.title.text = "天气助手"
        } else {
            if (currentCity.isLocation) {
                mBinding.titleBar.locationIcon.visibility = View.VISIBLE
            } else {
                mBinding.titleBar.locationIcon.visibility = View.GONE
            }
            mBinding.titleBar.title.text = currentCity.poi
        }
    }

    /**
     * Stores the request and tries at once; if the cards are not loaded yet, the list observer
     * retries via scrollToCard.
     */
    fun autoScrollPosition(type: CardType) {
        scrollType = type
        autoScroll = true
        scrollToCard()
    }

    /**
     * autoScroll is cleared only when a card with the requested type is found, so a missing card
     * leaves the request pending for the next list emission.
     */
    fun scrollToCard() {
        if (!autoScroll) {
            return
        }
        if (scrollType == CardType.UNKNOW) {
            return
        }
        val data = cardAdapter?.data
        if (data.isNullOrEmpty()) return
        for (card in data) {
            if (card.cardId == scrollType) {
                val pos = data.indexOf(card)
                mBinding.rv.scrollToPosition(pos)
                autoScroll = false
                break
            }
        }
    }

    /**
     * Same as pull-to-refresh but without the spinner: clears the key so the current city always
     * reloads.
     */
    fun refreshData() {
        lastCityId = ""
        refreshTitleBar()
        loadData()
    }
}
