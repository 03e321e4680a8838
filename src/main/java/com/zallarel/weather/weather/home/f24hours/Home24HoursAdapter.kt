/*
 * Older RecyclerView adapter for the 24-hour list that highlights one cursor row. onBindViewHolder
 * records which holder shows each position. setCursor uses that map to move the highlight
 * background directly on the old and new rows without rebinding. Each row's text shows its
 * position number.
 */
package com.zallarel.weather.weather.home.f24hours

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R

@Deprecated("replace  Home24HourAdapter2")
class Home24HoursAdapter(val datas:Array<Home24HoursModel>?) : RecyclerView.Adapter<Home24HoursAdapter.HoursViewHolder>() {

    val TAG: String = Home24HoursAdapter::class.java.name

    private var cursorIndex = 0

    /**
     * Maps each adapter position to the holder currently bound there, so setCursor can reach rows
     * that are on screen.
     */
    private var map = HashMap<Int, HoursViewHolder>();

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoursViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_24hours_item, parent, false)
        return HoursViewHolder(view)
    }

    override fun onBindViewHolder(holder: HoursViewHolder, position: Int) {
        Log.i(TAG, "--->bindHolder: ${position}  -- ${cursorIndex}")
        if (position == cursorIndex){
            holder.root.setBackgroundResource(R.drawable.home_24hours_item_bg)
        } else {
            holder.root.setBackgroundResource(0)
        }

            (position.toString()).also { holder.temperature.text = it }
        // A recycled holder is first removed from its old position so it is not found under two
        // keys.
        map.values.remove(holder)
        map[position] = holder
    }

    override fun getItemCount(): Int {
        return datas?.size?:0
    }

    fun setCursor(index : Int){
        Log.i(TAG, "--->index: $index  cur: ${this.cursorIndex}")
        // 相等不处理
        if (index == this.cursorIndex){
            return
        }

        val cur = this.cursorIndex

        // 不能超过集合大小
        if (index >= itemCount){
            this.cursorIndex = itemCount - 1
        } else {
            this.cursorIndex = index
        }

        // 取消之前 index 处的背景 设置现在 index 的背景
        map.get(cur)?.root?.setBackgroundResource(0)
        map.get(this.cursorIndex)?.root?.setBackgroundResource(R.drawable.home_24hours_item_bg)
    }

    class HoursViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var root = view


        var temperature: TextView = view.findViewById(R.id.temperature)
    }
}
