/*
 * Drives a purchase flow: it loads a product list with one item preselected, prepares an order for
 * a chosen product, fetches payment data for one of two pay types, then polls the trade status.
 * Each step launches a coroutine in viewModelScope, calls the Retrofit service and posts its
 * result to a LiveData the screen observes. Failures surface as toasts, the error page event or
 * the query-error LiveData. pay() needs the FrogPrepareModel that prepareProduct() posts, and
 * queryTrade() shares the retry counter across its repeated calls.
 */
package com.zallarel.weather.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.feed.member.MemberManager
import com.zallarel.weather.http.RetrofitClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FrogFeedViewModel : BaseViewModel() {

    private val productLiveData = MutableLiveData<List<FrogProductModel>>()
    fun productObserve(): MutableLiveData<List<FrogProductModel>> {
        return productLiveData
    }

    private val prepareLiveData = MutableLiveData<FrogPrepareModel>()
    fun prepareObserve(): MutableLiveData<FrogPrepareModel> {
        return prepareLiveData
    }

    private val orderLiveData = MutableLiveData<FrogOrderModel>()
    fun orderObserve(): MutableLiveData<FrogOrderModel> {
        return orderLiveData
    }

    private val queryTradeLiveData = MutableLiveData<FrogTradeModel>()
    fun queryTradeObserve(): MutableLiveData<FrogTradeModel> {
        return queryTradeLiveData
    }

    /**
     * Retry counter shared by the chained queryTrade calls; every ending path resets it to 0 so
     * the next payment starts fresh. With maxQueryTimes = 2, a trade that stays unfinished is
     * queried three times (counter 0, 1, 2) before the error is posted.
     */
    private var queryTradeTimes = 0
    private val maxQueryTimes = 2
    /**
     * Only the emission matters; every post sends an empty string.
     */
    private val queryTradeErrorLiveData = MutableLiveData<Any>()
    fun queryTradeErrorObserve(): MutableLiveData<Any> {
        return queryTradeErrorLiveData
    }

    fun loadProduct() {

        // Every path below hides the loading indicator again, including the catch.
        showLoading()

        viewModelScope.launch {

            try {

                val result = RetrofitClient.getInstance().createService().getProductList()

                if (result.isSuccess) {

                    val productList = result.data

                    if (productList == null) {

                        showErrorPageEvent()

                        hideLoading()

                        showToast(R.string.network_disconnected)

                    } else {

                        // Preselect the first recommended product
                        run {

                            // return@run leaves the run block, so only the first recommended
                            // product is marked selected.
                            productList.forEach {

                                if (it.isRecommend) {
                                    it.isSelected = true
                                    return@run
                                }
                            }
                        }

                        // Covers lists with no recommended item and nothing already selected. An
                        // empty list makes first() throw, which lands in the catch and shows the
                        // error page.
                        if (!productList.any { it.isSelected }) {
                            productList.first().isSelected = true
                        }

                        productLiveData.postValue(productList)

                        hideErrorPageEvent()
                    }

                    hideLoading()

                } else {

                    showErrorPageEvent()

                    hideLoading()

                    showToast(R.string.network_disconnected)
                }

            } catch (throwable: Throwable) {

                showErrorPageEvent()

                hideLoading()

                showToast(R.string.network_disconnected)
            }
        }
    }

    /**
     * payType is not sent to the server; it is copied onto the returned model so pay() can pick
     * the payment channel later.
     */
    fun prepareProduct(productId: Long, payType: Int) {

        viewModelScope.launch {

            try {

                val result = RetrofitClient.getInstance()
                    .createService()
                    .prepareProduct(PrepareProductBody(productId))

                if (result.isSuccess) {

                    // A successful response with null data posts nothing and shows no message.
                    result.data?.let {
                        it.payType = payType
                        prepareLiveData.postValue(it)
                    }

                } else {
                    result.message?.let { showToast(it) }
                }

            } catch (throwable: Throwable) {
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
            }
        }
    }

    fun pay(prepareModel: FrogPrepareModel) {

        viewModelScope.launch {

            try {

                val payApi = RetrofitClient.getInstance().createService()

                // Only payType 1 takes the WeChat call; any other value goes to the Ali call.
                if (prepareModel.payType == 1) {

                    val result = payApi.payByWechat(PayProductBody(prepareModel.orderNo))

                    if (result.isSuccess) {

                        result.data?.let {

                            it.payType = prepareModel.payType
                            // The pay response lacks these fields, so they are copied from the
                            // prepare model for the observer.
                            it.orderNo = prepareModel.orderNo

                            orderLiveData.postValue(it)
                        }

                    } else {
                        result.message?.let { showToast(it) }
                    }
                } else {

                    val result = payApi.payByAli(PayProductBody(prepareModel.orderNo))

                    if (result.isSuccess) {

                        result.data?.let {

                            // The Ali call returns only a sign string, so it is wrapped in a new
                            // FrogOrderModel and observers get one type for both channels.
                            val aliOrderModel = FrogOrderModel()
                            aliOrderModel.aliSign = it
                            aliOrderModel.payType = prepareModel.payType
                            aliOrderModel.orderNo = prepareModel.orderNo
                            orderLiveData.postValue(aliOrderModel)
                        }

                    } else {
                        result.message?.let { showToast(it) }
                    }
                }

            } catch (throwable: Throwable) {
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
            }
        }
    }

    fun queryTrade(orderNo: Long) {

        viewModelScope.launch {

            showLoading()

            // Each query, including each retry, waits 1.5 s first, giving the payment time to
            // settle; three queries take at least 4.5 s.
            delay(1500L)

            try {

                val result = RetrofitClient.getInstance().createService().queryTrade(orderNo)

                if (result.isSuccess) {

                    result.data?.let {

                        // Only status 2 counts as finished; the member info is saved before the
                        // trade is posted.
                        if (it.status == 2) {

                            queryTradeTimes = 0

                            MemberManager.getInstance().saveMemberInfo(it.member)

                            queryTradeLiveData.postValue(it)

                            hideLoading()

                        } else {

                            // The counter is checked before it is raised, so the give-up branch
                            // runs on the third unfinished result.
                            if (queryTradeTimes == maxQueryTimes) {

                                queryTradeTimes = 0

                                queryTradeErrorLiveData.postValue("")

                                hideLoading()

                            } else {

                                // The retry launches a new coroutine and this one ends; loading
                                // stays shown, since the retry calls showLoading again.
                                queryTradeTimes++

                                queryTrade(orderNo)
                            }
                        }

                    } ?: run {

                        // A successful response without data ends polling the same way as a failed
                        // one.
                        queryTradeTimes = 0

                        queryTradeErrorLiveData.postValue("")

                        hideLoading()
                    }

                } else {

                    queryTradeTimes = 0

                    queryTradeErrorLiveData.postValue("")

                    hideLoading()
                }

            } catch (throwable: Throwable) {

                queryTradeTimes = 0

                hideLoading()

                queryTradeErrorLiveData.postValue("")
            }
        }
    }
}
