/*
 * Binds the partner_card_layout resource, whose ConstraintLayout root holds one required TextView,
 * tvPartner. inflate creates the tree and hands it to bind, which finds the text view once.
 * Callers then read the final field instead of searching the tree again.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PartnerCardLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPartner;

    public PartnerCardLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvPartner) {
        this.rootView = rootView;
        this.tvPartner = tvPartner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartnerCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root keeps no parent-derived layout params until it is added to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartnerCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added afterwards, so the return value is always the
        // card's own root and never the parent. Setting attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.partner_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartnerCardLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets the null check jump past the return to the shared error path, and
        // id still holds R.id.tv_partner at that point.
        missingId: {
            id = R.id.tv_partner;
            TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
            if (tvPartner == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a tree with a different root type
            // throws ClassCastException.
            return new PartnerCardLayoutBinding((ConstraintLayout) rootView, tvPartner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
