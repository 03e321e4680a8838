/*
 * Binds the pop_wear_detail_menu resource: a ConstraintLayout root with two LinearLayoutCompat
 * rows, llDelete and llEdit, and a divider view. Callers either inflate it through an overload
 * that passes the new tree to bind, or call bind on an existing root. On success the three
 * children are exposed as final fields; if any of them is missing, bind throws before any holder
 * exists.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PopWearDetailMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat llDelete;

    @NonNull
    public final LinearLayoutCompat llEdit;

    @NonNull
    public final View vDivider;

    public PopWearDetailMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat llDelete, @NonNull LinearLayoutCompat llEdit,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopWearDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWearDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root is what gets bound. Adding it to a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.pop_wear_detail_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWearDetailMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this labeled block to the shared error path, with id
        // left at the lookup that failed. Checks run delete, then edit, then divider, so with only
        // v_divider missing the message names v_divider.
        missingId: {
            id = R.id.ll_delete;
            LinearLayoutCompat llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayoutCompat llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // The divider is typed as a plain View, so the id is all that has to match.
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The root is cast here, after all lookups succeed, so a wrong root type surfaces as
            // ClassCastException rather than the missing-view message.
            return new PopWearDetailMenuBinding((ConstraintLayout) rootView, llDelete, llEdit,
                    vDivider);
        }
        // getResourceName turns the failed numeric id into its package-qualified resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
