/*
 * Holds typed references to the icon, description and title views of one traffic content row, so
 * callers use fields instead of repeated id lookups. Either inflate overload builds the row from
 * its layout and passes the root to bind. bind resolves the three children by id in a fixed order,
 * and builds the holder only when all three exist. Otherwise it throws an exception that names the
 * first missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class AssistantItemTrafficContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivContentIcon;

    @NonNull
    public final TextView tvContentDesc;

    @NonNull
    public final TextView tvContentTitle;

    public AssistantItemTrafficContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivContentIcon,
            @NonNull TextView tvContentDesc,
            @NonNull TextView tvContentTitle
    ) {
        this.rootView = rootView;
        this.ivContentIcon = ivContentIcon;
        this.tvContentDesc = tvContentDesc;
        this.tvContentTitle = tvContentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AssistantItemTrafficContentBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Inflates with no parent, so the root's XML layout params have no container to be built
        // against, and the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistantItemTrafficContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed with attach set to false, so the root's layout params come from the
        // parent's type; attaching is done separately below. When attachToParent is true, parent
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.assistant_item_traffic_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssistantItemTrafficContentBinding bind(
            @NonNull View rootView
    ) {
        // Tracks the id being looked up so the exception after the block can name the first child
        // not found. For example, with the icon present but tv_content_desc absent, id still holds
        // R.id.tv_content_desc.
        int id;
        missingId: {
            id = R.id.iv_content_icon;
            ImageView ivContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivContentIcon != null) {
                id = R.id.tv_content_desc;
                TextView tvContentDesc = ViewBindings.findChildViewById(rootView, id);
                if (tvContentDesc != null) {
                    id = R.id.tv_content_title;
                    TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvContentTitle != null) {
                        // The cast expects the inflated root to be a ConstraintLayout; any other
                        // root type throws ClassCastException here, after all three lookups have
                        // succeeded.
                        return new AssistantItemTrafficContentBinding(
                                (ConstraintLayout) rootView, ivContentIcon, tvContentDesc, tvContentTitle);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
