/*
 * Refresh header for a pull-to-refresh layout that shows a status text and drives an animation
 * view's progress. The layout calls onMoving during the drag, onStateChanged for the pull, release
 * and refreshing states, onStartAnimator when refreshing begins and onFinish when it ends.
 * Progress climbs toward 0.35 while dragging, is set to 0.35 and resumed while refreshing, and is
 * paused and reset to 0 after an 800 ms delay on finish.
 */
package com.zallarel.weather.weather.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zallarel.weather.databinding.MyRefreshHeaderBinding
import com.zallarel.weather.weather.utils.Logger
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 自定义刷新Header实现
 */

class MyRefreshHeader : LinearLayout, RefreshHeader {


    lateinit var mBinding: MyRefreshHeaderBinding

    /**
     * Each constructor inflates the binding attached to this view, so mBinding is set before any
     * callback reads it.
     */
    constructor(context: Context?) : super(context) {
        mBinding = MyRefreshHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = MyRefreshHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mBinding = MyRefreshHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        //开始动画
        mBinding.lottie.progress = 0.35f
        mBinding.lottie.resumeAnimation()
    }


    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        //动画结束
        MainScope().launch {
            delay(800)
            mBinding.lottie.pauseAnimation()
            mBinding.lottie.progress = 0f
        }

        return 800 //延迟800毫秒之后再弹回
    }


    // The refresh kernel 2.1 asks components to open themselves; this header never does.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        //下拉的百分比改变，offset变化过程中会不停调用；
        Logger.e("MyRefreshHeader", percent.toString())
        // Only the second half of the drag moves the progress, using (percent − 0.5) × 2 × 0.35
        // capped at 0.35. Example: percent 0.75 gives 0.175, and percent 1.2 would give 0.49,
        // which is capped to 0.35.
        if (isDragging && percent > 0.5) {
            val p = if ((0.5f - (1 - percent)) * 2 * 0.35f < 0.35f)
                (0.5f - (1 - percent)) * 2 * 0.35f
            else 0.35f
            mBinding.lottie.progress = p
        }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }


    @SuppressLint("SetTextI18n")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        //状态改变
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                //下拉刷新开始
                mBinding.descTx.text = "下拉刷新"
            }

            RefreshState.ReleaseToRefresh -> {
                //下拉刷新松手
                mBinding.descTx.text = "松开刷新"
            }

            RefreshState.Refreshing -> {
                //正在下拉刷新
                mBinding.descTx.text = "正在刷新"
            }

            else -> {}
        }

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }
}
