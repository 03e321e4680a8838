/*
 * Builds a button from the components_button layout, with an icon to the left of a label, over a
 * rounded GradientDrawable. Its fill color, radius, icon, text, text color and text size come from
 * the ButtonWithLeftIconStyle attributes. The view is its own touch listener and consumes every
 * event: a down halves the fill alpha and stamps downTime, an up or cancel restores bkgColor, and
 * only an up within 1000 ms of the down fires performClick. downTime is the only state the two
 * handlers share.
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
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zallarel.components.R
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider

class ButtonWithLeftIcon(context: Context, attrs: AttributeSet?): RelativeLayout(context, attrs), View.OnTouchListener {
    private var radius: Float = 0f
    /**
     * Fallback corner radius, 4 through dip2px, used when the radius attribute is absent.
     */
    private val default_radius = DensityUtil.dip2px(context!!, 4F).toFloat()
    private var bkgColor: Int = 0
    private var downTime: Long = 0
    private var strokeWidth: Float? = null
    private val TEXT_SIZE = DensityUtil.dip2px(context!!, 16F).toFloat()
    private var strokeColor: Int? = null

    private lateinit var text: TextView
    private lateinit var leftIcon: ImageView
    /**
     * Public, but the touch handlers reset its color to bkgColor after each press, so a color set
     * on it directly does not outlast a tap.
     */
    var gradientDrawable: GradientDrawable = GradientDrawable()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ButtonWithLeftIconStyle)

        // 圆角
        radius = ta?.getDimension(R.styleable.ButtonWithLeftIconStyle_radius, default_radius) ?: default_radius
        // 背景颜色
        bkgColor = ResourceProvider.getColor(context, R.color.white)
        bkgColor = ta?.getColor(R.styleable.ButtonWithLeftIconStyle_backgroundColor, bkgColor) ?: bkgColor
        // 左边icon的图片
        val icon = ta?.getDrawable(R.styleable.ButtonWithLeftIconStyle_left_icon)
        val label = ta?.getString(R.styleable.ButtonWithLeftIconStyle_text)
        val textColor = ta?.getColor(R.styleable.ButtonWithLeftIconStyle_text_color, 0)
        // Without a text_size attribute the label is TEXT_SIZE, 16dp.
        val textSize = ta?.getDimensionPixelSize(R.styleable.ButtonWithLeftIconStyle_text_size, TEXT_SIZE.toInt())

        // 设置控件的背景颜色
        gradientDrawable.setColor(bkgColor)
        if (radius != 0F) {
            gradientDrawable.cornerRadius = radius
        }
        ta?.recycle()

        // 渲染当前的试图
        LayoutInflater.from(context).inflate(R.layout.components_button, this)

        leftIcon = findViewById(R.id.leftIcon)
        text =  findViewById(R.id.label)

        // 渲染
        setBackground(gradientDrawable)
        text.text = label
        // A missing text_color falls back to 0, which is a fully transparent color.
        text.setTextColor(textColor!!)
        // getDimensionPixelSize already returns pixels, so the size is applied in px units to
        // avoid scaling it twice.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize!!.toFloat())
        leftIcon.setImageDrawable(icon)

        // 设置 OnTouchListener 方便处理
        setOnTouchListener(this)
    }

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
        // With a white background, 0xFFFFFFFF, alpha 255 becomes 127, so the pressed fill is half
        // transparent; a color with alpha 0 shows no change.
        gradientDrawable.setColor(Color.argb(alpha / 2, red, green, blue))
    }

    fun onTouchUp() {
        // 恢复背景颜色
        gradientDrawable.setColor(bkgColor)

        val timeUp = System.currentTimeMillis()
        // A press of 1000 ms or longer is not a click: down at 5000 and up at 5800 clicks, but up
        // at 6000 does not.
        if (timeUp - downTime >= 1000) {
            downTime = timeUp
            return
        }
        downTime = timeUp

        if (hasOnClickListeners()) performClick()
    }
}
