/*
 * Builds a card whose rounded, optionally stroked background, text, text colour and left icon come
 * from the EarlyWarningAttrs XML attributes at inflation time. The constructor fills one shared
 * GradientDrawable and then inflates the child layout, so the setters below can only run on a
 * fully built card. setRadius edits that shared drawable, while setBkgColor paints the left
 * container with a new drawable instead. The card turns half transparent while pressed, but only
 * when it has a click listener.
 */
package com.zallarel.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider

class EarlyWarningCard : RelativeLayout {

    var gradientDrawable: GradientDrawable
    private var strokeWidth: Float?
    private var strokeColor: Int?
    private var bkgColor = 0
    private var radius = 0f
    private val default_radius: Float
    private lateinit var leftContainer: ConstraintLayout
    private lateinit var leftIcon: ImageView
    private lateinit var text: TextView

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // The constructor needs a non-null context; the 17dp default applies only when the radius
        // attribute is absent.
        default_radius = DensityUtil.dip2px(context!!, 17f).toFloat()
        gradientDrawable = GradientDrawable()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EarlyWarningAttrs)
        radius = typedArray?.getDimension(
            R.styleable.EarlyWarningAttrs_radius,
            default_radius
        ) ?: default_radius

        bkgColor = typedArray?.getColor(
            R.styleable.EarlyWarningAttrs_backgroundColor,
            ResourceProvider.getColor(context, R.color.white)
        ) ?: ResourceProvider.getColor(context, R.color.white)
        val leftDrawable = typedArray?.getDrawable(R.styleable.EarlyWarningAttrs_left_icon)
        val textStr = typedArray?.getString(R.styleable.EarlyWarningAttrs_text)
        // An absent text_color yields 0, a fully transparent ARGB colour.
        val textColor = typedArray?.getColor(R.styleable.EarlyWarningAttrs_text_color, 0)

        //支持shape
        gradientDrawable.setColor(bkgColor)
        // A radius of 0 leaves the drawable's square corners untouched.
        if (radius != 0f) {
            gradientDrawable.cornerRadius = radius
        }
        //添加描边
        strokeWidth = typedArray?.getDimension(
            R.styleable.EarlyWarningAttrs_strokeWidth, 0f
        )
        strokeColor = typedArray?.getColor(R.styleable.EarlyWarningAttrs_strokeColor, 0)
        // The stroke is added unless its width truncates to 0 px, so 0.6px draws nothing while
        // 1.4px draws a 1px stroke in the strokeColor, which defaults to 0.
        if (!(strokeWidth != null && strokeWidth!!.toInt() == 0)) {
            gradientDrawable.setStroke(strokeWidth!!.toInt(), strokeColor!!)
        }
        // Recycled only after every attribute above has been read from the array.
        typedArray?.recycle()

        // Inflating into this view attaches the children, so the findViewById lookups below only
        // work after this call.
        LayoutInflater.from(context).inflate(R.layout.components_earlywarning_view_layout, this)
        leftContainer = findViewById(R.id.left_layout)
        leftIcon = findViewById(R.id.leftIcon)
        text = findViewById(R.id.label)

        background = gradientDrawable

        text.text = textStr
        text.setTextColor(textColor!!)
        leftIcon.setImageDrawable(leftDrawable)
    }


    fun setIcon(resId: Int) {
        leftIcon.setImageResource(resId)
    }

    fun setText(text: String) {
        this.text.text = text
    }

    /**
     * The size is in dp, so unlike sp it ignores the user's font scale.
     */
    fun setTextSize(textSize: Float) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
    }

    /**
     * Width and height are in pixels, and nothing changes when the icon has no layout params yet.
     */
    fun setIconSize(width: Int, height: Int) {
        val params = leftIcon.layoutParams
        if (params != null) {
            params.width = width
            params.height = height
            leftIcon.layoutParams = params
        }
    }

    /**
     * A fresh drawable with the current radius goes on the left container, not the card, and a
     * later setRadius does not reshape it.
     */
    fun setBkgColor(bkgColor: Int) {
        this.bkgColor = bkgColor
        val shape = GradientDrawable()
        shape.cornerRadius = radius
        shape.setColor(bkgColor)
        leftContainer.background = shape
    }

    /**
     * Changes only the corners of the shared drawable and keeps its colour and stroke.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
        gradientDrawable.cornerRadius = radius
        background = gradientDrawable
    }

    /**
     * Alpha drops to 0.5 on press and returns to 1.0 on release or cancel; super still handles the
     * click itself.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (hasOnClickListeners() && isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> alpha = 1.0f
                else -> {
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
