/*
 * Shows NMCModel items in a RecyclerView. setData replaces the adapter's own list and redraws
 * every row. Each row shows the title and the publish date, converted from yyyyMMdd to yyyy-MM-dd.
 * Tapping a row opens WebActivity with a fixed title and a detail URL built from host and the item
 * id.
 */
package com.zallarel.weather.mine

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.databinding.ItemNmcBinding
import com.zallarel.weather.http.host
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.webview.WebActivity
import java.text.SimpleDateFormat
import java.util.Locale

class NMCAdapter (val mContext: Context) : RecyclerView.Adapter<NMCAdapter.ViewHolder>(){
    private val mData = mutableListOf<NMCModel>()

    inner class ViewHolder(val mBinding: ItemNmcBinding):RecyclerView.ViewHolder(mBinding.root){
        fun bindData(position:Int){
            val model=mData[position]
            mBinding.titleTx.text=model.title
            // A new formatter is made on every bind. A null publishTime or a parse failure gives a
            // time of 0.
            val dateFmt= SimpleDateFormat("yyyyMMdd", Locale.CHINA)
            val date=model.publishTime?.let { runCatching { dateFmt.parse(it) }.getOrNull() }
            val time=date?.time?:0

            // Both branches set the text, so a recycled row never keeps the previous item's date.
            // A time of 0 or less shows an empty date.
            if(time>0){
                val dateString=DateUtil.stampToDate("yyyy-MM-dd",time)
                mBinding.dateTx.text=dateString
            }else{
                mBinding.dateTx.text=""
            }

            // The listener is set again on every bind, so a recycled view opens the item it
            // currently shows.
            mBinding.root.setOnClickListener {
                val webUrl="${host}/main-service/nmc/webpage/detail?id=${model.id}"
                val intent=Intent(mContext, WebActivity::class.java).apply {
                    putExtra("title","呱呱资讯")
                    putExtra("url",webUrl)
                }
                mContext.startActivity(intent)
                Logger.i("NMC","webUrl:$webUrl")
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=ItemNmcBinding.inflate(LayoutInflater.from(mContext),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The incoming items are copied into the adapter's list, so later changes to the caller's list
     * have no effect until the next setData.
     */
    fun setData(data:List<NMCModel>){
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }


    /**
     * Returns the adapter's own list, not a copy, so it reflects later setData calls.
     */
    fun getData():List<NMCModel>{
        return  mData
    }
}
