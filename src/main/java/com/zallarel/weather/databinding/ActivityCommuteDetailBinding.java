/*
 * Holds typed references to the views of the activity_commute_detail layout: a background image
 * with a cover view, an error container with an included network-error layout, a content column
 * with a RecyclerView, a title bar and a top view. inflate creates the layout, optionally adds it
 * to a parent, and passes the root to bind. bind finds each child by ID in order and throws on the
 * first one that is missing. Both included layouts are wrapped in their own bindings during the
 * same call.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityCommuteDetailBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final View bgCover;
    @NonNull
    public final FrameLayout flErrorContainer;
    /**
     * The included error layout is exposed as a NetworkErrorLayoutBinding, so its inner views are
     * reachable without further lookups.
     */
    @NonNull
    public final NetworkErrorLayoutBinding includeErrorLayout;
    @NonNull
    public final LinearLayout llContentContainer;
    /**
     * The root is a FrameLayout, so bind's cast fails with ClassCastException if the layout's top
     * element has another type.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView rvCommute;
    @NonNull
    public final TitleBarWeatherLayoutBinding titleBar;
    @NonNull
    public final View topView;

    public ActivityCommuteDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage, @NonNull View bgCover, @NonNull FrameLayout flErrorContainer, @NonNull NetworkErrorLayoutBinding includeErrorLayout, @NonNull LinearLayout llContentContainer, @NonNull RecyclerView rvCommute, @NonNull TitleBarWeatherLayoutBinding titleBar, @NonNull View topView) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.bgCover = bgCover;
        this.flErrorContainer = flErrorContainer;
        this.includeErrorLayout = includeErrorLayout;
        this.llContentContainer = llContentContainer;
        this.rvCommute = rvCommute;
        this.titleBar = titleBar;
        this.topView = topView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCommuteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommuteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root for bind; the
        // parent only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_commute_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommuteDetailBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up, so the final exception names the first view that was
        // not found.
        int id = R.id.backgroundImage;
        ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backgroundImage);
        if (backgroundImage != null) {
            id = R.id.bgCover;
            View bgCover = ViewBindings.findChildViewById(rootView, R.id.bgCover);
            if (bgCover != null) {
                id = R.id.fl_error_container;
                FrameLayout flErrorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_error_container);
                if (flErrorContainer != null) {
                    id = R.id.include_error_layout;
                    View includeErrorLayout = ViewBindings.findChildViewById(rootView, R.id.include_error_layout);
                    if (includeErrorLayout != null) {
                        // NetworkErrorLayoutBinding.bind checks the include's own children, so a
                        // defect inside the error layout can throw from there.
                        NetworkErrorLayoutBinding bindIncludeErrorLayout = NetworkErrorLayoutBinding.bind(includeErrorLayout);
                        id = R.id.ll_content_container;
                        LinearLayout llContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_content_container);
                        if (llContentContainer != null) {
                            id = R.id.rv_commute;
                            RecyclerView rvCommute = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_commute);
                            if (rvCommute != null) {
                                id = R.id.title_bar;
                                View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
                                if (titleBar != null) {
                                    // The title bar uses TitleBarWeatherLayoutBinding, which
                                    // differs from the title bar binding on the settings screen.
                                    TitleBarWeatherLayoutBinding bindTitleBar = TitleBarWeatherLayoutBinding.bind(titleBar);
                                    id = R.id.top_view;
                                    View topView = ViewBindings.findChildViewById(rootView, R.id.top_view);
                                    if (topView != null) {
                                        // Reached only after all eight lookups succeeded,
                                        // including the two nested binds.
                                        return new ActivityCommuteDetailBinding((FrameLayout) rootView, backgroundImage, bgCover, flErrorContainer, bindIncludeErrorLayout, llContentContainer, rvCommute, bindTitleBar, topView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric ID into a readable package:type/entry name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
