/*
 * A full-width sheet anchored to the bottom of the screen that shows a title, definition,
 * interpretation, tips and two optional images. The binding is inflated at construction, so each
 * property writes straight into its view and can be set before or after show; the set* functions
 * forward to those properties. onCreate only configures the window and attaches the layout, which
 * may already be filled in.
 */
package com.zallarel.components.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.zallarel.components.R
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.databinding.BottomTipsLayoutBinding

class BottomTips(context: Context) : Dialog(context) {

    /**
     * Inflated eagerly rather than in onCreate, so property setters never touch an uninitialized
     * binding.
     */
    private var binding: BottomTipsLayoutBinding = BottomTipsLayoutBinding.inflate(LayoutInflater.from(context))

    // Java-style setters for callers that use them; setTitle here wins over Dialog.setTitle.
    fun setTitle(title: String?) { this.title = title.orEmpty() }
    fun setDefinition(definition: String) { this.definition = definition }
    fun setInterpretation(interpretation: String) { this.interpretation = interpretation }
    fun setTips(tips: String) { this.tips = tips }
    fun setImage(image: Int) { this.image = image }
    fun setPrecipitationImage(image: Int) { precipitationImage = image }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, because Android throws if
        // content has already been added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setGravity(Gravity.BOTTOM)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.bottom_tips_background)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Limit the scrollable area to 70% of the screen height
        binding.scrollView.maxHeight(DensityUtil.screenHeight(context)/10*7)

    }

    /**
     * JvmName renames the generated setters to assign*, because a property setter setTitle(String)
     * would clash on the JVM with the explicit setTitle(String?) above. The same applies to each
     * property below, and each getter reads back whatever text the view currently shows.
     */
    @set:JvmName("assignTitle")
    var title: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }
    @set:JvmName("assignDefinition")
    var definition: String
        get() {
            return binding.definition.text.toString()
        }
        set(value) {
            binding.definition.text = value
        }
    @set:JvmName("assignInterpretation")
    var interpretation: String
        get() {
            return binding.interpretation.text.toString()
        }
        set(value) {
            binding.interpretation.text = value
        }

    @set:JvmName("assignTips")
    var tips: String
        get() {
            return binding.tips.text.toString()
        }
        set(value) {
            binding.tips.text = value
        }

    /**
     * Assigning a drawable resource ID loads it into the altitude table view and makes that view
     * visible; no setter here hides it again.
     */
    @set:JvmName("assignImage")
    var image: Int
        get() = 0
        set(value) {
            binding.altitudeTable.setImageResource(value)
            binding.altitudeTable.visibility = View.VISIBLE
        }
    /**
     * Follows the same pattern as image, but targets the precipitation table view.
     */
    @set:JvmName("assignPrecipitationImage")
    var precipitationImage: Int
        get() = 0
        set(value) {
            binding.precipitationTable.setImageResource(value)
            binding.precipitationTable.visibility = View.VISIBLE
        }



}
