/*
 * Adds Kotlin extension functions that set a TextView's colour or text through ResourceProvider,
 * rewrite a View's layout size, margins or top padding, and move a ViewPager2 to a page. Every
 * layout helper changes the view's current layout params in place and then assigns them back. The
 * functions at the end expose the same operations with the view as an ordinary first argument.
 * Each of them carries its own @JvmName because an extension function compiles to a JVM method
 * that takes its receiver as the first parameter, so otherwise both forms would have identical
 * signatures.
 */
package com.zallarel.weather.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.viewpager2.widget.ViewPager2
import com.zallarel.components.compatible.ResourceProvider

/**
 * View扩展工具类
 */
object ViewExtensionUtil {

    //***************************************************************************************
    // 通过ResourceProvider加载资源
    //***************************************************************************************

    /**
     * 设置字体颜色
     */
    fun TextView.setTextColorByProvider(context: Context, @ColorRes colorRes: Int) {
        // The colour comes from ResourceProvider.getColor with the given context, not from the
        // view's own resources.
        setTextColor(ResourceProvider.getColor(context, colorRes))
    }

    /**
     * 设置字体文本
     */
    fun TextView.setTextStringByProvider(context: Context, @StringRes strRes: Int) {
        text = ResourceProvider.getString(context, strRes)
    }


    //***************************************************************************************
    // 更新View的布局参数
    //***************************************************************************************

    /**
     * 动态修改View的宽度高度
     */
    fun View.updateViewWidthAndHeight(width: Int, height: Int) {
        // The view must already have layout params, as it does once it is in a parent or has been
        // given params. Assigning layoutParams back through setLayoutParams triggers
        // requestLayout; changing the fields alone would not lay the view out again.
        val lp = layoutParams
        lp.width = width
        lp.height = height
        layoutParams = lp
    }

    /**
     * 更新View的margin
     */
    fun View.updateViewMargin(leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int) {
        // Throws ClassCastException if the view's layout params do not extend MarginLayoutParams.
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = leftMargin
        lp.topMargin = topMargin
        lp.rightMargin = rightMargin
        lp.bottomMargin = bottomMargin
        layoutParams = lp
    }

    /**
     * 更新View的topMargin
     */
    fun View.updateViewTopMargin(topMargin: Int) {
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = topMargin
        layoutParams = lp
    }

    /**
     * 更新View的startMargin
     */
    fun View.updateViewStartMargin(startMargin: Int) {
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        // marginStart maps to left or right according to the resolved layout direction, unlike the
        // absolute leftMargin used by updateViewMargin.
        lp.marginStart = startMargin
        layoutParams = lp
    }

    /**
     * 更新View的bottomMargin
     */
    fun View.updateViewBottomMargin(bottomMargin: Int) {
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = bottomMargin
        layoutParams = lp
    }

    /**
     * 更新View的endMargin
     */
    fun View.updateViewEndMargin(endMargin: Int) {
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.marginEnd = endMargin
        layoutParams = lp
    }

    /**
     * 动态修改View的宽度
     */
    fun View.updateViewWidth(width: Int) {
        // Only the width changes; the height already in the params is kept.
        val lp = layoutParams
        lp.width = width
        layoutParams = lp
    }

    /**
     * 动态修改View的高度
     */
    fun View.updateViewHeight(height: Int) {
        val lp = layoutParams
        lp.height = height
        layoutParams = lp
    }

    /**
     * 切换ViewPager2的当前页，可选是否平滑滚动
     */
    fun ViewPager2.setCurrentPage(currentPosition: Int, isSmoothScroll: Boolean) {
        // Forwards directly to setCurrentItem; passing false jumps to the page without animation.
        setCurrentItem(currentPosition, isSmoothScroll)
    }

    /**
     * 仅设置顶部padding，其余padding置为0
     */
    fun View.updateViewTopPadding(topPadding: Int) {
        // Any existing left, right and bottom padding is replaced with 0, not kept.
        setPadding(0, topPadding, 0, 0)
    }


    // The same functions for callers that pass the view as the first argument.
    @JvmName("setTextColorByProviderOf") fun setTextColorByProvider(v: TextView, context: Context, @ColorRes colorRes: Int) = v.setTextColorByProvider(context, colorRes)
    /**
     * Each wrapper only forwards to the extension of the same name, so it behaves identically.
     */
    @JvmName("setTextStringByProviderOf") fun setTextStringByProvider(v: TextView, context: Context, @StringRes strRes: Int) = v.setTextStringByProvider(context, strRes)
    @JvmName("updateViewWidthAndHeightOf") fun updateViewWidthAndHeight(v: View, width: Int, height: Int) = v.updateViewWidthAndHeight(width, height)
    /**
     * Like the extension, this throws when the view's params are not MarginLayoutParams.
     */
    @JvmName("updateViewMarginOf") fun updateViewMargin(v: View, leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int) = v.updateViewMargin(leftMargin, topMargin, rightMargin, bottomMargin)
    @JvmName("updateViewTopMarginOf") fun updateViewTopMargin(v: View, topMargin: Int) = v.updateViewTopMargin(topMargin)
    @JvmName("updateViewStartMarginOf") fun updateViewStartMargin(v: View, startMargin: Int) = v.updateViewStartMargin(startMargin)
    @JvmName("updateViewBottomMarginOf") fun updateViewBottomMargin(v: View, bottomMargin: Int) = v.updateViewBottomMargin(bottomMargin)
    @JvmName("updateViewWidthOf") fun updateViewWidth(v: View, width: Int) = v.updateViewWidth(width)
    @JvmName("updateViewHeightOf") fun updateViewHeight(v: View, height: Int) = v.updateViewHeight(height)
    @JvmName("setCurrentPageOf") fun setCurrentPage(v: ViewPager2, currentPosition: Int, isSmoothScroll: Boolean) = v.setCurrentPage(currentPosition, isSmoothScroll)
    @JvmName("updateViewTopPaddingOf") fun updateViewTopPadding(v: View, topPadding: Int) = v.updateViewTopPadding(topPadding)
}
