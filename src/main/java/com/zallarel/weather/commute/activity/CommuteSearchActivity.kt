/*
 * Lets the user search for a commute origin or destination and hands the chosen FavoriteCity back
 * to the caller as an activity result. Each text change goes to the view model: non-empty text
 * runs poiSearch, and empty text clears the results and reloads history. Two LiveData observers
 * switch between the history container and the search container. The is_search_origin flag is read
 * from the launching intent and copied into the result, so the caller can tell which end was
 * picked. Tapping a search result saves it to history before returning. Tapping a history entry
 * returns it without saving.
 */
package com.zallarel.weather.commute.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.commute.adapter.CommuteSearchAdapter
import com.zallarel.weather.commute.viewmodel.CommuteSearchViewModel
import com.zallarel.weather.databinding.ActivityCommuteSearchBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.utils.SoftInputUtil

/**
 * 通勤地点搜索
 * @ClassName CommuteSearchActivity
 */
class CommuteSearchActivity : BaseVMActivity<ActivityCommuteSearchBinding, CommuteSearchViewModel>() {

    companion object {
        /**
         * Launches for a result with the flag set to true. The caller's launcher receives the
         * intent built in the item click handlers below.
         */
        fun originSearch(context: Context, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, CommuteSearchActivity::class.java).apply {
                putExtra("is_search_origin", true)
            }
            launcher.launch(intent)
        }

