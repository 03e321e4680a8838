/*
 * Shows a list of products as RecyclerView rows. Each row is sized to 40% of the screen width. It
 * shows the name, the price with the yuan symbol, and the old price struck through. A badge
 * appears only on recommended items. Highlighting follows each model's isSelected flag. Taps are
 * passed to commonItemClickListener as an index into orderList.
 */
package com.zallarel.weather.feed

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemFrogFeedOrderBinding
import com.zallarel.weather.utils.ViewExtensionUtil
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

class FrogProductAdapter(val orderList: MutableList<FrogProductModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * When null, row taps are ignored.
   */
  var commonItemClickListener: CommonItemClickListener? = null


  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): RecyclerView.ViewHolder {
    val binding = ItemFrogFeedOrderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    return FrogOrderViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return orderList.size
  }

  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int
  ) {
    // The cast holds because onCreateViewHolder builds only this holder type, whatever the
    // viewType.
    val viewHolderMine = holder as FrogOrderViewHolder
    viewHolderMine.bindData(orderList[position], position)
  }

  /**
   * Inner so the click handler can reach the adapter's commonItemClickListener.
   */
  inner class FrogOrderViewHolder(itemFrogOrderBinding: ItemFrogFeedOrderBinding) :
      BaseVBViewHolder<FrogProductModel, ItemFrogFeedOrderBinding>(itemFrogOrderBinding) {

    override fun onBind(
        data: FrogProductModel,
        position: Int
    ) {
      val productWidth = DensityUtil.screenWidth(getRootContext()) * 0.40
      // Prices are in fen, so the symbol is always that of the yuan.
      val currentCurrency: Currency = Currency.getInstance(Locale.CHINA)
      val symbol: String = currentCurrency.getSymbol(Locale.CHINA)
      ViewExtensionUtil.updateViewWidth(binding.flProductContainer, productWidth.toInt())
      binding.root.isSelected = data.isSelected
      binding.tvProductName.text = data.name
      binding.tvProductPrice.text = symbol + changeF2Y(data.price.toInt())
      // The old price is shown without the currency symbol.
      binding.tvOriginPrice.text =
          "" + changeF2Y(data.oldPrice.toInt())
      binding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
      if (data.isRecommend) {
        binding.tvProductBadge.visibility = View.VISIBLE
      } else {
        // INVISIBLE rather than GONE keeps the badge's space, so rows line up.
        binding.tvProductBadge.visibility = View.INVISIBLE
      }
      binding.root.setOnClickListener {
        // Reports the position captured at bind time.
        commonItemClickListener?.onItemClick(position)
      }
    }

    // Converts a price given in cents into a decimal string in whole units.
    fun changeF2Y(price: Int): String {
      // valueOf(double) starts at one decimal place, so 2000 gives "20.0" and 1999 gives "19.99".
      return BigDecimal.valueOf((price * 1.0)).divide(BigDecimal(100)).toString()
    }

  }
}
