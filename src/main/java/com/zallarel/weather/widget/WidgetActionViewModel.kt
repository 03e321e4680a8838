/*
 * Reads the app's "ffcache.xml" shared-preferences file and sorts its entries into three widget
 * maps for the clock, feature and double-row widgets, keyed by a short id cut out of each entry's
 * name attribute. parseXml shows loading, finds the file, parses it on the IO dispatcher, then
 * switches to the main thread to hide loading and publish the maps through xmlLiveData. Observers
 * get them through xmlObserve in a fixed order: clock, feature, double-row.
 */
package com.zallarel.weather.widget

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zallarel.weather.application.FrogApplication
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.weather.utils.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import kotlin.text.Charsets

/**
 * 根据sp内容解析文件，映射doc
 */
class WidgetActionViewModel : BaseViewModel() {

    /**
     * Holds the three maps in list order clock, feature, double-row. The type allows null, but
     * parseXml only ever sets a non-null list.
     */
    private val xmlLiveData = MutableLiveData<MutableList<HashMap<String ,String>>?>()

    /**
     * Returns the mutable LiveData itself, so callers can observe it and could also write to it.
     */
    fun xmlObserve():MutableLiveData<MutableList<HashMap<String ,String>>?> = xmlLiveData


    @Suppress("BlockingMethodInNonBlockingContext")
    @RequiresApi(Build.VERSION_CODES.N)
    fun parseXml() {
        showLoading()
        // Scans dataDir for the "shared_prefs" folder, then for "ffcache.xml" inside it. The
        // result is null if either one is missing or if listFiles returns null. dataDir needs API
        // 24, hence the RequiresApi annotation.
        var xmlFile : File? = FrogApplication.getInstance().applicationContext.dataDir.listFiles()?.find {
            it.name == "shared_prefs"
        }?.listFiles()?.find {
            it.name == "ffcache.xml"
        }
        // With no file, loading is hidden and nothing is posted, so the LiveData keeps whatever
        // value it had before.
        if (xmlFile == null) hideLoading()
        xmlFile?.let {
            // Runs in viewModelScope, so the parse is cancelled when the ViewModel is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                // 时钟小组件
                val widgetData1 = HashMap<String ,String>()
                // feature 小组件
                val widgetData2 = HashMap<String ,String>()
                // 双行小组件
                val widgetData3 = HashMap<String ,String>()
                val document = Jsoup.parse(it, Charsets.UTF_8.name())
                val map = document.getElementsByTag("map")
                map.forEach {
                    it.children().forEach {
                        // Gets all of the element's attributes as one string, e.g. `
                        // name="test_widget_clock-12-doLocation"`. The first branch that matches
                        // wins, so a name containing both "clock" and "feature" goes to the clock
                        // map. Each replace removes every occurrence.
                        val attribute = it.attributes().html()
                        if (attribute.contains("doLocation") && attribute.contains("clock")){
                            // Worked through for the example above: stripping "name=",
                            // "-doLocation", the prefix, spaces and quotes leaves the key `12`. If
                            // two entries give the same key, the later one overwrites the earlier.
                            val key = attribute
                                .replace("name=","")
                                .replace("-doLocation","")
                                .replace("test_widget_clock-","")
                                .replace(" ","")
                                .replace("\"","")
                            val value = it.text()
                            widgetData1[key] = value
                        }else if (attribute.contains("doLocation") && attribute.contains("feature")){
                            val key = attribute
                                .replace("name=","")
                                .replace("-doLocation","")
                                .replace("test_widget_feature-","")
                                .replace(" ","")
                                .replace("\"","")
                            val value = it.text()
                            widgetData2[key] = value
                        }else if (attribute.contains("doLocation") && attribute.contains("double")){
                            val key = attribute
                                .replace("name=","")
                                .replace("-doLocation","")
                                .replace("test_widget_double-","")
                                .replace(" ","")
                                .replace("\"","")
                            val value = it.text()
                            widgetData3[key] = value
                        }else if (attribute.contains("requestData") && attribute.contains("feature")){
                            // "feature-five-" is removed before "feature-". Otherwise `
                            // name="feature-five-7-requestData"` would keep "five-" and yield
                            // "five-7" instead of `7`.
                            val key = attribute
                                .replace("name=","")
                                .replace("-requestData","")
                                .replace("feature-five-","")
                                .replace("feature-","")
                                .replace(" ","")
                                .replace("\"","")
                            val value = it.text()
                            widgetData2[key] = value
                        }else if (attribute.contains("requestData") && attribute.contains("clock")){
                            val key = attribute
                                .replace("name=","")
                                .replace("-requestData","")
                                .replace("clock-","")
                                .replace(" ","")
                                .replace("\"","")
                            val value = it.text()
                            widgetData1[key] = value
                        }else if (attribute.contains("requestData") && attribute.contains("double")){
                            val key = attribute
                                .replace("name=","")
                                .replace("-requestData","")
                                .replace("double-","")
                                .replace(" ","")
                                .replace("\"","")
                            val value = it.text()
                            widgetData3[key] = value
                        }
                    }
                }
                // LiveData.value may only be set on the main thread, so the code switches there
                // before hiding loading and publishing.
                withContext(Dispatchers.Main) {
                    hideLoading()
                    xmlLiveData.value = mutableListOf(widgetData1, widgetData2, widgetData3)
                }
                // Logs only the clock map, and only after the list has been published.
                Logger.d("WidgetActionViewModel",  Gson().toJson(widgetData1))
            }
        }
    }
}
