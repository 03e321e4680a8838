/*
 * Shows a list of ports in a RecyclerView, one row per PortModel, with each row's height, distance
 * text and colours derived from the model. The adapter inflates an ItemFishPortBinding per row and
 * hands the model to FishPortViewHolder, whose onBind sets the texts, limits the address width
 * once layout has run, applies the selected or unselected colours and wires the row click. Clicks
 * only report the row position to the single OnItemClickListener, so the caller must map that
 * position back into its own list. The adapter reads the list it was given and never changes it.
 */
package com.zallarel.weather.tidal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemFishPortBinding
import com.zallarel.weather.utils.ViewExtensionUtil

/**
 * The list is held by reference, so a caller that keeps mutating it sees those changes on the next
 * bind.
 */
class FishPortAdapter(private val dataList: List<PortModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; row clicks before that do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val fishPortBinding = ItemFishPortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FishPortViewHolder(fishPortBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to FishPortViewHolder always holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FishPortViewHolder).bindData(dataList[position], position)
    }

    fun setOnItemClickListener(_onItemClickListener: OnItemClickListener) {
        onItemClickListener = _onItemClickListener
    }

    // 定义一个监听器接口
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class FishPortViewHolder(private val fishPortBinding: ItemFishPortBinding) :
        BaseVBViewHolder<PortModel, ItemFishPortBinding>(fishPortBinding) {

        /**
         * Rows are a fifth of the screen width less dip2px(24f), in integer pixels: a 1080 px
         * screen where dip2px gives 72 yields 1008 / 5 = 201. FishPortPopup sizes its list from
         * the same width, so five rows fill it exactly.
         */
        private val itemHeight =
            (DensityUtil.screenWidth(rootContext) - DensityUtil.dip2px(rootContext, 24f)) / 5

        override fun onBind(data: PortModel, position: Int) {
            fishPortBinding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                height = itemHeight
            }

            fishPortBinding.tvPortName.text = data.name
            fishPortBinding.tvPortAddress.text = data.address
            // The distance string is read as a float and divided by 1000 before rounding: "1500"
            // gives 1.5, which rounds to 2 and shows "2km", while "499" shows "0km".
            if (!data.distance.isNullOrEmpty()) {
                val distance = data.distance!!.toFloat()
                fishPortBinding.tvPortDistance.text = "${Math.round(distance / 1000)}km"
            } else {
                fishPortBinding.tvPortDistance.text = "0km"
            }

            // Posted so it runs after layout, when the container has a real width; measure(0, 0)
            // passes UNSPECIFIED specs, so the separator and distance report their natural widths
            // and the address gets whatever width remains.
            fishPortBinding.llAddressContainer.post {
                val maxWidth = fishPortBinding.llAddressContainer.width
                fishPortBinding.tvPortSpace.measure(0, 0)
                fishPortBinding.tvPortDistance.measure(0, 0)
                val spaceWidth = fishPortBinding.tvPortSpace.measuredWidth
                val distanceWidth = fishPortBinding.tvPortDistance.measuredWidth
                fishPortBinding.tvPortAddress.maxWidth = maxWidth - spaceWidth - distanceWidth
            }

            updateSelected(data.selected)

            // The position captured here is the one passed to this bind.
            itemView.setOnClickListener {
                onItemClickListener?.onItemClick(position)
            }
        }

        /**
         * Selected rows show the tick and colour all four texts primaryGreen; unselected rows hide
         * the tick but keep its space (INVISIBLE), show the name in black_212223 and the rest in
         * primaryHintGray.
         */
        fun updateSelected(isSelected: Boolean) {
            if (isSelected) {
                fishPortBinding.ivPortSelected.visibility = View.VISIBLE

                ViewExtensionUtil.setTextColorByProvider(
                    fishPortBinding.tvPortName,
                    rootContext,
                    R.color.primaryGreen
                )

                ViewExtensionUtil.setTextColorByProvider(
                    fishPortBinding.tvPortAddress,
                    rootContext,
                    R.color.primaryGreen
                )

                ViewExtensionUtil.setTextColorByProvider(
                    fishPortBinding.tvPortSpace,
                    rootContext,
                    R.color.primaryGreen
                )

                ViewExtensionUtil.setTextColorByProvider(
                    fishPortBinding.tvPortDistance,
                    rootContext,
                    R.color.primaryGreen
                )
            } else {
                fishPortBinding.ivPortSelected.visibility = View.INVISIBLE

                ViewExtensionUtil.setTextColorByProvider(
                    fishPortBinding.tvPortName,
                    rootContext,
                    R.color.black_212223
                )

                ViewExtensionUtil.setTextColorByProvider(
                    fishPortBinding.tvPortAddress,
                    rootContext,
                    R.color.primaryHintGray
                )

                ViewExtensionUtil.setTextColorByProvider(
                    fishPortBinding.tvPortSpace,
                    rootContext,
                    R.color.primaryHintGray
                )

                ViewExtensionUtil.setTextColorByProvider(
                    fishPortBinding.tvPortDistance,
                    rootContext,
                    R.color.primaryHintGray
                )
            }
        }
    }
}
