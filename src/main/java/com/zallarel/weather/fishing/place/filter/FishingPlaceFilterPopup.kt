/*
 * A partial-shadow popup that shows one of three panels picked by the constructor's type: a scope
 * panel (distance steps or the current city and its counties), a sort list, or a price and
 * pond-type filter. Each two-level panel has a parent list and a child list. Tapping a parent
 * swaps the child list's contents, and child taps keep at most one child selected. Callers preset
 * state with setScope, setSort or setFilter, attach an OnFilterCallback, and get the chosen value
 * when Complete or a sort row is tapped. onCreate loads city data from a bundled JSON asset on an
 * IO coroutine and then builds the chosen panel on the main thread; onDismiss clears the scope
 * preset.
 */
package com.zallarel.weather.fishing.place.filter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zallarel.weather.R
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.city.picker.AddressEntity
import com.zallarel.weather.city.picker.CityEntity
import com.zallarel.weather.city.picker.ProvinceEntity
import com.zallarel.weather.databinding.PopupFishingPlaceFilterBinding
import com.zallarel.weather.fishing.FishingMapping
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class FishingPlaceFilterPopup(context: Context, private val type: Int) : PartShadowPopupView(context) {

    /**
     * The constructor's type is compared only against TYPE_SCOPE, TYPE_SORT and TYPE_FILTER in
     * onCreate. Any other value, TYPE_UNKNOWN included, changes none of the three containers, so
     * they keep the visibility the layout gives them.
     */
    companion object {
        const val TYPE_UNKNOWN = 4

        /**
         * 筛选范围
         */
        const val TYPE_SCOPE = 1
        /**
         * 排序
         */
        const val TYPE_SORT = 2

        /**
         * 筛选
         */
        const val TYPE_FILTER = 3

    }

    /**
     * Kept as a field so the scroll callbacks posted while restoring a preset city can reach the
     * option list.
     */
    private var rvScopeOption: RecyclerView? = null
    /**
     * Filled once on the IO coroutine in onCreate. A parent whose type is 0 is treated as a
     * distance category, and any other type as a city/county category.
     */
    private val scopeParentList = mutableListOf<ScopeParentModel>()
    private var scopeParentAdapter: ScopeParentAdapter? = null

    /**
     * Holds the same child model objects as the selected parent's distances or cities, because
     * addAll copies references. Selection flags set through this list are therefore the ones
     * btnComplete later reads back from the parent.
     */
    private val scopeChildList = mutableListOf<ScopeChildModel>()
    private var scopeChildAdapter: ScopeChildAdapter? = null

    /**
     * Two fixed options with sortType 0 and 1. Both start unselected, and only setSort changes
     * their flags; a tap on a row does not.
     */
    private var sortList = listOf(SortModel("默认排序",0,false),SortModel("评分最高",1,false))

    private var sortAdapter: SortAdapter? = null

    private val filterParentList = mutableListOf<FilterParentModel>()
    private var filterParentAdapter: FilterParentAdapter? = null

    private val filterChildList = mutableListOf<FilterChildModel>()
    private var filterChildAdapter: FilterChildAdapter? = null


    /**
     * The filter lists need no asset data, so they are built here at construction. setFilter can
     * therefore be called before the popup is shown.
     */
    init {
        // The price category comes first and starts selected. Its children are free (isFree true)
        // and charged (isFree false). The pond category lists pond types 1 to 5.
        filterParentList.add(FilterParentModel.createPriceModel("费用", mutableListOf(FilterChildModel.createPriceModel("免费",true,false),FilterChildModel.createPriceModel("收费",false,false)),true))
        filterParentList.add(FilterParentModel.createPondModel("钓场类型", mutableListOf(FilterChildModel.createPondModel(FishingMapping.pondType(1),1,false),FilterChildModel.createPondModel(FishingMapping.pondType(2),2,false),FilterChildModel.createPondModel(FishingMapping.pondType(3),3,false),FilterChildModel.createPondModel(FishingMapping.pondType(4),4,false),FilterChildModel.createPondModel(FishingMapping.pondType(5),5,false)),false))
        // The child list starts on the first parent's children, matching the parent that starts
        // selected.
        filterChildList.addAll(filterParentList.first().priceList)
    }

    private var onFilterCallback: OnFilterCallback? = null
    private var tvCity: TextView? = null

    //临时记录作用范围
    private var tempScopeType = 0
    /**
     * Only read when the scope panel is built in onCreate. setScope must therefore run before
     * that, and onDismiss resets these to 0 and null.
     */
    private var tempCity: AddressEntity? = null
    private var tempDistance: Int? = null
    /**
     * Set by loadCityEntity on the IO thread and later shown as the tvCity text.
     */
    private var cityEntity: CityEntity? = null

    override fun onCreate() {
        super.onCreate()

        // The binding is local to onCreate, and the coroutine below captures it to wire views
        // after the background work ends.
        val binding = PopupFishingPlaceFilterBinding.bind(popupImplView)
        tvCity = binding.tvCityName
        rvScopeOption = binding.rvScopeOption


        // Asset parsing and list building run off the main thread. Every view change is wrapped in
        // withContext(Dispatchers.Main). If getCurrentCity returns null, the scope lists stay
        // empty.
        CoroutineScope(Dispatchers.IO).launch {

            // When the current city comes from location, a distance category of 20, 30 and 50 km
            // is added first and selected, with the region category second. Otherwise only the
            // region category exists, and it is selected.
            FavoriteCityViewModel.getCurrentCity()?.apply {
                if (isLocation) {
                    scopeParentList.add(ScopeParentModel.createDistanceModel("距离", mutableListOf(ScopeChildModel.createDistanceModel("20公里",20,false),ScopeChildModel.createDistanceModel("30公里",30,false),ScopeChildModel.createDistanceModel("50公里",50,false)),true))
                    val cityChildList = mutableListOf<ScopeChildModel>()
                    cityEntity = loadCityEntity()
                    withContext(Dispatchers.Main){
                        tvCity?.text = cityEntity?.name
                    }
                    // The whole city is always the first region option, even when loadCityEntity
                    // returned null. Its counties, if any, follow in asset order.
                    cityChildList.add(ScopeChildModel.createCityModel(cityEntity,false))
                    cityEntity?.countyEntityList?.apply {
                        if (isNotEmpty()){
                            forEach {
                                cityChildList.add(ScopeChildModel.createCityModel(it,false))
                            }
                        }
                    }
                    scopeParentList.add(ScopeParentModel.createLocationModel("区域",cityChildList,false))
                    // The children of the first parent, here the distance steps, are shown first.
                    // tvCity is hidden because the city name only matters in the region view.
                    scopeChildList.addAll(scopeParentList.first().distances)
                    withContext(Dispatchers.Main){
                        tvCity?.visibility = View.GONE
                    }
                } else {
                    val cityChildList = mutableListOf<ScopeChildModel>()
                    cityEntity = loadCityEntity()
                    withContext(Dispatchers.Main){
                        tvCity?.text = cityEntity?.name
                    }
                    cityChildList.add(ScopeChildModel.createCityModel(cityEntity,false))
                    cityEntity?.countyEntityList?.apply {
                        if (isNotEmpty()){
                            forEach {
                                cityChildList.add(ScopeChildModel.createCityModel(it,false))
                            }
                        }
                    }

                    scopeParentList.add(ScopeParentModel.createLocationModel("区域",cityChildList,true))
                    scopeChildList.addAll(scopeParentList.first().cities)
                    withContext(Dispatchers.Main){
                        tvCity?.visibility = View.VISIBLE
                    }
                }
            }
            // Everything from here on touches views, so it runs on the main thread after the lists
            // are complete.
            withContext(Dispatchers.Main){
                if (type == TYPE_SCOPE){

                    binding.llRegionContainer.visibility = View.VISIBLE
                    binding.rvSort.visibility = View.GONE
                    binding.llFilterContainer.visibility = View.GONE

                    binding.apply {
                        rvScopeName.layoutManager = LinearLayoutManager(rvScopeName.context)
                        scopeParentAdapter = ScopeParentAdapter(scopeParentList).apply {
                            setCommonItemClickListener(object : CommonItemClickListener{
                                override fun onItemClick(position: Int) {
                                    // Moves the single parent selection to the tapped row. It
                                    // refreshes only the old and new rows and then replaces the
                                    // child list with that parent's children. If nothing is
                                    // selected, the tap does nothing.
                                    val selected = scopeParentList.firstOrNull {
                                        it.isSelected
                                    }
                                    selected?.apply {
                                        val index = scopeParentList.indexOf(this)
                                        scopeParentList[index].isSelected = false
                                        scopeParentList[position].isSelected = true
                                        scopeParentAdapter?.notifyItemChanged(index)
                                        scopeParentAdapter?.notifyItemChanged(position)
                                        scopeChildList.clear()
                                        // Type 0 shows distance options and hides the city name.
                                        // Any other type shows the region options and the city
                                        // name.
                                        if (scopeParentList[position].type == 0){
                                            tvCity?.visibility = View.GONE
                                            scopeChildList.addAll(scopeParentList[position].distances)
                                        }else{
                                            tvCity?.visibility = View.VISIBLE
                                            scopeChildList.addAll(scopeParentList[position].cities)
                                        }
                                        scopeChildAdapter?.notifyDataSetChanged()
                                    }
                                }
                            })
                        }
                        rvScopeName.adapter = scopeParentAdapter
                        rvScopeOption.layoutManager = LinearLayoutManager(rvScopeOption.context)
                        scopeChildAdapter = ScopeChildAdapter(scopeChildList).apply {
                            setCommonItemClickListener(object : CommonItemClickListener{
                                override fun onItemClick(position: Int) {
                                    // Keeps exactly one child selected. Tapping the row that is
                                    // already selected clears its flag and sets it again in the
                                    // same step, so it stays selected.
                                    val selected = scopeChildList.firstOrNull {
                                        it.isSelected
                                    }
                                    if (selected == null){
                                        scopeChildList[position].isSelected = true
                                        scopeChildAdapter?.notifyItemChanged(position)
                                    }else{
                                        val index = scopeChildList.indexOf(selected)
                                        scopeChildList[index].isSelected = false
                                        scopeChildList[position].isSelected = true
                                        scopeChildAdapter?.notifyItemChanged(index)
                                        scopeChildAdapter?.notifyItemChanged(position)
                                    }
                                }
                            })
                        }
                        rvScopeOption.adapter = scopeChildAdapter
                        // Runs after this main-thread block ends. It therefore sees the selection
                        // restored from the setScope preset further down and scrolls that row into
                        // view.
                        rvScopeOption.post {
                            val selected = scopeChildList.firstOrNull {
                                it.isSelected
                            }
                            selected?.apply {
                                val index = scopeChildList.indexOf(this)
                                rvScopeOption.scrollToPosition(index)
                            }
                        }
                        // Clears every parent and child flag, so selections in the category that
                        // is not shown are lost too. It then reselects the first parent and tells
                        // the callback. first() throws if the list is empty.
                        btnClear.setOnClickListener {
                            scopeParentList.forEach {
                                it.isSelected = false
                                it.distances.forEach{
                                    it.isSelected = false
                                }
                                it.cities.forEach{
                                    it.isSelected = false
                                }
                            }
                            scopeParentList.first().isSelected = true
                            scopeParentAdapter?.notifyDataSetChanged()
                            scopeChildList.clear()
                            //恢复为第一个条件的选项
                            FavoriteCityViewModel.getCurrentCity()?.apply {
                                if (isLocation){
                                    tvCity?.visibility = View.GONE
                                    scopeChildList.addAll(scopeParentList.first().distances)
                                }else{
                                    tvCity?.visibility = View.VISIBLE
                                    scopeChildList.addAll(scopeParentList.first().cities)
                                }
                            }
                            scopeChildAdapter?.notifyDataSetChanged()
                            onFilterCallback?.onScopeClear()
                        }
                        // Inside apply, type means the selected parent's type, not the popup's
                        // constructor argument, and that value is passed to the callback. If the
                        // parent has no selected child, onScopeNoneComplete is reported instead.
                        // Either way the popup is dismissed.
                        btnComplete.setOnClickListener {
                            val selected = scopeParentList.firstOrNull {
                                it.isSelected
                            }
                            selected?.apply {
                                if (type == 0){
                                    val child = distances.firstOrNull {
                                        it.isSelected
                                    }
                                    if (child == null){
                                        onFilterCallback?.onScopeNoneComplete()
                                    }else{
                                        onFilterCallback?.onDistanceComplete(type,child.name,child.distance)
                                    }
                                    dismiss()
                                }else{
                                    val child = cities.firstOrNull {
                                        it.isSelected
                                    }
                                    if (child == null){
                                        onFilterCallback?.onScopeNoneComplete()
                                    }else{
                                        onFilterCallback?.onLocationComplete(type,child.city)
                                    }
                                    dismiss()
                                }
                            }
                        }


                        // Restores the preset from setScope. All flags are cleared, then the
                        // parent whose type equals tempScopeType is selected along with its
                        // matching child. Example: setScope(0, 30, null) selects the distance
                        // parent and the 30 km child.
                        scopeParentList.forEach {
                            it.isSelected = false
                            it.distances.forEach{
                                it.isSelected = false
                            }
                            it.cities.forEach{
                                it.isSelected = false
                            }
                        }
                        scopeChildList.clear()
                        scopeParentList.firstOrNull {
                            it.type == tempScopeType
                        }?.apply {
                            if (type == 0){
                                tvCity?.visibility = View.GONE
                                isSelected = true
                                scopeChildList.addAll(distances)
                                // A tempDistance with no matching step, such as 40, leaves the
                                // distance parent selected with no child selected.
                                tempDistance?.apply {
                                    val selectedDistance=scopeChildList.firstOrNull {
                                        it.distance == tempDistance
                                    }
                                    selectedDistance?.apply {
                                        isSelected = true
                                    }
                                }
                            }else{
                                tvCity?.visibility = View.VISIBLE
                                isSelected = true
                                scopeChildList.addAll(cities)
                                tempCity?.apply {
                                    val selectedCity=scopeChildList.firstOrNull {
                                        // Matches the preset AddressEntity against each option's
                                        // city with ==. The result depends on how AddressEntity
                                        // defines equality.
                                        this == it.city
                                    }
                                    selectedCity?.apply {
                                        isSelected = true
                                        rvScopeOption?.post {
                                            val selected = scopeChildList.firstOrNull {
                                                it.isSelected
                                            }
                                            selected?.apply {
                                                val index = scopeChildList.indexOf(this)
                                                rvScopeOption?.scrollToPosition(index)
                                            }
                                        }
                                    }
                                }
                            }
                        } ?: return@withContext

                        scopeParentAdapter?.notifyDataSetChanged()
                        scopeChildAdapter?.notifyDataSetChanged()
                    }

                }else if (type == TYPE_SORT){
                      binding.llRegionContainer.visibility = View.GONE
                      binding.rvSort.visibility = View.VISIBLE
                      binding.llFilterContainer.visibility = View.GONE
                      binding.apply {
                          rvSort.layoutManager = LinearLayoutManager(context)
                          sortAdapter = SortAdapter(sortList).apply {
                              setCommonItemClickListener(object : CommonItemClickListener{
                                  override fun onItemClick(position: Int) {
                                      // Reports the tapped row's name and type and dismisses at
                                      // once. The sort panel has no Complete button.
                                      onFilterCallback?.onSortComplete(sortList[position].sortName,sortList[position].sortType)
                                      dismiss()
                                  }
                              })
                          }
                          rvSort.adapter = sortAdapter
                      }
                }else if (type == TYPE_FILTER){
                      binding.llRegionContainer.visibility = View.GONE
                      binding.rvSort.visibility = View.GONE
                      binding.llFilterContainer.visibility = View.VISIBLE
                      binding.apply {
                          rvFilterName.layoutManager = LinearLayoutManager(rvFilterName.context)
                          filterParentAdapter = FilterParentAdapter(filterParentList).apply {
                              setCommonItemClickListener(object :CommonItemClickListener{
                                  override fun onItemClick(position: Int) {
                                      // Same single-parent switching as the scope panel.
                                      // filterType 0 loads the price children and any other value
                                      // loads the pond-type children.
                                      val selected = filterParentList.firstOrNull {
                                          it.isSelected
                                      }
                                      selected?.apply {
                                          val index = filterParentList.indexOf(this)
                                          filterParentList[index].isSelected = false
                                          filterParentList[position].isSelected = true
                                          filterParentAdapter?.notifyItemChanged(index)
                                          filterParentAdapter?.notifyItemChanged(position)
                                          filterChildList.clear()
                                          if (filterParentList[position].filterType == 0){
                                              filterChildList.addAll(filterParentList[position].priceList)
                                          }else{
                                              filterChildList.addAll(filterParentList[position].pondTypeList)
                                          }
                                          filterChildAdapter?.notifyDataSetChanged()
                                      }
                                  }
                              })
                          }
                          rvFilterName.adapter = filterParentAdapter
                          rvFilterOption.layoutManager = LinearLayoutManager(rvFilterOption.context)
                          // Keeps exactly one filter child selected, in the same way as the scope
                          // child handler.
                          filterChildAdapter = FilterChildAdapter(filterChildList).apply {
                              setCommonItemClickListener(object : CommonItemClickListener{
                                  override fun onItemClick(position: Int) {
                                      val selected = filterChildList.firstOrNull {
                                          it.isSelected
                                      }
                                      if (selected == null){
                                          filterChildList[position].isSelected = true
                                          filterChildAdapter?.notifyItemChanged(position)
                                      }else{
                                          val index = filterChildList.indexOf(selected)
                                          filterChildList[index].isSelected = false
                                          filterChildList[position].isSelected = true
                                          filterChildAdapter?.notifyItemChanged(index)
                                          filterChildAdapter?.notifyItemChanged(position)
                                      }
                                  }
                              })
                          }
                          rvFilterOption.adapter = filterChildAdapter
                          rvFilterOption.post {
                              val selected = filterChildList.firstOrNull {
                                  it.isSelected
                              }
                              selected?.apply {
                                  val index = filterChildList.indexOf(this)
                                  rvFilterOption.scrollToPosition(index)
                              }
                          }

                          // Resets every filter flag, reselects the price category, shows its
                          // children again and tells the callback.
                          btnFilterClear.setOnClickListener {
                              filterParentList.forEach {
                                  it.isSelected = false
                                  it.priceList.forEach{
                                      it.isSelected = false
                                  }
                                  it.pondTypeList.forEach{
                                      it.isSelected = false
                                  }
                              }
                              filterParentList.first().isSelected = true
                              filterParentAdapter?.notifyDataSetChanged()
                              filterChildList.clear()
                              filterChildList.addAll(filterParentList.first().priceList)
                              filterChildAdapter?.notifyDataSetChanged()
                              onFilterCallback?.onFilterClear()
                          }
                          // Reads the selected child from the selected parent's own list. A price
                          // choice reports its isFree flag and a pond choice reports its pondType.
                          // If no child is selected, onFilterNoneComplete is reported. The popup
                          // is then dismissed.
                          btnFilterComplete.setOnClickListener {
                              val selected = filterParentList.firstOrNull {
                                  it.isSelected
                              }
                              selected?.apply {
                                  if (filterType == 0){
                                      val child = priceList.firstOrNull {
                                          it.isSelected
                                      }
                                      if (child == null){
                                          onFilterCallback?.onFilterNoneComplete()
                                      }else{
                                          onFilterCallback?.onPriceComplete(filterType,child.childFilterName,child.isFree)
                                      }
                                      dismiss()
                                  }else{
                                      val child = pondTypeList.firstOrNull {
                                          it.isSelected
                                      }
                                      if (child == null){
                                          onFilterCallback?.onFilterNoneComplete()
                                      }else{
                                          onFilterCallback?.onPondComplete(filterType,child.childFilterName,child.pondType)
                                      }
                                      dismiss()
                                  }
                              }
                          }
                      }
                }
            }


        }


    }

    /**
     * 如果是筛选,设置筛选默认值
     */
    fun setFilter(filterType:Int,filterPrice:Boolean?,filterPondType:Int?){
        // Works directly on the shared lists. It is also safe before onCreate, since the adapter
        // calls are null-safe and the lists already exist from init.
        filterParentList.forEach {
            it.isSelected = false
            it.priceList.forEach {
                it.isSelected = false
            }
            it.pondTypeList.forEach {
                it.isSelected = false
            }
        }
        filterChildList.clear()
        // If no parent has the given filterType, every flag stays cleared and the child list stays
        // empty.
        filterParentList.firstOrNull {
            it.filterType == filterType
        }?.apply {
            if (this.filterType == 0){
                isSelected = true
                filterChildList.addAll(priceList)
                // filterPrice true selects the free child and false the charged one. null leaves
                // both unselected.
                filterPrice?.apply {
                    val child = filterChildList.firstOrNull {
                        it.isFree == this
                    }
                    child?.isSelected = true
                }
            }else{
                isSelected = true
                filterChildList.addAll(pondTypeList)
                // Example: setFilter(1, null, 3) selects the parent whose filterType is 1 and
                // marks the first child whose pondType is 3. A null filterPondType selects no
                // child.
                for (child in filterChildList) {
                    if (filterPondType != null){
                        if (filterPondType == child.pondType){
                            child.isSelected = true
                            break
                        }
                    }
                }
            }
        }
        filterChildAdapter?.notifyDataSetChanged()
        filterParentAdapter?.notifyDataSetChanged()
    }

    /**
     * A null sortType leaves the current flags untouched. Otherwise exactly the rows whose
     * sortType matches are marked selected.
     */
    fun setSort(sortType:Int?){
        if (sortType == null){
            return
        }
        sortList.forEach {
            if (it.sortType == sortType){
                it.isSelected = true
            }else{
                it.isSelected = false
            }
        }
        sortAdapter?.notifyDataSetChanged()
    }

    /**
     * Only stores the values, which the scope panel reads when onCreate builds it.
     */
    fun setScope(scopeType:Int,distance:Int?,city:AddressEntity?){
        this.tempScopeType = scopeType
        this.tempDistance = distance
        this.tempCity = city

    }

    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    fun setFilterCallback(onFilterCallback: OnFilterCallback){
        this.onFilterCallback = onFilterCallback
    }

    /**
     * Each Complete path calls exactly one of these methods before dismissing.
     */
    interface OnFilterCallback{
        /**
         * 清空地理位置范围
         */
        fun onScopeClear()

        /**
         * 地理位置范围没有选中完成
         */
        fun onScopeNoneComplete()

        /**
         * 范围,距离
         */
        fun onDistanceComplete(scopeType:Int,name:String,distance:Int)

        /**
         * 范围,城市或县
         */
        fun onLocationComplete(scopeType: Int,city:AddressEntity?)

        /**
         * 筛选,清空
         */
        fun onFilterClear()

        /**
         * 筛选没有选中完成
         */
        fun onFilterNoneComplete()

        /**
         * 筛选,费用
         */
        fun onPriceComplete(filterType: Int, childFilterName: String, free: Boolean)

        /**
         * 筛选,钓场
         */
        fun onPondComplete(filterType: Int, childFilterName: String, pondType: Int)

        /**
         * 排序
         */
        fun onSortComplete(sortName: String, sortType: Int)
    }

    /**
     * The layout is inflated by the popup base class, and onCreate binds it through popupImplView.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_fishing_place_filter
    }

    /**
     * Parses the asset into provinces and returns the city whose cityId matches the current city.
     * A city is also returned when one of its counties matches, so a current county id yields its
     * parent city. Returns null when the asset is missing or empty, or when no current city or no
     * match exists.
     */
    fun loadCityEntity(): CityEntity? {
        val json = getFromAssets("china_address.json")
        if (json == null || json.isEmpty()) {
            return null
        }
        // Gson builds the list from the TypeToken's type. The cast to MutableList relies on Gson
        // returning a mutable list for a List type.
        val addressList =
            Gson().fromJson<Any>(
                json,
                object : TypeToken<List<ProvinceEntity?>?>() {}.type
            ) as MutableList<ProvinceEntity>
        if (addressList.isEmpty()) {
            return null
        }
        var cityTemp: CityEntity? = null
        FavoriteCityViewModel.getCurrentCity()?.apply {
            val curId = cityId
            addressList
                .filter {
                    !it.cityEntityList.isNullOrEmpty()
                }.forEach {
                    // cityId is converted with toInt, so a non-numeric id throws
                    // NumberFormatException, which this method does not catch.
                    for (city in it.cityEntityList!!) {
                        if (curId == city.cityId.toInt()){
                            cityTemp = city
                            break
                        }
                        // A county match stores the enclosing city, not the county.
                        if (!city.countyEntityList.isNullOrEmpty()){
                            for (cc in city.countyEntityList) {
                                if (curId == cc.cityId.toInt()){
                                    cityTemp = city
                                    break
                                }
                            }
                        }
                    }
                }
        }
        // The returned city carries this tag, which labels it as the whole-city option in the
        // region list.
        cityTemp?.apply {
            tag = "全市"
        }
        return cityTemp
    }

    /**
     * Collects the county list of the current city's city. It is added once if the city's own id
     * matches, and once more for each county whose id matches. Returns an empty list on a missing
     * or empty asset, or when there is no current city.
     */
    fun loadCity(): List<AddressEntity> {
        val city = mutableListOf<AddressEntity>()
        val json = getFromAssets("china_address.json")
        if (json == null || json.isEmpty()) {
            return city
        }
        val addressList =
            Gson().fromJson<Any>(
                json,
                object : TypeToken<List<ProvinceEntity?>?>() {}.type
            ) as MutableList<ProvinceEntity>
        if (addressList.isEmpty()) {
            return city
        }
        FavoriteCityViewModel.getCurrentCity()?.apply {
            val curId = cityId
            addressList
                .filter {
                    !it.cityEntityList.isNullOrEmpty()
                }.forEach { it ->
                    it.cityEntityList!!.filter {
                        !it.countyEntityList.isNullOrEmpty()
                    }.forEach {
                        it.countyEntityList.apply {
                            if (!isNullOrEmpty()) {
                                // Here it is still the city from the enclosing forEach, because
                                // apply does not rebind it. this is that city's county list.
                                if (curId == it.cityId.toInt()){
                                    city.addAll(this)
                                }else{
                                    forEach {
                                        if (curId == it.cityId.toInt()){
                                            city.addAll(this)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }

        return city
    }

    /**
     * Reads the whole asset into a string. It returns an empty string when the AssetManager is
     * null, and null when opening or reading throws.
     */
    fun getFromAssets(fileName: String): String? {
        try {
            val inputReader = context.assets?.open(fileName)
            val buffer = ByteArray(2048)
            val sb: StringBuilder = StringBuilder()
            if (inputReader != null) {
                inputReader.use { stream ->
                    val bytes = ByteArrayOutputStream()
                    var readBytes: Int
                    // Copies in 2048-byte chunks until read returns -1.
                    while (stream.read(buffer).also { readBytes = it } != -1) {
                        bytes.write(buffer, 0, readBytes)
                    }
                    // Decodes once after every chunk is collected. A multi-byte UTF-8 character
                    // split across two chunks is therefore still decoded correctly.
                    sb.append(
                        String(bytes.toByteArray(), StandardCharsets.UTF_8)
                    )
                }
            }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Clears the scope preset, so each new showing needs a fresh setScope call to preselect
     * anything.
     */
    override fun onDismiss() {
        super.onDismiss()
        tempScopeType = 0
        tempCity = null
        tempDistance = null

    }

  }
