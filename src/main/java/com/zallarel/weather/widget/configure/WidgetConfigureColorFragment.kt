/*
 * Shows a grid of widget background color options, a seek bar for alpha and a radio group for dark
 * or light font, and reports each choice to one registered listener. The optional widget model is
 * read from the arguments in onCreate. When the view is created, initView wires the listeners and
 * adapter, initObserver subscribes to the view model's option list, and initData asks the view
 * model to load it. When the list arrives, the selection and seek bar are restored from the model
 * and the starting color and alpha are sent to the listener.
 */
package com.zallarel.weather.widget.configure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.zallarel.weather.R
import com.zallarel.weather.databinding.FragmentWidgetConfigureColorBinding
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.widget.WidgetItemModel
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class WidgetConfigureColorFragment : Fragment() {
    private val TAG = "WidgetConfigureColorFragment"
    lateinit var mBinding : FragmentWidgetConfigureColorBinding
    private val mViewModel : WidgetConfigureColorViewModel by viewModels()
    /**
     * Same list instance the adapter is given, so the observer refills it in place and then
     * notifies the adapter.
     */
    private val colorOptionList = mutableListOf<WidgetConfigureColorOptionModel>()
    private var widgetConfigureColorOptionAdapter : WidgetConfigureColorOptionAdapter? = null

    private var widgetModel : WidgetItemModel? = null
    private var onColorChangedListener : OnColorChangedListener? = null

    /**
     * Index of the selected option, which the seek bar and option-click callbacks read to get the
     * current color.
     */
    private var selectionPosition = 0
    /**
     * Alpha as a percentage from 0 to 100; with no widget model it stays 50, which is reported as
     * 0.5.
     */
    private var progress = 50f

    companion object{
        const val EXTRA_MODEL = "extra_model"
        /**
         * A null model is allowed, and then the default color and alpha are used.
         */
        fun newInstance(widgetModel: WidgetItemModel?) = WidgetConfigureColorFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_MODEL, widgetModel)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            widgetModel = it.getParcelable<WidgetItemModel>(EXTRA_MODEL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        mBinding = FragmentWidgetConfigureColorBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it creates the adapter the observer notifies, and
        // initData starts the load last.
        initView()
        initObserver()
        initData()
    }

    private fun initObserver() {
        mViewModel.optionObserve.observe(viewLifecycleOwner){
            colorOptionList.clear()
            colorOptionList.addAll(it)
            colorOptionList.last().selected = true // 推荐的颜色默认为最后一个
            selectionPosition = colorOptionList.lastIndex
            widgetModel?.apply {
                val widgetColor = widgetColor
                val widgetAlpha = widgetAlpha
                for (index in 0 until colorOptionList.size){
                    // Exact match on the color int; if no option matches, the last option stays
                    // selected.
                    if(widgetColor == colorOptionList[index].color){
                        // only one option stays selected
                        colorOptionList[selectionPosition].selected = false
                        colorOptionList[index].selected = true
                        selectionPosition = index
                        break
                    }
                }
                // The model stores alpha as a fraction, for example 0.8 becomes progress 80.
                progress = widgetAlpha * 100
            }
            mBinding.seekbar.setProgress(progress)
            widgetConfigureColorOptionAdapter?.notifyDataSetChanged()
            // Sends the restored color and alpha at once, so the listener has a value before the
            // user interacts.
            onColorChangedListener?.colorChanged(colorOptionList[selectionPosition].color,mBinding.seekbar.progress.toFloat() / 100)
        }
    }

    private fun initData() {
        context?.apply {
            mViewModel.loadWidgetConfigureColorOption(this)
        }
        Logger.e(TAG,"$widgetModel")
    }

    private fun initView() {
        mBinding.seekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                // Every seek movement reports the selected color with the alpha scaled back down,
                // for example progress 30 gives 0.3.
                onColorChangedListener?.colorChanged(colorOptionList[selectionPosition].color,mBinding.seekbar.progress.toFloat() / 100)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
        })
        mBinding.textColorRadioGrop.setOnCheckedChangeListener { _, id ->
            onColorChangedListener?.fontThemChange(id == R.id.radioBlack)
        }
        widgetModel?.let{
            // Only a dark font changes the radio group here; otherwise the layout's default check
            // is left as it is.
            if(it.isDarkFont){
                mBinding.textColorRadioGrop.check(R.id.radioBlack)
            }
        }

        widgetConfigureColorOptionAdapter = WidgetConfigureColorOptionAdapter(colorOptionList).apply {
            setOnColorOptionClickListener(object : WidgetConfigureColorOptionAdapter.OnColorOptionClickListener{
                override fun onOptionClick(position: Int) {
                    // Finds the previous selection by its flag, and does nothing if no option is
                    // flagged.
                    val model = colorOptionList.firstOrNull { it.selected } ?: return
                    val index = if(colorOptionList.indexOf(model) < 0) 0 else colorOptionList.indexOf(model)
                    model.selected = false

                    colorOptionList[position].selected = true
                    selectionPosition = position
                    // Redraws only the row that was deselected and the row that was chosen.
                    notifyItemChanged(index)
                    notifyItemChanged(position)
                    onColorChangedListener?.colorChanged(colorOptionList[position].color,mBinding.seekbar.progress.toFloat() / 100)
                }
            })
        }
        mBinding.rvWidgetColorOption.apply {
            // Six columns per row.
            layoutManager = GridLayoutManager(activity,6)
            adapter = widgetConfigureColorOptionAdapter
            // Turned off so notifyItemChanged redraws rows without the default change animation.
            itemAnimator = null
        }
    }

    /**
     * 设置颜色回调
     */
    fun setColorChangedListener(onColorChangedListener: OnColorChangedListener){
        // Only one listener is held, so each call replaces the previous one.
        this.onColorChangedListener = onColorChangedListener
    }

    /**
     * 颜色改变回调
     */
    interface OnColorChangedListener{
        /**
         * 颜色改变回调
         */
        fun colorChanged(@ColorInt color : Int,alpha : Float)

        /**
         * 主题改变回调
         */
        fun fontThemChange(isDarkFont : Boolean)
    }

}
