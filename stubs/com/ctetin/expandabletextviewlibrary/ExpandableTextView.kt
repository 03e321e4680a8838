// Stand-in for the ExpandableTextView library (com.ctetin.expandabletextviewlibrary.ExpandableTextView): a TextView that shows its content cut to a few lines ending in the expand label, and toggles to the full text on a tap.
package com.ctetin.expandabletextviewlibrary

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import com.zallarel.weather.R

class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private val collapsedLines: Int
    private val expandColor: Int
    private var content = ""
    private var expandString = ""
    private var expanded = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        collapsedLines = a.getInt(R.styleable.ExpandableTextView_etv_maxLines, 4)
        expandColor = a.getColor(R.styleable.ExpandableTextView_etv_expandColor, 0xFF1E88E5.toInt())
        a.recycle()
        setOnClickListener {
            expanded = !expanded
            render()
        }
    }

    fun setContent(content: String?) {
        this.content = content ?: ""
        expanded = false
        render()
    }

    fun setExpandString(expandString: String) {
        this.expandString = expandString
        render()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) post { render() }
    }

    /**
     * Only a plain cut of the text plus the expand label is built here. The library's view can
     * also make links and mentions clickable and show a collapse label once expanded, and this
     * stub never does either.
     */
    private fun render() {
        val available = width - paddingLeft - paddingRight
        if (expanded || available <= 0) {
            text = content
            return
        }
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, paint, available).build()
        if (layout.lineCount <= collapsedLines) {
            text = content
            return
        }
        val suffix = "…$expandString"
        val room = (available - paint.measureText(suffix)).coerceAtLeast(0f)
        val start = layout.getLineStart(collapsedLines - 1)
        var end = layout.getOffsetForHorizontal(collapsedLines - 1, room)
        // the nearest offset may overshoot by part of a character
        while (end > start && paint.measureText(content, start, end) > room) end--
        text = SpannableStringBuilder(content.substring(0, end).trimEnd()).append("…")
            .append(expandString, ForegroundColorSpan(expandColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
