/*
 * Builds a text-only button from the stroke_button layout over a rounded GradientDrawable. It
 * reads radius, fill color, label, text color and text size from the SolidButton attributes, with
 * defaults of 6 through dip2px, a transparent fill, white text and 16 through sp2px. On touch, a
 * down halves the fill alpha, an up or cancel restores it, and only an up under 1000 ms after the
 * down calls performClick.
 */
package com.zallarel.components.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zallarel.components.R
import com.zallarel.components.compatible.DensityUtil

class SolidButton(context: Context, attrs: AttributeSet?): RelativeLayout(context, attrs), View.OnTouchListener  {
    private val DEFAULT_RADIUS = DensityUtil.dip2px(context!!, 6F).toFloat()
    /**
     * Alpha 00 is fully transparent, so without a backgroundColor attribute the pressed state,
     * alpha 0/2 = 0, shows no change.
     */
    private var bkgColor: Int = Color.parseColor("#00ffffff")
    private var textSize: Float = DensityUtil.sp2px(context, 16F).toFloat()
    private var textColor = Color.parseColor("#FFFFFF")
    private var downTime: Long = 0

    private lateinit var text: TextView
    var gradientDrawable: GradientDrawable = GradientDrawable()

    /**
     * Needs the label view found in init, which has always run once the constructor returns.
     */
    fun setText(_text: String) {
        text.text = _text
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SolidButton)

        // 圆角
        val radius = ta?.getDimension(R.styleable.SolidButton_radius, DEFAULT_RADIUS) ?: DEFAULT_RADIUS
        // 背景颜色
        bkgColor = ta?.getColor(R.styleable.SolidButton_backgroundColor, bkgColor) ?: bkgColor
        // 按钮文字
        val label = ta?.getString(R.styleable.SolidButton_text)
        // text color
        textColor = ta?.getColor(R.styleable.SolidButton_text_color, textColor) ?: textColor
        // getDimension returns pixels, which is why the size is later applied with
        // COMPLEX_UNIT_PX.
        textSize = ta?.getDimension(R.styleable.SolidButton_text_size, textSize) ?: textSize

        // 设置控件的背景颜色
        gradientDrawable.setColor(bkgColor)
        if (radius != 0F) {
            gradientDrawable.cornerRadius = radius
        }

        ta?.recycle()

        // 渲染当前的试图
        LayoutInflater.from(context).inflate(R.layout.stroke_button, this)
        text =  findViewById(R.id.label)

        // 渲染
        setBackground(gradientDrawable)
        text.text = label
        text.setTextColor(textColor)
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // 设置 OnTouchListener 方便处理
        setOnTouchListener(this)
    }

    /**
     * The result is always true, so every event is consumed whether or not a branch matches.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                onTouchDown()
            }
            MotionEvent.ACTION_UP -> {
                onTouchUp()
            }
            MotionEvent.ACTION_CANCEL -> {
                // 恢复背景颜色
                gradientDrawable.setColor(bkgColor)
            }
        }
        return true
    }


    fun onTouchDown() {
        downTime = System.currentTimeMillis()
        val alpha = Color.alpha(bkgColor)
        val red = Color.red(bkgColor)
        val green = Color.green(bkgColor)
        val blue = Color.blue(bkgColor)
        gradientDrawable.setColor(Color.argb(alpha / 2, red, green, blue))
    }

    fun onTouchUp() {
        // 恢复背景颜色
        gradientDrawable.setColor(bkgColor)

        val timeUp = System.currentTimeMillis()
        // Long presses do not click, and downTime is updated on both paths so the next gesture
        // starts fresh.
        if (timeUp - downTime >= 1000) {
            downTime = timeUp
            return
        }
        downTime = timeUp

        if (hasOnClickListeners()) performClick()
    }
}
