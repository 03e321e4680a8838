/*
 * Binds each feed order to a row showing pay status, goods name, order number, price, creation and
 * expiry times and payment method. The adapter reads the list it was given by reference, so
 * whoever owns that list must call a notify method after changing it. Each row maps numeric status
 * and payment-type codes to an icon and a string, turns the fen amount into yuan text for the
 * price, and copies the order number to the clipboard on tap.
 */
package com.zallarel.weather.feed.record

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemFrogFeedRecordBinding
import com.zallarel.weather.feed.FrogTradeModel
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.utils.DateUtil
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

/**
 * DES: 喂养订单列表adapter
 */
class FrogFeedRecordAdapter(
    private val recordList: MutableList<FrogTradeModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is only one view type, so every holder made here is a FrogFeedRecordViewHolder, which
     * the cast in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FrogFeedRecordViewHolder(
            ItemFrogFeedRecordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = recordList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FrogFeedRecordViewHolder).bindData(recordList[position], position)
    }

    inner class FrogFeedRecordViewHolder(
        private val itemFrogFeedRecordBinding: ItemFrogFeedRecordBinding
    ) :
        BaseVBViewHolder<FrogTradeModel, ItemFrogFeedRecordBinding>(itemFrogFeedRecordBinding) {
        /**
         * The suppression covers the price text, built by joining the symbol and the amount.
         */
        @SuppressLint("SetTextI18n")
        override fun onBind(data: FrogTradeModel, position: Int) {
            // Amounts are in fen, so the symbol is always that of the yuan.
            val currencySymbol =
                Currency.getInstance(Locale.CHINA).getSymbol(Locale.CHINA)
            // Status 2 alone gets the selected radio icon; statuses 1 and 3 to 6 share the un-paid
            // icon and differ only in their text. A status outside 1 to 6 matches no branch, so
            // neither the icon nor the text is set in this pass.
            when (data.status) {
                1 -> {  // 未支付
                    itemFrogFeedRecordBinding.ivOrderPayStatus.setImageResource(R.mipmap.ic_frog_feed_un_paid_selected)
                    ViewExtensionUtil.setTextStringByProvider(
                        itemFrogFeedRecordBinding.tvOrderPayStatus,
                        rootContext,
                        R.string.frog_feed_un_paid
                    )
                }
                2 -> {  // 支付成功
                    itemFrogFeedRecordBinding.ivOrderPayStatus.setImageResource(R.mipmap.icon_radio_selected)

                    ViewExtensionUtil.setTextStringByProvider(
                        itemFrogFeedRecordBinding.tvOrderPayStatus,
                        rootContext,
                        R.string.frog_feed_success
                    )
                }
                3 -> {  // 已取消
                    itemFrogFeedRecordBinding.ivOrderPayStatus.setImageResource(R.mipmap.ic_frog_feed_un_paid_selected)

                    ViewExtensionUtil.setTextStringByProvider(
                        itemFrogFeedRecordBinding.tvOrderPayStatus,
                        rootContext,
                        R.string.frog_feed_canceled
                    )
                }
                4 -> {  // 已退款
                    itemFrogFeedRecordBinding.ivOrderPayStatus.setImageResource(R.mipmap.ic_frog_feed_un_paid_selected)

                    ViewExtensionUtil.setTextStringByProvider(
                        itemFrogFeedRecordBinding.tvOrderPayStatus,
                        rootContext,
                        R.string.frog_feed_refunded
                    )
                }
                5 -> {  // 支付失败
                    itemFrogFeedRecordBinding.ivOrderPayStatus.setImageResource(R.mipmap.ic_frog_feed_un_paid_selected)

                    ViewExtensionUtil.setTextStringByProvider(
                        itemFrogFeedRecordBinding.tvOrderPayStatus,
                        rootContext,
                        R.string.frog_feed_pay_failed
                    )
                }
                6 -> {  // 订单异常
                    itemFrogFeedRecordBinding.ivOrderPayStatus.setImageResource(R.mipmap.ic_frog_feed_un_paid_selected)

                    ViewExtensionUtil.setTextStringByProvider(
                        itemFrogFeedRecordBinding.tvOrderPayStatus,
                        rootContext,
                        R.string.frog_feed_order_exception
                    )
                }
            }

            // When goods is null the name view is given null text.
            itemFrogFeedRecordBinding.tvOrderName.text = data.goods?.name
            itemFrogFeedRecordBinding.tvOrderId.text = data.orderNo ?: ""
            // The listener is set again on each bind, replacing the one from the row's previous
            // item, so a tap copies the order number shown now.
            itemFrogFeedRecordBinding.tvOrderId.setOnClickListener {
                // A null or empty order number does nothing: there is no copy and no toast.
                if (!data.orderNo.isNullOrEmpty()) {
                    //获取剪贴板管理器：
                    val cm: ClipboardManager =
                        rootContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 创建普通字符型ClipData
                    val mClipData =
                        ClipData.newPlainText(null, data.orderNo)
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData)
                    ToastUtils.getInstance().showToast(rootContext, R.string.clip_success)
                }
            }
            // The text is the symbol followed directly by the converted amount with no space, e.g.
            // payment 1999 becomes the symbol then 19.99.
            itemFrogFeedRecordBinding.tvOrderPrice.text = currencySymbol + changeF2Y(data.payment)
            itemFrogFeedRecordBinding.tvOrderCreateTime.text =
                DateUtil.stampToDate("yyyy-MM-dd HH:mm", data.createTime.toLong())

            // A null expiry time sets empty text, so a recycled row does not keep an older date.
            itemFrogFeedRecordBinding.tvOrderExpireTime.text = if (data.expireTime != null) {
                DateUtil.stampToDate("yyyy-MM-dd HH:mm", data.expireTime!!.toLong())
            } else {
                ""
            }

            // The payment label has its own row, below the status label set above; other types
            // hide that row with INVISIBLE, which keeps its space.
            when (data.serverPayType) {   // 支付方式
                // Codes 1, 2 and 6 all count as the same payment method here, as do 3, 4 and 5
                // below.
                1, 2, 6 -> {  // 微信支付
                    itemFrogFeedRecordBinding.llPayTypeContainer.visibility = View.VISIBLE
                    ViewExtensionUtil.setTextStringByProvider(
                        itemFrogFeedRecordBinding.tvOrderPayType,
                        rootContext,
                        R.string.feed_pay_wechat
                    )
                    itemFrogFeedRecordBinding.ivOrderPayType.setImageResource(R.mipmap.ic_wechat_pay)
                }
                3, 4, 5 -> {  // 支付宝
                    itemFrogFeedRecordBinding.llPayTypeContainer.visibility = View.VISIBLE
                    ViewExtensionUtil.setTextStringByProvider(
                        itemFrogFeedRecordBinding.tvOrderPayType,
                        rootContext,
                        R.string.feed_pay_ali
                    )
                    itemFrogFeedRecordBinding.ivOrderPayType.setImageResource(R.mipmap.ic_ali_pay)
                }
                else -> {
                    // Any other value hides the row.
                    itemFrogFeedRecordBinding.llPayTypeContainer.visibility = View.INVISIBLE
                }
            }
        }

        // 分转元
        fun changeF2Y(price: Int): String {
            // BigDecimal.valueOf of the double has one decimal place, and divide by 100 returns
            // the exact quotient, keeping that scale unless more digits are needed: 1999 gives
            // 19.99, 1990 gives 19.9, 100 gives 1.0, 0 gives 0.0.
            return BigDecimal.valueOf(price.toDouble() * 1.0).divide(BigDecimal(100)).toString()
        }
    }
}
