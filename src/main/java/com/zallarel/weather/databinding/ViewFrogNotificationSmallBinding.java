/*
 * Gives typed access to the RelativeLayout root of view_frog_notification_small together with an
 * ImageView and a nested RelativeLayout. It looks up the same id names as the notification binding
 * but in a different layout resource, and has no text field. bind checks iv_launcher then
 * rl_notification_container and throws a NullPointerException naming the first missing one, so a
 * binding obtained through bind always has both fields set.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ViewFrogNotificationSmallBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLauncher;

    /**
     * Found among the root's descendants, so it is a separate RelativeLayout from rootView.
     */
    @NonNull
    public final RelativeLayout rlNotificationContainer;

    public ViewFrogNotificationSmallBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLauncher, @NonNull RelativeLayout rlNotificationContainer) {
        this.rootView = rootView;
        this.ivLauncher = ivLauncher;
        this.rlNotificationContainer = rlNotificationContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFrogNotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFrogNotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the return value; attachToParent true then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.view_frog_notification_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFrogNotificationSmallBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        // Example: if iv_launcher exists but rl_notification_container does not, id ends as
        // R.id.rl_notification_container and that name appears in the exception.
        missingId: {
            id = R.id.iv_launcher;
            ImageView ivLauncher = ViewBindings.findChildViewById(rootView, id);
            if (ivLauncher == null) {
                break missingId;
            }

            id = R.id.rl_notification_container;
            RelativeLayout rlNotificationContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlNotificationContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a RelativeLayout.
            return new ViewFrogNotificationSmallBinding((RelativeLayout) rootView, ivLauncher,
                    rlNotificationContainer);
        }
        // id holds whichever of the two lookups came back null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
