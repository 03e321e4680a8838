/*
 * Binds each subscription to a row showing its name, agreement number, renewal price, next
 * deduction date and payment platform. The adapter only reads the list it was given and never
 * changes it. A tap on a row's close control goes to onItemClListener with the bound position, and
 * the owner handles confirming and cancelling. Tapping the agreement number copies it to the
 * clipboard.
 */
package com.zallarel.weather.feed.subscribe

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
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemFrogSubscribeBinding
import com.zallarel.weather.utils.ViewExtensionUtil.setTextStringByProvider
import com.zallarel.weather.weather.utils.DateUtil

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

class FrogSubscribeAdapter(private val subscribeList: MutableList<FrogSubscribeModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the owner after construction; while it is null, close taps are ignored.
     */
    var onItemClListener: CommonItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            ItemFrogSubscribeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FrogSubscribeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return subscribeList.size
    }

    /**
     * Every holder comes from onCreateViewHolder, so this cast always succeeds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FrogSubscribeViewHolder).bindData(subscribeList[position], position)
    }

    inner class FrogSubscribeViewHolder(itemFrogSubscribeBinding: ItemFrogSubscribeBinding) :
        BaseVBViewHolder<FrogSubscribeModel, ItemFrogSubscribeBinding>(itemFrogSubscribeBinding) {

        override fun onBind(data: FrogSubscribeModel, position: Int) {
            // Amounts are in fen, so the symbol is always that of the yuan.
            val symbol =
                Currency.getInstance(Locale.CHINA).getSymbol(Locale.CHINA)
            with(binding) {
                tvSubName.text = data.goodsName
                tvSubId.text = data.customAgreementNo
                // Copies the agreement number as plain text with no label, then confirms with a
                // toast.
                tvSubId.setOnClickListener {
                    val cm =
                        rootContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val mClipData =
                        ClipData.newPlainText(null, data.customAgreementNo)
                    cm.setPrimaryClip(mClipData)
                    ToastUtils.getInstance()
                        .showToast(rootContext, R.string.clip_success)
                }
                // renewPayment is narrowed to Int before conversion, then prefixed with the yuan
                // symbol.
                tvSubPrice.text = symbol + changeF2Y(data.renewPayment.toInt())
                // nextDeductTime must hold a numeric timestamp, because toLong throws
                // NumberFormatException otherwise.
                tvNextSubTime.text =
                    DateUtil.stampToDate("yyyy-MM-dd", data.nextDeductTime.toLong())
                when (data.payPlatform) {
                    PAY_PLATFORM_WX -> {
                        llPayTypeContainer.visibility = View.VISIBLE
                        tvSubPayType.setTextStringByProvider(
                            rootContext,
                            R.string.feed_pay_wechat
                        )
                        ivSubPayType.setImageResource(R.mipmap.ic_wechat_pay)
                    }

                    PAY_PLATFORM_ALI -> {
                        llPayTypeContainer.visibility = View.VISIBLE
                        tvSubPayType.setTextStringByProvider(
                            rootContext,
                            R.string.feed_pay_ali
                        )
                        ivSubPayType.setImageResource(R.mipmap.ic_ali_pay)

                    }

                    else -> {
                        // INVISIBLE rather than GONE keeps the container's space reserved, so rows
                        // with an unknown platform keep the same layout as the others.
                        llPayTypeContainer.visibility = View.INVISIBLE

                    }
                }
                // Passes the position this row was bound at, and the activity resolves it against
                // its own list.
                tvCloseSubscribe.setOnClickListener {
                    onItemClListener?.onItemClick(position)
                }
            }
        }

        /**
         * 分转元
         * @param price 分
         */
        fun changeF2Y(price: Int): String {

            // valueOf(double) gives scale 1, and exact division keeps the smallest scale that
            // fits, so 1990 yields "19.9", 100 yields "1.0" and 5 yields "0.05".
            val f2Y = BigDecimal.valueOf(price.toDouble())
                .divide(BigDecimal(100))
            return f2Y.toString()

        }

    }

}
