/*
 * Shows a centered dialog where the user picks a star rating for a place. The rating is passed to
 * the caller only when it is above half a star. Confirming a valid rating calls the callback and
 * then closes the dialog.
 */
package com.zallarel.weather.fishing.place

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupFishingPlaceScoreBinding

@SuppressLint("ViewConstructor")
class FishingPlaceScorePopup(context: Context, val gradeCallback: GradeCallback) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_fishing_place_score
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Binds to the view the base class inflated from getImplLayoutId, so it must run after
        // super.initPopupContent().
        val binding: PopupFishingPlaceScoreBinding = PopupFishingPlaceScoreBinding.bind(popupImplView)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            val score: Float = binding.ratingBar.rating
            // A rating of 0.5 or below is rejected with a toast and the dialog stays open, while
            // 1.0 and up goes on to the callback.
            if (score <= 0.5f) {
                ToastUtils.getInstance().showToast(context, "至少选择一颗星")
            } else {
                gradeCallback.gradeSuccess(score)
                dismiss()
            }
        }
    }

    /**
     * Receives the accepted rating, which is always greater than 0.5.
     */
    interface GradeCallback {
        fun gradeSuccess(score: Float)
    }
}
