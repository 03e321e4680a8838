/*
 * Gives typed access to the two required children of the fishing_place_recommend_card layout under
 * a LinearLayout root: a Banner from the com.youth.banner library and an AlphaLinearLayout.
 * inflate builds the tree and passes its top view to bind. bind checks both IDs and either
 * constructs the binding or throws, naming the missing one.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;
import com.youth.banner.Banner;

public final class FishingPlaceRecommendCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final AlphaLinearLayout llRecommendContainer;

    public FishingPlaceRecommendCardBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull AlphaLinearLayout llRecommendContainer) {
        this.rootView = rootView;
        this.banner = banner;
        this.llRecommendContainer = llRecommendContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FishingPlaceRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root comes back detached and must be added to a
        // hierarchy by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishingPlaceRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this card's root for bind. The parent only
        // supplies layout params until addView below attaches the root.
        View root = inflater.inflate(R.layout.fishing_place_recommend_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishingPlaceRecommendCardBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // banner is checked before ll_recommend_container, so if both are missing the
            // exception names banner.
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ll_recommend_container;
            AlphaLinearLayout llRecommendContainer = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendContainer == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout.
            return new FishingPlaceRecommendCardBinding((LinearLayout) rootView, banner,
                    llRecommendContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
