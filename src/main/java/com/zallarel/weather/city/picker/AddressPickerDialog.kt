/*
 * Bottom popup with linked province, city and county wheels that reports the chosen area as a
 * FavoriteCity. When created it picks a starting area, from ipCity when given or else from the
 * first entries of the tree. It then keeps the deepest selected wheel level in currentCity as the
 * user scrolls. The confirm button passes currentCity to the registered AddressPickedCallback and
 * closes, while cancel just closes. setAddressPickedCallback must be called before confirm is
 * pressed, or the choice is not delivered.
 */
package com.zallarel.weather.city.picker

import android.annotation.SuppressLint
import android.content.Context

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.lxj.xpopup.core.BottomPopupView
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.city.PreviewCityModel
import com.zallarel.weather.databinding.PopupCityPickerBinding
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger

@SuppressLint("ViewConstructor")
class AddressPickerDialog(
    context: Context,
    private val treeList: List<ProvinceEntity>,
    private val ipCity: PreviewCityModel?
) : BottomPopupView(context) {
    private var currentCity: FavoriteCity? = null
    private var addressPickedCallback: AddressPickedCallback? = null

    fun setAddressPickedCallback(addressPickedCallback: AddressPickedCallback) {
        this.addressPickedCallback = addressPickedCallback
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupCityPickerBinding.bind(popupImplView)
        // With no data nothing is wired, so neither button gets a click listener.
        if (treeList.isEmpty()) {
            return
        }
        // Runs before the linkage listener is attached and before the data is set, so its
        // currentCity stands until the listener next fires.
        getDefaultCity(treeList, binding.wheelLayout)

        binding.wheelLayout.setOnLinkageSelectedListener { first, second, third ->
            Logger.d("AddressPickerDialog", "first:" + first + "--second:" + second + "---third:" + third)
            // The deepest non-null level wins: a county if present, else a city, else the
            // province. Items that are not AddressEntity leave currentCity unchanged.
            if (third != null) {
                if (third is AddressEntity) {
                    currentCity = AddressEntity.convertAddress2City(third)
                }
            } else if (second != null) {
                if (second is AddressEntity) {
                    currentCity = AddressEntity.convertAddress2City(second)
                }
            } else {
                if (first is AddressEntity) {
                    currentCity = AddressEntity.convertAddress2City(first)
                }
            }

        }
        binding.wheelLayout.setData(AddressProvider(treeList))


        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            // Null only when ipCity matched nothing and the listener has not fired.
            if (currentCity == null) {
                ToastUtils.getInstance().showToast(context, "请选择地区")
                return@setOnClickListener
            }
            currentCity?.let { city ->
                addressPickedCallback?.onAddressSelected(city)
            }

            dismiss()
        }
    }

    /**
     * Matches ipCity.cityId against each level's cityId, parsed with Integer.parseInt, which
     * throws on a non-numeric id. With no match, currentCity stays null and no default is set.
     */
    fun getDefaultCity(
        addressList: List<ProvinceEntity>,
        wheelLayout: LinkageWheelLayout
    ) {
        if (ipCity != null) {
            for (provinceModel in addressList) {
                if (ipCity.cityId != Integer.parseInt(provinceModel.cityId)) {
                    val cityEntityList = provinceModel.cityEntityList
                    if (cityEntityList.isNullOrEmpty()) {
                        continue
                    }
                    for (city in cityEntityList) {
                        if (ipCity.cityId != Integer.parseInt(city.cityId)) {
                            val countyEntityList = city.countyEntityList
                            if (countyEntityList.isNullOrEmpty()) {
                                continue
                            }
                            for (county in countyEntityList) {
                                if (ipCity.cityId != Integer.parseInt(county.cityId)) {
                                    continue
                                }
                                wheelLayout.setDefaultValue(
                                    provinceModel,
                                    city,
                                    county
                                )
                                currentCity = AddressEntity.convertAddress2City(county)
                                // This break leaves only the county loop, so the walk carries on
                                // through later cities and provinces.
                                break
                            }
                        } else {
                            wheelLayout.setDefaultValue(
                                provinceModel,
                                city,
                                city.countyEntityList?.firstOrNull()
                            )
                            // A city match converts its first county, or the city itself when it
                            // has none.
                            currentCity = if (city.countyEntityList?.firstOrNull() == null) {
                                AddressEntity.convertAddress2City(city)
                            } else {
                                AddressEntity.convertAddress2City(city.countyEntityList!!.first())
                            }
                            break
                        }
                    }
                } else {
                    // A province match selects its first city and that city's first county on the
                    // wheels, but currentCity is the province itself.
                    wheelLayout.setDefaultValue(provinceModel, provinceModel.cityEntityList?.firstOrNull(), provinceModel.cityEntityList?.firstOrNull()?.countyEntityList?.firstOrNull())
                    currentCity = AddressEntity.convertAddress2City(provinceModel)
                    break
                }
            }
        } else {
            // Without ipCity the wheels get no explicit default, and currentCity is the deepest
            // first entry: the first county of the first city, else that city, else the province.
            // first() cannot fail here only because onCreate returns early on an empty list.
            addressList.first().let { provinceModel ->
                val cityEntityList = provinceModel.cityEntityList
                currentCity = if (!cityEntityList.isNullOrEmpty()) {
                    val firstCityEntity = cityEntityList.first()
                    val countyEntityList = firstCityEntity.countyEntityList
                    if (!countyEntityList.isNullOrEmpty()) {
                        AddressEntity.convertAddress2City(countyEntityList.first())
                    } else {
                        AddressEntity.convertAddress2City(firstCityEntity)
                    }
                } else {
                    AddressEntity.convertAddress2City(provinceModel)
                }
            }
        }
    }

    interface AddressPickedCallback {
        fun onAddressSelected(favoriteCity: FavoriteCity)
    }

    /**
     * Layout inflated as popupImplView, which onCreate binds as PopupCityPickerBinding.
     */
    override fun getImplLayoutId(): Int = R.layout.popup_city_picker
}
