/*
 * Lists articles in a RecyclerView, one row per ArticleModel in mData, showing its name and update
 * time. Tapping a row opens WebActivity with a fixed title and the model's previewUrl. addData
 * appends items and setData replaces all of them. Both call notifyDataSetChanged, so every visible
 * row is rebound.
 */
package com.zallarel.weather.mine

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.databinding.ItemArticleBinding
import com.zallarel.weather.webview.WebActivity

class ArticleAdapter(val mContext: Context) : RecyclerView.Adapter<ArticleAdapter.ViewHolder>() {
    val mData = mutableListOf<ArticleModel>()
    inner class ViewHolder(val mBinding: ItemArticleBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(position: Int) {
            // The model is read from mData at bind time, and the click listener captures it, so
            // rebinding a recycled holder replaces the listener with one for the new item.
            val model = mData[position]
            mBinding.titleTx.text = model.name
            mBinding.dateTx.text = model.updateTime
            mBinding.root.setOnClickListener {
                val intent = Intent(mContext, WebActivity::class.java)
                intent.putExtra("title", "呱呱资讯")
                intent.putExtra("url", model.previewUrl)
                mContext.startActivity(intent)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemArticleBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    fun addData(data: List<ArticleModel>) {
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun setData(data: List<ArticleModel>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }
}
