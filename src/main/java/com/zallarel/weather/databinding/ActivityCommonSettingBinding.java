/*
 * Holds typed references to the views of the activity_common_setting layout so the settings screen
 * can reach each row without its own lookups. The two inflate methods create the layout and hand
 * its root to bind. bind looks up every required child by ID in a fixed order and stops at the
 * first one that is missing. The included title bar is wrapped in its own TitleBarLayoutBinding,
 * so its inner views are checked as part of the same bind call. Every field is final and set once
 * by the constructor, so an instance never changes after bind returns it.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaRelativeLayout;
import com.zallarel.weather.R;

/**
 * Each field points at a view inside rootView, so the binding stays valid only as long as that
 * view tree is the one on screen.
 */
public final class ActivityCommonSettingBinding implements ViewBinding {
    @NonNull
    public final AlphaRelativeLayout accountContainer;
    @NonNull
    public final AlphaRelativeLayout animationContainer;
    @NonNull
    public final AlphaRelativeLayout clearCacheContainer;
    @NonNull
    public final AlphaRelativeLayout locationContainer;
    @NonNull
    public final AlphaRelativeLayout noticeContainer;
    @NonNull
    public final AlphaRelativeLayout notificationStickyContainer;
    @NonNull
    public final AlphaRelativeLayout permissionContainer;
    @NonNull
    public final AlphaRelativeLayout personalContainer;
    @NonNull
    public final AlphaRelativeLayout subscribeContainer;
    @NonNull
    public final AlphaRelativeLayout tipsContainer;
    /**
     * The included title bar is exposed as a nested binding rather than a raw View, giving direct
     * access to the views inside the include.
     */
    @NonNull
    public final TitleBarLayoutBinding titleBar;
    @NonNull
    public final View topView;
    @NonNull
    public final TextView tvCache;
    /**
     * bind casts the layout root to LinearLayout, so a layout whose top element is some other type
     * fails with ClassCastException, not the missing-view exception.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View viewNotification;
    @NonNull
    public final AlphaRelativeLayout widgetContainer;

    /**
     * Arguments are stored without null checks; bind only calls this after confirming that every
     * lookup returned a view.
     */
    public ActivityCommonSettingBinding(@NonNull LinearLayout rootView, @NonNull AlphaRelativeLayout accountContainer, @NonNull AlphaRelativeLayout animationContainer, @NonNull AlphaRelativeLayout clearCacheContainer, @NonNull AlphaRelativeLayout locationContainer, @NonNull AlphaRelativeLayout noticeContainer, @NonNull AlphaRelativeLayout notificationStickyContainer, @NonNull AlphaRelativeLayout permissionContainer, @NonNull AlphaRelativeLayout personalContainer, @NonNull AlphaRelativeLayout subscribeContainer, @NonNull AlphaRelativeLayout tipsContainer, @NonNull TitleBarLayoutBinding titleBar, @NonNull View topView, @NonNull TextView tvCache, @NonNull View viewNotification, @NonNull AlphaRelativeLayout widgetContainer) {
        this.rootView = rootView;
        this.accountContainer = accountContainer;
        this.animationContainer = animationContainer;
        this.clearCacheContainer = clearCacheContainer;
        this.locationContainer = locationContainer;
        this.noticeContainer = noticeContainer;
        this.notificationStickyContainer = notificationStickyContainer;
        this.permissionContainer = permissionContainer;
        this.personalContainer = personalContainer;
        this.subscribeContainer = subscribeContainer;
        this.tipsContainer = tipsContainer;
        this.titleBar = titleBar;
        this.topView = topView;
        this.tvCache = tvCache;
        this.viewNotification = viewNotification;
        this.widgetContainer = widgetContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root view that bind received, narrowed to LinearLayout, which is what
        // ViewBinding callers attach to the window.
        return this.rootView;
    }