        /**
         * Same as originSearch, but with the flag set to false so the result is treated as a
         * destination.
         */
        fun destinationSearch(context: Context, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, CommuteSearchActivity::class.java).apply {
                putExtra("is_search_origin", false)
            }
            launcher.launch(intent)
        }
    }

    private var historyAdapter: CommuteSearchAdapter? = null
    private var searchAdapter: CommuteSearchAdapter? = null
    /**
     * Overwritten in initView. If the extra is missing, the search is treated as an origin search.
     */
    private var isSearchStart = true

    /**
     * Both lists are shared by reference with their adapters and are only cleared and refilled in
     * place.
     */
    private var searchList: MutableList<FavoriteCity> = mutableListOf()
    private var historyList: MutableList<FavoriteCity> = mutableListOf()

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .statusBarView(mBinding.topView)
            .init()
    }

    override fun initView() {
        isSearchStart = intent.getBooleanExtra("is_search_origin", true)
        mBinding.edit.requestFocus()
        SoftInputUtil.showSoftInput(mBinding.edit)
        mBinding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // For null or empty text, the handler shows the result list, hides the no-data view,
            // clears the results and keyword, and reloads history. The history observer then
            // decides which container is visible. Non-empty text is sent untrimmed to poiSearch on
            // every change.
            override fun afterTextChanged(text: Editable?) {
                val searchContent = text?.toString()
                if (searchContent.isNullOrEmpty()) {
                    mBinding.rvSearch.visibility = View.VISIBLE
                    mBinding.llSearchNoData.visibility = View.GONE
                    searchList.clear()
                    searchAdapter?.setKeyWords("")
                    searchAdapter?.notifyDataSetChanged()
                    mViewModel.searchHistory()
                } else {
                    mViewModel.poiSearch(searchContent)
                }
            }
        })
        mBinding.ivClear.setOnClickListener {
            //清空输入框
            mBinding.edit.setText("")
        }
        mBinding.tvCancel.setOnClickListener {
            onBackPressed()
        }
        mBinding.llClearHistory.setOnClickListener {
            //清除历史记录
            showClearHistoryPopup()
        }
        searchAdapter = CommuteSearchAdapter(searchList, false)
            .apply {
                commonItemClickListener = (object : CommonItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Ignores taps when the result list has been emptied.
                        if (searchList.isEmpty()) {
                            return
                        }
                        //搜索结果
                        FWStatisticsManager.getInstance()
                            .onClickEvent(this@CommuteSearchActivity, "commute_search_result_click")
                        // Only search results are written to history. History taps below are not
                        // saved again.
                        mViewModel.putSearchHistory(searchList[position])
                        // The result carries the chosen city and the origin flag read in initView.
                        // onBackPressed then finishes with the custom transition.
                        Intent().also {
                            it.putExtra("extra_result_city", searchList[position])
                            it.putExtra("is_search_origin", isSearchStart)
                            this@CommuteSearchActivity.setResult(RESULT_OK, it)
                            this@CommuteSearchActivity.onBackPressed()
                        }
                    }
                })
            }
        mBinding.rvSearch.layoutManager = LinearLayoutManager(this)
        mBinding.rvSearch.adapter = searchAdapter
        historyAdapter = CommuteSearchAdapter(historyList, true)
            .apply {
                commonItemClickListener = (object : CommonItemClickListener {
                    override fun onItemClick(position: Int) {
                        if (historyList.isEmpty()) {
                            return
                        }
                        //历史记录
                        FWStatisticsManager.getInstance()
                            .onClickEvent(this@CommuteSearchActivity, "commute_search_history_click")
                        Intent().also {
                            it.putExtra("extra_result_city", historyList[position])
                            it.putExtra("is_search_origin", isSearchStart)
                            this@CommuteSearchActivity.setResult(RESULT_OK, it)
                            this@CommuteSearchActivity.onBackPressed()
                        }
                    }
                })
            }
        mBinding.rvHistory.layoutManager = LinearLayoutManager(this)
        mBinding.rvHistory.adapter = historyAdapter
    }

    override fun initObserver() {
        // Any search response hides history and shows the search container. An empty response
        // shows the no-data view instead of the list.
        mViewModel.searchCityObserve().observe(this) {
            mBinding.llHistoryContainer.visibility = View.GONE
            mBinding.flSearchContainer.visibility = View.VISIBLE
            if (it.isEmpty()) {
               //无数据
                mBinding.rvSearch.visibility = View.GONE
                mBinding.llSearchNoData.visibility = View.VISIBLE
            } else {
                //有数据
                mBinding.rvSearch.visibility = View.VISIBLE
                mBinding.llSearchNoData.visibility = View.GONE
            }
            searchList.clear()
            searchList.addAll(it)
            // The keyword comes from the current box text, trimmed, which can differ from the
            // query that produced these results if typing continued.
            searchAdapter?.setKeyWords(mBinding.edit.text.toString().trim())
            searchAdapter?.notifyDataSetChanged()
        }
        // Empty history falls back to the search container. In that branch historyList is left as
        // it was, but it stays hidden.
        mViewModel.historyObserve().observe(this) {
            if (it.isEmpty()) {
                mBinding.llHistoryContainer.visibility = View.GONE
                mBinding.flSearchContainer.visibility = View.VISIBLE
            } else {
                mBinding.flSearchContainer.visibility = View.GONE
                mBinding.llHistoryContainer.visibility = View.VISIBLE
                historyList.clear()
                historyList.addAll(it)
                historyAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The first screen shows history; searches start only once text is entered.
     */
    override fun initData() {
        mViewModel.searchHistory()
    }

    /**
     * Every exit, including returning a result, passes through here. overridePendingTransition
     * runs right after finish so the closing animation applies.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.anim_search_in2, R.anim.anim_search_out2)
    }

    /**
     * Records that the dialog was shown, then asks for confirmation. Confirm clears history
     * through the view model, and cancel does nothing.
     */
    fun showClearHistoryPopup() {
        //清除历史埋点
        FWStatisticsManager.getInstance().onClickEvent(this, "commute_clear_search_history_show")
        //提示弹窗
        val popupView = XPopup.Builder(this)
            .maxWidth(DensityUtil.screenWidth(this))
            .hasShadowBg(true)
            .autoDismiss(true)
            .asConfirm(
                ResourceProvider.getString(this, R.string.clear_history_title),
                ResourceProvider.getString(this, R.string.clear_history_content),
                ResourceProvider.getString(this, R.string.cancel),
                ResourceProvider.getString(this, R.string.sure), {
                    //清除历史记录
                    mViewModel.clearHistory()
                    // Hidden directly rather than waiting for a history update from the observer.
                    mBinding.llHistoryContainer.visibility = View.GONE
                }, {
                }, false, R.layout.dialog_common_confirm
            )
        popupView.show()
    }
}
