/*
 * A ScrollView whose height can be capped. The cap comes from the maxHeight attribute or from
 * maxHeight(). When the cap is positive, onMeasure replaces the incoming height spec with an
 * AT_MOST spec of that size.
 */
package com.zallarel.components.viewgroup

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ScrollView

import com.zallarel.components.R

class FlexScrollView(context: Context?, attrs: AttributeSet?) : ScrollView(context, attrs) {
    private var mMaxHeight = 0

    init {
        val a: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.FlexScrollView)
        // The match_parent and wrap_content constants are negative, so they behave like no cap.
        mMaxHeight = a?.getLayoutDimension(R.styleable.FlexScrollView_maxHeight, 0) ?: 0
        a?.recycle()
    }

    fun maxHeight(maxHeight: Int) {
        mMaxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (mMaxHeight > 0)
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) else
                heightMeasureSpec
        );
    }
}
