/*
 * Displays text with font padding turned off, and pulls each line's ascent and descent in toward
 * the glyph bounds of the whole text. Every constructor disables includeFontPadding. Every setText
 * call goes through getCustomText, which measures the text once with the current paint and wraps
 * it in a SpannableStringBuilder carrying a LineHeightSpan. Android then calls that span for each
 * line, and it rewrites the line's metrics so the line is about as tall as the larger of the text
 * size and the measured glyph height.
 */
package com.zallarel.weather.today

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ExcludeFontPaddingTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        includeFontPadding = false
    }

    constructor(
        context: Context,
        attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        includeFontPadding = false
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(getCustomText(text), type)
    }

    fun getCustomText(text: CharSequence?): SpannableStringBuilder? {
        if (text != null) {
            val textBounds = Rect()
            // The bounds are measured once, here, with the paint's text size and typeface at this
            // moment. They are relative to the baseline, so top is usually negative, and the span
            // below keeps using these same numbers for every line.
            paint.getTextBounds(text.toString(), 0, text.length, textBounds)
            val spannableStringBuilder = SpannableStringBuilder(text)
            // Shrinks the line metrics toward the measured glyph bounds to drop the font padding
            spannableStringBuilder.setSpan(
                object : LineHeightSpan {
                    override fun chooseHeight(
                        sequence: CharSequence,
                        start: Int,
                        end: Int,
                        spanstartv: Int,
                        lineHeight: Int,
                        fm: Paint.FontMetricsInt
                    ) {
                        // originDescent is the full metric height of the line. newHeight is the
                        // target height. ascentAdd and descentAdd are the empty gaps above and
                        // below the glyphs.
                        val originDescent = fm.descent - fm.ascent
                        val originHeight = textSize
                        val newHeight =
                            max(originHeight.toInt(), textBounds.bottom - textBounds.top)
                        val ascentAdd = abs(fm.ascent - textBounds.top)
                        val descentAdd = fm.descent - textBounds.bottom
                        val adjustHeight = min(ascentAdd, descentAdd)
                        val perHeight = (originDescent - newHeight) / 2
                        // If removing half the excess from each side stays inside the smaller gap,
                        // both sides are trimmed evenly. Otherwise the side with the tighter gap
                        // is pinned to the glyph edge and the other side is set newHeight away.
                        // Example: ascent -50, descent 14, textSize 48 and bounds -40..10 give
                        // newHeight 50, gaps 10 and 4, and perHeight 7. Since 7 is not below 4 and
                        // 10 is not below 4, descent becomes 10 and ascent becomes -40.
                        if (perHeight < adjustHeight) {
                            fm.ascent += perHeight
                            fm.descent -= perHeight
                        } else {
                            if (ascentAdd < descentAdd) {
                                fm.ascent = textBounds.top
                                fm.descent = fm.ascent + newHeight
                            } else {
                                fm.descent = textBounds.bottom
                                fm.ascent = fm.descent - newHeight
                            }
                        }
                    }
                },
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableStringBuilder
        }
        // Null text is passed on to TextView unchanged and gets no span.
        return null
    }
}
