/*
 * Holds typed references to the ConstraintLayout root of the view_fishing_place_header layout and
 * fourteen views inside it, so callers reach each view through a final field instead of repeated
 * id lookups. Both inflate overloads build the view tree and hand it to bind, which looks up every
 * child by id in a fixed order and passes them all to the constructor. bind throws a
 * NullPointerException naming the first id it cannot find, so a binding built through bind has
 * every field set to a real view. The fields are set once in the constructor and never reassigned.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zallarel.weather.R;
import com.willy.ratingbar.BaseRatingBar;
import com.youth.banner.Banner;

public final class ViewFishingPlaceHeaderBinding implements ViewBinding {
    /**
     * Top of the tree; bind casts whatever view it is given to ConstraintLayout, so a layout with
     * a different root type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    /**
     * A second ConstraintLayout, looked up by id among the root's descendants, so it is a
     * different object from rootView despite the shared type.
     */
    @NonNull
    public final ConstraintLayout flLocationContainer;

    @NonNull
    public final FlexboxLayout flexComment;

    @NonNull
    public final ImageView ivDoLocation;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final LinearLayout llPlacePrice;

    @NonNull
    public final BaseRatingBar ratingBar;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvPlaceDesc;

    @NonNull
    public final TextView tvPlaceName;

    @NonNull
    public final TextView tvPlacePrice;

    @NonNull
    public final TextView tvPlaceScore;

    @NonNull
    public final TextView tvPlaceType;

    /**
     * Stores each view as given with no checks; only bind verifies that every lookup succeeded, so
     * a direct caller must supply real views itself.
     */
    public ViewFishingPlaceHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull ConstraintLayout flLocationContainer, @NonNull FlexboxLayout flexComment,
            @NonNull ImageView ivDoLocation, @NonNull ImageView ivLocation,
            @NonNull LinearLayout llPlacePrice, @NonNull BaseRatingBar ratingBar,
            @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvPlaceDesc,
            @NonNull TextView tvPlaceName, @NonNull TextView tvPlacePrice,
            @NonNull TextView tvPlaceScore, @NonNull TextView tvPlaceType) {
        this.rootView = rootView;
        this.banner = banner;
        this.flLocationContainer = flLocationContainer;
        this.flexComment = flexComment;
        this.ivDoLocation = ivDoLocation;
        this.ivLocation = ivLocation;
        this.llPlacePrice = llPlacePrice;
        this.ratingBar = ratingBar;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvPlaceDesc = tvPlaceDesc;
        this.tvPlaceName = tvPlaceName;
        this.tvPlacePrice = tvPlacePrice;
        this.tvPlaceScore = tvPlaceScore;
        this.tvPlaceType = tvPlaceType;
    }

    /**
     * Returns the same object stored at construction; every other field is a descendant of it, so
     * this is the one view a caller attaches or displays.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no LayoutParams from a container and is not attached; the
     * caller must add getRoot() somewhere itself.
     */
    @NonNull
    public static ViewFishingPlaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies LayoutParams during inflation even when attachToParent is false;
     * attachToParent true with a null parent reaches parent.addView and throws
     * NullPointerException.
     */
    @NonNull
    public static ViewFishingPlaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout's own root rather than the
        // parent; attaching is done by hand below, so bind receives the inflated root in both
        // cases.
        View root = inflater.inflate(R.layout.view_fishing_place_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // May throw if the layout lacks any looked-up id, after the root has already been added to
        // parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a ConstraintLayout, not only one produced
     * by inflate.
     */
    @NonNull
    public static ViewFishingPlaceHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        // Example: if banner is found but fl_location_container is not, the block exits with id
        // equal to R.id.fl_location_container and the remaining twelve lookups never run, so only
        // the first missing view is reported.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.fl_location_container;
            ConstraintLayout flLocationContainer = ViewBindings.findChildViewById(rootView, id);
            if (flLocationContainer == null) {
                break missingId;
            }

            id = R.id.flex_comment;
            FlexboxLayout flexComment = ViewBindings.findChildViewById(rootView, id);
            if (flexComment == null) {
                break missingId;
            }

            id = R.id.iv_do_location;
            ImageView ivDoLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivDoLocation == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.ll_place_price;
            LinearLayout llPlacePrice = ViewBindings.findChildViewById(rootView, id);
            if (llPlacePrice == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_place_desc;
            TextView tvPlaceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceDesc == null) {
                break missingId;
            }

            id = R.id.tv_place_name;
            TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceName == null) {
                break missingId;
            }

            id = R.id.tv_place_price;
            TextView tvPlacePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPlacePrice == null) {
                break missingId;
            }

            id = R.id.tv_place_score;
            TextView tvPlaceScore = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceScore == null) {
                break missingId;
            }

            id = R.id.tv_place_type;
            TextView tvPlaceType = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceType == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups returned non-null; the cast can still throw
            // ClassCastException if the root is not a ConstraintLayout.
            return new ViewFishingPlaceHeaderBinding((ConstraintLayout) rootView, banner,
                    flLocationContainer, flexComment, ivDoLocation, ivLocation, llPlacePrice,
                    ratingBar, tvAddress, tvDistance, tvPlaceDesc, tvPlaceName, tvPlacePrice,
                    tvPlaceScore, tvPlaceType);
        }
        // getResourceName gives the full package:type/entry form, so the earlier example yields a
        // name ending in id/fl_location_container.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; the message is the fixed prefix
        // followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
