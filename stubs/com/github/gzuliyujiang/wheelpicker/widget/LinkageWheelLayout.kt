// Stand-in for the wheel picker library's linked wheels (com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout): three wheels fed by a LinkageProvider, each level reloading the next.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener

class LinkageWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWheelLayout(context, attrs, 3) {
    private var provider: LinkageProvider? = null
    private var defaults = arrayOfNulls<Any>(3)
    private var listener: OnLinkageSelectedListener? = null

    init {
        wheels[0].onSelected = {
            fill(it, 0, 0)
            report()
        }
        wheels[1].onSelected = {
            fill(wheels[0].currentItem, it, 0)
            report()
        }
        wheels[2].onSelected = { report() }
    }

    fun setOnLinkageSelectedListener(listener: OnLinkageSelectedListener) {
        this.listener = listener
    }

    /** Kept for setData when called first; applied at once otherwise. */
    fun setDefaultValue(first: Any?, second: Any?, third: Any?) {
        defaults = arrayOf(first, second, third)
        provider?.let { setData(it) }
    }

    fun setData(provider: LinkageProvider) {
        this.provider = provider
        wheels[0].visibility = if (provider.firstLevelVisible()) VISIBLE else GONE
        wheels[2].visibility = if (provider.thirdLevelVisible()) VISIBLE else GONE
        wheels[0].setItems(provider.provideFirstData())
        val first = maxOf(0, provider.findFirstIndex(defaults[0]))
        val second = maxOf(0, provider.findSecondIndex(first, defaults[1]))
        fill(first, second, maxOf(0, provider.findThirdIndex(first, second, defaults[2])))
    }

    private fun fill(first: Int, second: Int, third: Int) {
        val provider = provider ?: return
        wheels[0].currentItem = first
        wheels[1].setItems(provider.linkageSecondData(first))
        wheels[1].currentItem = second
        wheels[2].setItems(provider.linkageThirdData(first, second))
        wheels[2].currentItem = third
    }

    private fun report() {
        listener?.onLinkageSelected(
            wheels[0].getItem(wheels[0].currentItem),
            wheels[1].getItem(wheels[1].currentItem),
            wheels[2].getItem(wheels[2].currentItem)
        )
    }
}
