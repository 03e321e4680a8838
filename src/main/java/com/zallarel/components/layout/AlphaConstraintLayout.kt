package com.zallarel.components.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A pressable container: dims to half opacity while pressed, and to 0.3 while disabled.
 */
class AlphaConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        alpha = if (!isEnabled) 0.3f else if (isPressed) 0.5f else 1f
    }
}
