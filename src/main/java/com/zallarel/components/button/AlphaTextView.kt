package com.zallarel.components.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Dims to half opacity while pressed, and to 0.3 while disabled.
 */
class AlphaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        alpha = if (!isEnabled) 0.3f else if (isPressed) 0.5f else 1f
    }
}
