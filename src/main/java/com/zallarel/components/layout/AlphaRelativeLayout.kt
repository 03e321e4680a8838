package com.zallarel.components.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A pressable container: dims to half opacity while pressed, and to 0.3 while disabled.
 */
class AlphaRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        alpha = if (!isEnabled) 0.3f else if (isPressed) 0.5f else 1f
    }
}
