/*
 * Builds the AMap popup for a cloud-atlas marker from the CloudAtlasWindowInfoModel stored in the
 * marker's object. getInfoWindow inflates a new binding on every call and passes the marker to
 * render. render picks a rain layout (a short message plus a rainfall chart) or a detail layout (a
 * date plus one reading). For the detail layout it calls showDetailMessage, which looks up the
 * reading for currentStamp in the weather model's data map and formats it for the layer type.
 * render and showDetailMessage both write into mBinding, so they only work after getInfoWindow has
 * assigned it.
 */
package com.zallarel.weather.cloudAtlas

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.zallarel.weather.databinding.CustomCloudAtlasWindowInfoBinding
import com.zallarel.weather.weather.utils.DateUtil
import kotlin.math.roundToInt

class CloudAtlasWindowInfoAdapter(private val mContext: Context) :
    AMap.InfoWindowAdapter {

    /**
     * Replaced on every getInfoWindow call, so render and showDetailMessage only ever update the
     * most recently inflated view.
     */
    private lateinit var mBinding: CustomCloudAtlasWindowInfoBinding
    private var onCloseListener: (() -> Unit)? = null

    /**
     * 每次调用都重新创建并渲染信息窗口
     * @param marker 一个 Marker 对象，可以为null
     * @return 自定义的信息窗口view
     */
    override fun getInfoWindow(marker: Marker?): View {
        mBinding = CustomCloudAtlasWindowInfoBinding.inflate(LayoutInflater.from(mContext))
        render(marker)
        return mBinding.root
    }

    /**
     * @param marker 一个Marker 对象
     * @return 始终返回null
     */
    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    /**
     * 对窗口view赋值
     */
    @SuppressLint("SetTextI18n")
    fun render(marker: Marker?) {

        if (marker == null) {
            return
        }

        // marker.object must hold a CloudAtlasWindowInfoModel, because any other value, null
        // included, makes this cast throw.
        val windowInfoModel = marker.`object` as CloudAtlasWindowInfoModel
        mBinding.mTitleTx.text = windowInfoModel.title

        if (windowInfoModel.isLocation) {
            mBinding.mLocation.visibility = View.VISIBLE
        } else {
            mBinding.mLocation.visibility = View.GONE
        }

        // fromValue can return null, so an unknown cloudType falls through to the detail branch
        // below.
        if (CloudAtlasTypeManager.CloudAtlasType.fromValue(windowInfoModel.cloudType) == CloudAtlasTypeManager.CloudAtlasType.RAIN) {

            mBinding.mDetailView.visibility = View.GONE

            mBinding.mShortMsgTx.visibility = View.VISIBLE
            mBinding.mShortMsgTx.text = windowInfoModel.weatherModel?.shortMsg

            // A null rainfall hides the chart instead of leaving stale data from the layout.
            windowInfoModel.weatherModel?.rainfall?.let {
                mBinding.mRainView.setData(it)
                mBinding.mRainView.visibility = View.VISIBLE
            } ?: run {
                mBinding.mRainView.visibility = View.GONE
            }

        } else {

            mBinding.mDetailView.visibility = View.VISIBLE
            mBinding.mShortMsgTx.visibility = View.GONE

            // An empty stamp hides the whole detail area; a non-empty one must parse as a Long, or
            // toLong throws.
            if (TextUtils.isEmpty(windowInfoModel.currentStamp)) {
                mBinding.mDetailView.visibility = View.GONE
            } else {
                val time = DateUtil.stampToDate(
                    "MM/dd HH:mm",
                    windowInfoModel.currentStamp.toLong()
                )
                mBinding.mDateTx.text = time
                // showDetailMessage can return early, which leaves mDescTx showing its layout
                // default.
                showDetailMessage(windowInfoModel)
            }
        }

        // The listener is read at click time, so a setCloseListener call made after render still
        // takes effect.
        mBinding.closeImg.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    fun showDetailMessage(windowInfoModel: CloudAtlasWindowInfoModel) {
        // 获取天气数据
        val weatherModel = windowInfoModel.weatherModel ?: return
        val data = weatherModel.data ?: return
        // 获取当前点的天气
        val currentAir = data[windowInfoModel.currentStamp] ?: return
        // 获取当前需要显示的气象图类型
        val cloudType =
            CloudAtlasTypeManager.CloudAtlasType.fromValue(windowInfoModel.cloudType) ?: return
        when (cloudType) {
            CloudAtlasTypeManager.CloudAtlasType.TEMP_2 -> {
                currentAir.temp?.let {
                    mBinding.mDescTx.text = "${cloudType.tag} ${it}°C"
                } ?: run {
                    mBinding.mDescTx.text = ""
                }
            }

            CloudAtlasTypeManager.CloudAtlasType.HUMIDITY -> {
                currentAir.humidity?.let {
                    // The fraction is scaled and truncated, so 0.634 shows as 63%.
                    mBinding.mDescTx.text = "${cloudType.tag} ${(it * 100).toInt()}%"
                } ?: run {
                    mBinding.mDescTx.text = ""
                }
            }

            CloudAtlasTypeManager.CloudAtlasType.VISIBILITY -> {
                currentAir.visibility?.let {
                    mBinding.mDescTx.text = "${cloudType.tag} ${it}km"
                } ?: run {
                    mBinding.mDescTx.text = ""
                }
            }

            CloudAtlasTypeManager.CloudAtlasType.PRESSURE -> {
                currentAir.pressure?.let {
                    // The raw value is divided by 100 and rounded, so 101325 becomes 1013.25 and
                    // shows as 1013hpa.
                    val p = it / 100.0
                    mBinding.mDescTx.text = "${cloudType.tag} ${p.roundToInt()}hpa"
                } ?: run {
                    mBinding.mDescTx.text = ""
                }
            }

            CloudAtlasTypeManager.CloudAtlasType.CLOUD -> {
                currentAir.cloud?.let {
                    mBinding.mDescTx.text = "${cloudType.tag} ${(it * 100).toInt()}%"
                } ?: run {
                    mBinding.mDescTx.text = ""
                }
            }

            // RAIN never reaches here from render, because its text is set in the rain branch
            // there.
            CloudAtlasTypeManager.CloudAtlasType.RAIN -> {

            }

            CloudAtlasTypeManager.CloudAtlasType.STRONG_CONVECTION -> {

            }

            else -> {

            }
        }
    }

    fun setCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    /**
     * The default values mean an empty model renders with a blank title, the location icon hidden
     * and the detail area hidden.
     */
    data class CloudAtlasWindowInfoModel(
        var title: String = "",
        var weatherModel: CloudAtlasWeatherModel? = null,
        var cloudType: Int = 0,
        var currentStamp: String = "",
        var isLocation: Boolean = false
    )
}
