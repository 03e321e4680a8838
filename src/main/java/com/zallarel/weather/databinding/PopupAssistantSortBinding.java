/*
 * Binds the popup_assistant_sort resource, whose LinearLayout root holds a single RecyclerView,
 * rvMenu. inflate builds the tree and bind finds the list by id, throwing with rv_menu's resource
 * name if it is absent. The root is returned by getRoot as a LinearLayout.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PopupAssistantSortBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMenu;

    public PopupAssistantSortBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvMenu) {
        this.rootView = rootView;
        this.rvMenu = rvMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupAssistantSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's layout_ attributes get no LayoutParams until
        // the view is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAssistantSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, then added below if asked. attachToParent true
        // therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_assistant_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAssistantSortBinding bind(@NonNull View rootView) {
        int id;
        // The single null check breaks to the error path with id still equal to R.id.rv_menu.
        missingId: {
            id = R.id.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException even when
            // rv_menu exists.
            return new PopupAssistantSortBinding((LinearLayout) rootView, rvMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