    @NonNull
    public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the returned tree is detached and has no layout params
        // taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false because inflating with true returns the parent
        // instead of the layout's own root, and bind needs that root; the parent is still used to
        // build layout params.
        View root = inflater.inflate(R.layout.activity_common_setting, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException; callers
            // that attach must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonSettingBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the exception at the end names the first
        // missing view. For example, if account_container is found but animation_container is not,
        // id equals R.id.animation_container when the throw runs.
        int id = R.id.account_container;
        // findChildViewById searches the descendants of rootView. The cast assumes the view's
        // type, so a view with this ID but another class throws ClassCastException.
        AlphaRelativeLayout accountContainer = (AlphaRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.account_container);
        if (accountContainer != null) {
            id = R.id.animation_container;
            AlphaRelativeLayout animationContainer = (AlphaRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.animation_container);
            if (animationContainer != null) {
                id = R.id.clear_cache_container;
                AlphaRelativeLayout clearCacheContainer = (AlphaRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.clear_cache_container);
                if (clearCacheContainer != null) {
                    id = R.id.location_container;
                    AlphaRelativeLayout locationContainer = (AlphaRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.location_container);
                    if (locationContainer != null) {
                        id = R.id.notice_container;
                        AlphaRelativeLayout noticeContainer = (AlphaRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.notice_container);
                        if (noticeContainer != null) {
                            id = R.id.notification_sticky_container;
                            AlphaRelativeLayout notificationStickyContainer = (AlphaRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.notification_sticky_container);
                            if (notificationStickyContainer != null) {
                                id = R.id.permission_container;
                                AlphaRelativeLayout permissionContainer = (AlphaRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.permission_container);
                                if (permissionContainer != null) {
                                    id = R.id.personal_container;
                                    AlphaRelativeLayout personalContainer = (AlphaRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.personal_container);
                                    if (personalContainer != null) {
                                        id = R.id.subscribe_container;
                                        AlphaRelativeLayout subscribeContainer = (AlphaRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.subscribe_container);
                                        if (subscribeContainer != null) {
                                            id = R.id.tips_container;
                                            AlphaRelativeLayout tipsContainer = (AlphaRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tips_container);
                                            if (tipsContainer != null) {
                                                id = R.id.title_bar;
                                                // The title bar is found as a plain View first,
                                                // because its type depends on the included layout
                                                // rather than on this one.
                                                View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
                                                if (titleBar != null) {
                                                    // TitleBarLayoutBinding.bind performs its own
                                                    // lookups, so a broken title bar can throw from
                                                    // there before the later IDs here are checked.
                                                    TitleBarLayoutBinding bindTitleBar = TitleBarLayoutBinding.bind(titleBar);
                                                    id = R.id.top_view;
                                                    View topView = ViewBindings.findChildViewById(rootView, R.id.top_view);
                                                    if (topView != null) {
                                                        id = R.id.tv_cache;
                                                        // This is the only lookup cast to TextView; the
                                                        // other views are layout containers or plain Views.
                                                        TextView tvCache = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cache);
                                                        if (tvCache != null) {
                                                            id = R.id.view_notification;
                                                            View viewNotification = ViewBindings.findChildViewById(rootView, R.id.view_notification);
                                                            if (viewNotification != null) {
                                                                id = R.id.widget_container;
                                                                AlphaRelativeLayout widgetContainer = (AlphaRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.widget_container);
                                                                if (widgetContainer != null) {
                                                                    // Reached only when all fifteen child lookups
                                                                    // succeeded, in the same order as the constructor's
                                                                    // parameters.
                                                                    return new ActivityCommonSettingBinding((LinearLayout) rootView, accountContainer, animationContainer, clearCacheContainer, locationContainer, noticeContainer, notificationStickyContainer, permissionContainer, personalContainer, subscribeContainer, tipsContainer, bindTitleBar, topView, tvCache, viewNotification, widgetContainer);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // package:type/entry name so the message says which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
