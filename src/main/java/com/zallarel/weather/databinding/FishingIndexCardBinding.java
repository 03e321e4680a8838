/*
 * Gives typed access to the views of the fishing_index_card layout: a ConstraintLayout, a
 * FrameLayout, an ImageView, an AlphaLinearLayout and four TextViews under a LinearLayout root.
 * inflate builds the tree and forwards its top view to bind. bind is the place where the eight
 * required children are checked before the constructor stores them. A binding from bind therefore
 * exists only for a tree in which all eight IDs resolved; otherwise bind throws and returns
 * nothing.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class FishingIndexCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ImageView ivFishing;

    @NonNull
    public final AlphaLinearLayout llIndexContainer;

    @NonNull
    public final TextView tvFishingIntroduce;

    @NonNull
    public final TextView tvFishingScore;

    @NonNull
    public final TextView tvFishingScoreDisplay;

    @NonNull
    public final TextView tvFishingTitle;

    /**
     * Stores the given views without checking them, so non-null arguments here depend on the
     * caller. bind is the path that verifies each view first.
     */
    public FishingIndexCardBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flTitle,
            @NonNull ImageView ivFishing, @NonNull AlphaLinearLayout llIndexContainer,
            @NonNull TextView tvFishingIntroduce, @NonNull TextView tvFishingScore,
            @NonNull TextView tvFishingScoreDisplay, @NonNull TextView tvFishingTitle) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.flTitle = flTitle;
        this.ivFishing = ivFishing;
        this.llIndexContainer = llIndexContainer;
        this.tvFishingIntroduce = tvFishingIntroduce;
        this.tvFishingScore = tvFishingScore;
        this.tvFishingScoreDisplay = tvFishingScoreDisplay;
        this.tvFishingTitle = tvFishingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FishingIndexCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the card's root comes back detached and
        // carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishingIndexCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fishing_index_card, parent, false);
        // This branch requires a non-null parent. The root is added after inflation so it keeps
        // the layout params the parent generated during inflate.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishingIndexCardBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Each lookup assigns id before searching, so breaking out leaves id set to the first
        // child that failed in check order. cl_container is checked first, so a tree missing every
        // child reports cl_container.
        missingId: {
            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.iv_fishing;
            ImageView ivFishing = ViewBindings.findChildViewById(rootView, id);
            if (ivFishing == null) {
                break missingId;
            }

            id = R.id.ll_index_container;
            // Each typed local casts the generic lookup result to that widget type. An ID that
            // sits on a view of another class therefore fails here with ClassCastException rather
            // than with the missing-view message.
            AlphaLinearLayout llIndexContainer = ViewBindings.findChildViewById(rootView, id);
            if (llIndexContainer == null) {
                break missingId;
            }

            id = R.id.tv_fishing_introduce;
            TextView tvFishingIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (tvFishingIntroduce == null) {
                break missingId;
            }

            id = R.id.tv_fishing_score;
            TextView tvFishingScore = ViewBindings.findChildViewById(rootView, id);
            if (tvFishingScore == null) {
                break missingId;
            }

            id = R.id.tv_fishing_score_display;
            TextView tvFishingScoreDisplay = ViewBindings.findChildViewById(rootView, id);
            if (tvFishingScoreDisplay == null) {
                break missingId;
            }

            id = R.id.tv_fishing_title;
            TextView tvFishingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFishingTitle == null) {
                break missingId;
            }

            return new FishingIndexCardBinding((LinearLayout) rootView, clContainer, flTitle,
                    ivFishing, llIndexContainer, tvFishingIntroduce, tvFishingScore,
                    tvFishingScoreDisplay, tvFishingTitle);
        }
        // getResourceName converts the numeric ID to its package:type/entry form, so the
        // NullPointerException text ends in something like id/tv_fishing_title rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
