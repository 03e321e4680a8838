/*
 * Shows a dialog with a grid of air-quality pollutant items and a detail panel for the selected
 * one. Setting data passes the same array to the detail lookup and to the grid adapter. Clicking a
 * different grid cell calls fill, which moves the adapter's chosen index and writes that item's
 * value, description, level, tips and unit into the panel. Moving the index redraws the grid so
 * the indicator shows on that cell alone. fill uses binding, so it only works after onCreate; set
 * chosen before then to pick the item shown first.
 */
package com.zallarel.weather.weather.aqi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.zallarel.weather.R
import com.zallarel.weather.databinding.Aqi6gonggeDialogBinding
import com.zallarel.weather.weather.cards.aqi.f6gongge.Aqi6GongeItemModel
import com.zallarel.weather.weather.utils.WeatherMapping

class Aqi6GonggeDialog(context: Context) : Dialog(context) {

    /**
     * Each grid cell shows an item's name, its value and a colour bar for its level, and the cell
     * at chosen also shows its indicator.
     */
    class AqiGridAdapter : BaseAdapter() {

        var data: Array<Aqi6GongeItemModel>? = null
            set(value) {
                field = value
            }
        /**
         * Setting the same index skips the redraw; going from 0 to 2 calls notifyDataSetChanged,
         * which hides cell 0's indicator and shows cell 2's.
         */
        var chosen = 0
            set(value) {
                if (field == value) return
                field = value
                notifyDataSetChanged()
            }

        override fun getCount(): Int {
            // With no data the grid has no cells.
            return data?.count() ?: 0
        }

        override fun getItem(position: Int): Aqi6GongeItemModel? {
            return data?.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled cell view is reused when the grid offers one; otherwise a new one is
            // inflated without attaching it to the parent.
            val view = convertView ?: LayoutInflater.from(parent?.context).inflate(
                R.layout.aqi_6gonge_item_title, null
            )
            // If data is null, the view is returned without filling in its fields.
            val item = getItem(position) ?: return view
            val name = view.findViewById<TextView>(R.id.name)
            val value = view.findViewById<TextView>(R.id.value)
            val lvColor = view.findViewById<View>(R.id.lv_color)
            val indicator = view.findViewById<ImageView>(R.id.indicator)
            name.text = item.name
            value.text = item.value
            lvColor.setBackgroundColor(WeatherMapping.aqiColorLevel(view.context, item.level))
            indicator.alpha = if (chosen == position) 1f else 0f
            return view
        }
    }

    private lateinit var binding: Aqi6gonggeDialogBinding
    /**
     * fill reads items from this copy of the array, which the data setter keeps in step with the
     * adapter.
     */
    private var aqiIndex: Array<Aqi6GongeItemModel>? = null
    var data: Array<Aqi6GongeItemModel>? = null
        set(value) {
            field = value
            aqiIndex = value
            adapter.data = value
            adapter.notifyDataSetChanged()
        }
        get() = field
    /**
     * The index filled in when the dialog is created; it is only read in onCreate.
     */
    var chosen: Int = 0

    var adapter = AqiGridAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Aqi6gonggeDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.color.white_transparent)

        binding.grid.adapter = adapter
        binding.grid.setOnItemClickListener { parent, view, position, id ->
            if (adapter.chosen == position) return@setOnItemClickListener
            fill(position)
        }

        fill(chosen)

        binding.close.setOnClickListener {
            this@Aqi6GonggeDialog.dismiss()
        }
    }

    fun fill(index: Int) {
        // Returns without changes when there is no data; an index outside the array throws from
        // get.
        val item = aqiIndex?.get(index) ?: return
        adapter.chosen = index
        binding.value.text = item.value
        binding.tvAbstract.text = item.desc
        binding.level.text = item.levelStr
        binding.tips.text = item.tips

        // CO gets a different unit string from every other pollutant.
        binding.unit.text = if (item.name == "CO") "mg/m\u00B3" else "\u03BCg/m\u00B3"
    }
}
