/*
 * Builds a button from the button_right_icon layout, with a label and a right-side icon over a
 * rounded GradientDrawable, configured from ButtonWithRightIconStyle attributes. No text size is
 * read, so the label keeps whatever size the layout gives it. As its own touch listener it takes
 * every event: a down dims the fill to half alpha and records downTime, an up or cancel restores
 * bkgColor, and an up clicks only if the press lasted under 1000 ms.
 */
package com.zallarel.components.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zallarel.components.R
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider

class ButtonWithRightIcon(context: Context, attrs: AttributeSet?): RelativeLayout(context, attrs), View.OnTouchListener {
    private var radius: Float = 0f
    /**
     * Default radius of 4 through dip2px. An explicit radius of 0 leaves square corners, because
     * the drawable's radius is then never set.
     */
    private val default_radius = DensityUtil.dip2px(context!!, 4F).toFloat()
    private var bkgColor: Int = 0
    /**
     * Set on each down and each up; onTouchUp subtracts it from the current time to decide between
     * a click and a long press.
     */
    private var downTime: Long = 0
    private var strokeWidth: Float? = null
    private var strokeColor: Int? = null

    private lateinit var text: TextView
    private lateinit var rightIcon: ImageView
    var gradientDrawable: GradientDrawable = GradientDrawable()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ButtonWithRightIconStyle)

        // 圆角
        radius = ta?.getDimension(R.styleable.ButtonWithRightIconStyle_radius, default_radius) ?: default_radius
        // 背景颜色
        bkgColor = ResourceProvider.getColor(context, R.color.white)
        bkgColor = ta?.getColor(R.styleable.ButtonWithRightIconStyle_backgroundColor, bkgColor) ?: bkgColor
        // 右边icon的图片
        val icon = ta?.getDrawable(R.styleable.ButtonWithRightIconStyle_right_icon)
        val label = ta?.getString(R.styleable.ButtonWithRightIconStyle_text)
        val textColor = ta?.getColor(R.styleable.ButtonWithRightIconStyle_text_color, 0)

        // 设置控件的背景颜色
        gradientDrawable.setColor(bkgColor)
        if (radius != 0F) {
            gradientDrawable.cornerRadius = radius
        }
        ta?.recycle()

        // 渲染当前的试图
        LayoutInflater.from(context).inflate(R.layout.button_right_icon, this)

        rightIcon = findViewById(R.id.rightIcon)
        text =  findViewById(R.id.label)

        // 渲染
        setBackground(gradientDrawable)
        text.text = label
        // Without text_color this is 0, which is fully transparent.
        text.setTextColor(textColor!!)
        rightIcon.setImageDrawable(icon)

        // 设置 OnTouchListener 方便处理
        setOnTouchListener(this)
    }

    /**
     * Returning true for all events, including moves, keeps the gesture on this view. The standard
     * click path is bypassed, so clicks come only from onTouchUp.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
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
        gradientDrawable.setColor(Color.argb(alpha / 2, red, green, blue))
    }

    fun onTouchUp() {
        // 恢复背景颜色
        gradientDrawable.setColor(bkgColor)

        val timeUp = System.currentTimeMillis()
        // Example: a down at 2000 ms and an up at 2999 ms give 999 and click; an up at 3000 ms
        // gives 1000 and returns early.
        if (timeUp - downTime >= 1000) {
            downTime = timeUp
            return
        }
        downTime = timeUp

        if (hasOnClickListeners()) performClick()
    }
}
