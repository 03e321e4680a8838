/*
 * Shows up to four remote images in a row of five inflated ImageViews, choosing which slots are
 * visible from the number of URLs given. setUrls first calls showIv to set every slot's
 * visibility, then hands each URL to showImg for its slot. showImg loads through Glide and keeps
 * the last loaded URL in the view's tag, so binding the same list again does not reload unchanged
 * images. The slot order is fixed: one URL uses ivA, two use ivA and ivB, three use ivA, ivB and
 * ivD, and four or more use ivA to ivD.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zallarel.weather.R

class MultiIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var ivA: ImageView
    private var ivB: ImageView
    private var ivC: ImageView
    private var ivD: ImageView
    private var ivE: ImageView

    /**
     * Inflates the layout with this view as parent, so the five ImageViews are looked up from the
     * inflated root.
     */
    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.layout_calendar_wear_icon, this)
        this.ivA = root.findViewById(R.id.iv_a)
        this.ivB = root.findViewById(R.id.iv_b)
        this.ivC = root.findViewById(R.id.iv_c)
        this.ivD = root.findViewById(R.id.iv_d)
        this.ivE = root.findViewById(R.id.iv_e)
    }

    fun setUrls(urls: List<String>?) {
        // Visibility is set before the null check, so a null or empty list still leaves only ivA
        // visible, and it loads nothing new.
        this.showIv(urls?.size ?: 0)
        if (urls == null) {
            return
        }
        if (urls.size == 1) {
            this.showImg(urls[0], this.ivA)
        } else if (urls.size == 2) {
            this.showImg(urls[0], this.ivA)
            this.showImg(urls[1], this.ivB)
        } else if (urls.size == 3) {
            this.showImg(urls[0], this.ivA)
            this.showImg(urls[1], this.ivB)
            this.showImg(urls[2], this.ivD)
        } else if (urls.size >= 4) {
            this.showImg(urls[0], this.ivA)
            this.showImg(urls[1], this.ivB)
            this.showImg(urls[2], this.ivC)
            this.showImg(urls[3], this.ivD)
        }

    }

    /**
     * A null URL returns before the tag is touched, so the slot keeps whatever it showed before.
     */
    private fun showImg(url: String?, iv: ImageView) {
        if (url == null) {
            return
        }
        // The tag holds the URL last loaded into this ImageView. A recycled row bound to the same
        // picture skips the Glide request and its placeholder flash.
        if (url == iv.tag as String?) {
            // 图片相同的情况不刷
            return
        }
        iv.tag = url
        Glide.with(this.context).load(url).placeholder(R.drawable.img_placeholder).into(iv)
    }

    /**
     * 应该显示的图标
     */
    private fun showIv(size: Int) {
        // Sizes 0 and 1 share this branch, so ivA is always visible, even when there are no URLs.
        if (size <= 1) {
            this.ivA.visibility = View.VISIBLE
            this.ivB.visibility = View.GONE
            this.ivC.visibility = View.GONE
            this.ivD.visibility = View.GONE
            this.ivE.visibility = View.GONE
        } else if (size == 2) {
            this.ivA.visibility = View.VISIBLE
            this.ivB.visibility = View.VISIBLE
            this.ivC.visibility = View.GONE
            this.ivD.visibility = View.GONE
            this.ivE.visibility = View.GONE
        } else if (size == 3) {
            this.ivA.visibility = View.VISIBLE
            this.ivB.visibility = View.VISIBLE
            this.ivC.visibility = View.GONE
            this.ivD.visibility = View.VISIBLE
            this.ivE.visibility = View.GONE
        } else if (size == 4) {
            this.ivA.visibility = View.VISIBLE
            this.ivB.visibility = View.VISIBLE
            this.ivC.visibility = View.VISIBLE
            this.ivD.visibility = View.VISIBLE
            this.ivE.visibility = View.GONE
        } else {
            this.ivA.visibility = View.VISIBLE
            this.ivB.visibility = View.VISIBLE
            this.ivC.visibility = View.VISIBLE
            this.ivD.visibility = View.VISIBLE
            this.ivE.visibility = View.VISIBLE
        }
    }


}
