/*
 * Builds an outlined text button from the stroke_button layout. A GradientDrawable supplies the
 * fill, the corner radius and a stroke whose width and color come from the StrokeButton
 * attributes, defaulting to 1 through dip2px and #51CFA5 over a transparent fill. The label takes
 * its text and color from attributes, and the text color falls back to the default stroke color.
 * Touches dim the fill, restore it on up or cancel, and click only for presses under 1000 ms.
 */
package com.zallarel.components.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zallarel.components.R
import com.zallarel.components.compatible.DensityUtil

class StrokeButton(context: Context, attrs: AttributeSet?): RelativeLayout(context, attrs), View.OnTouchListener  {
    private val DEFAULT_RADIUS = DensityUtil.dip2px(context!!, 6F).toFloat()
    private var bkgColor: Int = Color.parseColor("#00ffffff")
    private var downTime: Long = 0
    private var strokeWidth: Float = DensityUtil.dip2px(context, 1F).toFloat()
    private var strokeColor = Color.parseColor("#51CFA5")
    private var textSize: Float = DensityUtil.sp2px(context, 16F).toFloat()

    private lateinit var text: TextView
    var gradientDrawable: GradientDrawable = GradientDrawable()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StrokeButton)

        // 圆角
        val radius = ta?.getDimension(R.styleable.StrokeButton_radius, DEFAULT_RADIUS) ?: DEFAULT_RADIUS
        // 背景颜色
        bkgColor = ta?.getColor(R.styleable.StrokeButton_backgroundColor, bkgColor) ?: bkgColor
        // 按钮文字
        val label = ta?.getString(R.styleable.StrokeButton_text)
        // Read before strokeColor takes its attribute value, so a missing text_color yields
        // #51CFA5 even when strokeColor is set.
        val textColor = ta?.getColor(R.styleable.StrokeButton_text_color, strokeColor)
        textSize = ta?.getDimension(R.styleable.StrokeButton_text_size, textSize) ?: textSize

        // 设置控件的背景颜色
        gradientDrawable.setColor(bkgColor)
        if (radius != 0F) {
            gradientDrawable.cornerRadius = radius
        }
        // 设置stroke
        strokeWidth = ta?.getDimension(R.styleable.StrokeButton_strokeWidth, strokeWidth) ?: strokeWidth
        strokeColor = ta?.getColor(R.styleable.StrokeButton_strokeColor, strokeColor) ?: strokeColor
        // The width is truncated to whole pixels; anything under 1, such as 0.6, gives 0 and no
        // stroke is drawn.
        if (strokeWidth.toInt() != 0) {
            gradientDrawable.setStroke(strokeWidth.toInt(), strokeColor)
        }

        ta?.recycle()

        // 渲染当前的试图
        LayoutInflater.from(context).inflate(R.layout.stroke_button, this)
        text =  findViewById(R.id.label)

        // 渲染
        setBackground(gradientDrawable)
        text.text = label
        text.setTextColor(textColor!!)

        // 设置 OnTouchListener 方便处理
        setOnTouchListener(this)
    }

    /**
     * Consumes every event so the view keeps the gesture; clicks are raised in onTouchUp.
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
                gradientDrawable.setColor(bkgColor)
            }
            else -> false
        }

        return true
    }


    fun onTouchDown() {
        downTime = System.currentTimeMillis()
        val alpha = Color.alpha(bkgColor)
        val red = Color.red(bkgColor)
        val green = Color.green(bkgColor)
        val blue = Color.blue(bkgColor)
        // Only the fill is dimmed; the stroke set in init keeps its full color while pressed.
        gradientDrawable.setColor(Color.argb(alpha / 2, red, green, blue))
    }

    fun onTouchUp() {
        // 恢复背景颜色
        gradientDrawable.setColor(bkgColor)

        val timeUp = System.currentTimeMillis()
        // An up 1000 ms or more after the down skips the click; downTime is still advanced.
        if (timeUp - downTime >= 1000) {
            downTime = timeUp
            return
        }
        downTime = timeUp

        if (hasOnClickListeners()) performClick()
    }
}
