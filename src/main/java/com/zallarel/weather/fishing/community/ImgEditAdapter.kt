/*
 * Backs the editable image grid of a post: one cell per picked image with a delete button, plus a
 * trailing add cell while fewer than MAX_SIZE images are held. Deletes and addData change the urls
 * list passed in, in place, and the data getter returns that same list, so the caller sees every
 * change. Tapping the add cell only invokes the listener set through onAddClick; supplying new
 * images through addData is up to the caller.
 */
package com.zallarel.weather.fishing.community

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.GlideApp
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ItemFishPostImgEditBinding
import com.zallarel.weather.weather.utils.Logger

class ImgEditAdapter(private val mContext: Context, private val urls: MutableList<String>) :
    RecyclerView.Adapter<ImgEditAdapter.ViewHolder>() {
    private var onAddClickListener: (() -> Unit)? = null

    companion object {
        const val TAG = "ImgEditAdapter"
        const val MAX_SIZE = 9 //添加图片最大数量
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgEditAdapter.ViewHolder {
        return ViewHolder(ItemFishPostImgEditBinding.inflate(LayoutInflater.from(mContext)))
    }

    override fun getItemCount(): Int {
        // The extra slot is the add entry: 4 urls give 5 items, with position 4 as the add cell,
        // while 9 urls give 9 items and no add cell.
        return if (urls.size < MAX_SIZE) {
            urls.size + 1
            //添加入口
        } else {
            urls.size
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    inner class ViewHolder(val binding: ItemFishPostImgEditBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int) {
            // All three views start hidden so that a recycled holder never keeps the visibility of
            // its previous position.
            binding.img.visibility = View.GONE
            binding.delImg.visibility = View.GONE
            binding.add.visibility = View.GONE

            Logger.e(TAG, "count:${itemCount} position:$position")
            //添加入口
            if (position == itemCount - 1) {
                if (urls.size < MAX_SIZE) {
                    binding.add.visibility = View.VISIBLE
                } else {
                    binding.img.visibility = View.VISIBLE
                    binding.delImg.visibility = View.VISIBLE

                    if (position < urls.size) {
                        GlideApp.with(mContext).load(urls[position]).error(R.mipmap.ic_bg_default)
                            .into(binding.img)
                    }
                }
            } else {
                binding.img.visibility = View.VISIBLE
                binding.delImg.visibility = View.VISIBLE

                if (position < urls.size) {
                    GlideApp.with(mContext).load(urls[position]).error(R.mipmap.ic_bg_default)
                        .into(binding.img)
                }
            }
            binding.add.setOnClickListener {
                onAddClickListener?.invoke()
            }
            binding.delImg.setOnClickListener {
                // Removes the position captured at bind time; the full refresh rebinds every cell,
                // so later images and the add cell shift into place.
                urls.removeAt(position)
                notifyDataSetChanged()
            }
        }
    }

    fun addData(data: List<String>) {
        urls.addAll(data)
        notifyDataSetChanged()
    }

    val data: MutableList<String> get() {
        return urls
    }

    fun onAddClick(listener: () -> Unit) {
        onAddClickListener = listener
    }
}
