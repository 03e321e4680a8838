/*
 * Shows a bottom sheet for picking a past typhoon, with years in one list and that year's typhoons
 * in another. onCreate runs initView, which finds the views and calls initData to group typhoons
 * by the year prefix of their code. It then calls setData to wire both adapters and fill the name
 * list with the first year. Tapping a year re-sorts and swaps the name list. The confirm button
 * passes the name adapter's selected typhoon to listener and dismisses the sheet.
 */
package com.zallarel.weather.typhoon

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.zallarel.weather.R


class HistoryTyphoonPopup(context: Context,val data:List<TyphoonHistoryModel>) : BottomPopupView(context) {
    private lateinit var recyclerView : RecyclerView
    private lateinit var yearRecyclerView : RecyclerView
    private lateinit var sureTx : TextView

    /**
     * Maps a year string to its typhoons; initData builds it once, and both the first fill and
     * every year tap read it.
     */
    private var groupData : MutableMap<String,ArrayList<TyphoonHistoryModel>>? = null
    private var yearList = mutableListOf<String>()
    private var yearAdapter : TyphoonYearAdapter? = null
    private var nameAdapter : TyphoonNameAdapter? = null

    override fun onCreate() {
        super.onCreate()
        initView()
    }
    fun initView(){
        recyclerView = findViewById(R.id.recyclerView)
        yearRecyclerView = findViewById(R.id.yearRecyclerView)
        sureTx = findViewById(R.id.sureTx)
        sureTx.setOnClickListener {
            val selectedTyphoon = nameAdapter?.getSelectedTyphoon()
            listener?.onSelected(selectedTyphoon!!)
            dismiss()
        }
        // initData has to run first, because setData reads yearList[0] and groupData.
        initData()
        setData()
    }
    private fun initData(){
        groupData = mutableMapOf()
        for (i in 0 until data.size) {
            val model = data[i]
            // the year is the first four characters of the typhoon code
            var year = model.code?.substring(0, 4)
            // A null code or empty prefix is filed under a fixed fallback label instead.
            if(TextUtils.isEmpty(year))year = "未知"
            var list = groupData!![year]
            if (list == null){
                list = ArrayList()
                groupData!![year!!] = list
            }
            list.add(model)
            if (!yearList.contains(year)) yearList.add(year!!)
        }
        // Puts the newest year first by comparing years as numbers in descending order; labels
        // that don't parse count as Int.MIN_VALUE, so 2019, the fallback label and 2021 end up as
        // 2021, 2019, then the fallback label.
        yearList.sortWith { t, t2 ->
            ((t2.toIntOrNull() ?: Int.MIN_VALUE).compareTo(t.toIntOrNull() ?: Int.MIN_VALUE))
        }
    }
    private fun setData(){
        yearRecyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        yearAdapter = TyphoonYearAdapter(context,yearList)
        yearRecyclerView.adapter = yearAdapter
        yearAdapter?.setOnItemClickListener(object : TyphoonYearAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                val list = groupData?.get(yearList[position])?: ArrayList()
                // Sorts the stored group in place, ascending by numeric code, so the year's list
                // in groupData stays sorted for later taps.
                list.sortWith { model, t1 -> model.code?.toInt()?.compareTo(t1.code?.toInt()?:0)?:0 }
                nameAdapter?.setData(list)
            }
        })

        recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        nameAdapter = TyphoonNameAdapter(context)
        recyclerView.adapter = nameAdapter
        // The name list starts on yearList's first entry, the newest year.
        var list = groupData?.get(yearList[0])?: ArrayList()
        list.sortWith { model, t1 -> model.code?.toInt()?.compareTo(t1.code?.toInt()?:0)?:0 }
        nameAdapter?.setData(list)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_typhoon_history
    }

    /**
     * The caller sets this to receive the typhoon confirmed through sureTx.
     */
    var listener: OnItemSelectedListener? = null
    interface OnItemSelectedListener{
        fun onSelected(item:TyphoonHistoryModel)
    }
}
