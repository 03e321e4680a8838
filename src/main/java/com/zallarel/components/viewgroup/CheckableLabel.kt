/*
 * A RelativeLayout that inflates its own child layout, shows a tag background and acts as a
 * Checkable whose checked flag feeds the drawable state. Every constructor runs initView, so the
 * binding and background are in place before setText or any state change. Whether the change comes
 * from toggle or from setChecked, it goes through setChecked. That method refreshes the drawable
 * state only when the value really changes, and onCreateDrawableState then adds state_checked for
 * the background to react to.
 */
package com.zallarel.components.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout

import com.zallarel.components.R
import com.zallarel.components.databinding.CheckableLabelLayoutBinding

class CheckableLabel:RelativeLayout,Checkable {

    /**
     * Assigned in initView, which every constructor calls, so it is set before any public method
     * can run.
     */
    lateinit var binding: CheckableLabelLayoutBinding
    constructor(context: Context):super(context){
        initView()
    }
    constructor(context: Context, attrs: AttributeSet):super(context,attrs){
        initView()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr:Int):super(context,attrs,defStyleAttr){
        initView()
    }

    fun setText(str:String) {
        binding.content.text=str
    }

    fun initView() {
        binding= CheckableLabelLayoutBinding.inflate(LayoutInflater.from(context), this,true)
        setBackgroundResource(R.drawable.tag_bg)
    }
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to append state_checked.
        val drawableState= super.onCreateDrawableState(extraSpace+1)
        if(isChecked){
            View.mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_checked));
        }
        return drawableState
    }

    var mChecked=false
    override fun setChecked(checked: Boolean) {
        // Repeated values return early, so the drawable state is rebuilt only on a real change.
        if(checked==mChecked){
            return
        }
        mChecked=checked
        Log.i("XXX", "--->checked: ${checked}  $this")
        // This leads to onCreateDrawableState, which reads mChecked.
        refreshDrawableState();
    }

    override fun isChecked() =mChecked

    override fun toggle() {
        // The Kotlin property assignment calls setChecked, so the change-only refresh still
        // applies.
        isChecked=!isChecked
    }
}
