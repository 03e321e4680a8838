/*
 * Holds the warning details for one city as LiveData. load sends a request and posts either the
 * response array or null on error, and screens observe that same LiveData through observable().
 */
package com.zallarel.weather.weather.warning

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity

class WarningDelegate : ViewModel() {
    var warnings: MutableLiveData<Array<WarningDetailModel>?> = MutableLiveData()

    fun load(city: FavoriteCity?) {
        city?.let {

            WarningDetailRequest(it).send(object : HttpCallback<Any> {
                override fun onResponse(response: Any) {
                    warnings.postValue(response as Array<WarningDetailModel>)
                }

                // Null is the error signal, and WarningDetailActivity shows its network error view
                // when it sees it.
                override fun onError(code: Int, msg: String) {
                    warnings.postValue(null)
                }
            })
        }
    }

    fun observable(): MutableLiveData<Array<WarningDetailModel>?> {
        return warnings
    }
}
