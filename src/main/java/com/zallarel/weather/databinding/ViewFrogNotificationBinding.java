/*
 * Gives typed access to the RelativeLayout root of view_frog_notification, an ImageView, a nested
 * RelativeLayout and a TextView below it. inflate builds the tree without attaching it, optionally
 * adds it to a parent, then calls bind. bind looks up iv_launcher, rl_notification_container and
 * titleTx in that order and throws a NullPointerException naming the first one it cannot find, so
 * a binding obtained through bind always has all three fields set.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ViewFrogNotificationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLauncher;

    /**
     * Looked up among the root's descendants, so it is a separate RelativeLayout from rootView.
     */
    @NonNull
    public final RelativeLayout rlNotificationContainer;

    @NonNull
    public final TextView titleTx;

    public ViewFrogNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLauncher, @NonNull RelativeLayout rlNotificationContainer,
            @NonNull TextView titleTx) {
        this.rootView = rootView;
        this.ivLauncher = ivLauncher;
        this.rlNotificationContainer = rlNotificationContainer;
        this.titleTx = titleTx;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFrogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFrogNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the return value; attachToParent true then calls
        // parent.addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_frog_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFrogNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        // Example: if iv_launcher and rl_notification_container exist but titleTx does not, the
        // block exits with id equal to R.id.titleTx and the message names titleTx.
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

            id = R.id.titleTx;
            TextView titleTx = ViewBindings.findChildViewById(rootView, id);
            if (titleTx == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the given tree is not a RelativeLayout.
            return new ViewFrogNotificationBinding((RelativeLayout) rootView, ivLauncher,
                    rlNotificationContainer, titleTx);
        }
        // Converts the id recorded at the failed lookup into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
