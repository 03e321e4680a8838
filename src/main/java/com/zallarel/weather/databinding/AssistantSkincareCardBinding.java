/*
 * Binds a card with a title, a divider, a RecyclerView of skincare entries and a shelf-life
 * button. inflate builds the tree and passes the root to bind, which checks four children in a
 * fixed order and fails on the first one absent. cardContainer is not looked up: it is the root
 * itself cast to ConstraintLayout. So cardContainer and rootView reference the same view, and
 * changes made through one, such as padding or background, show through the other.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class AssistantSkincareCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCheckShelfLife;

    /**
     * Same object as rootView, filled by casting the root rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final RecyclerView rvSkincare;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDivider;

    public AssistantSkincareCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView btnCheckShelfLife,
            @NonNull ConstraintLayout cardContainer,
            @NonNull RecyclerView rvSkincare,
            @NonNull TextView tvTitle,
            @NonNull View vDivider
    ) {
        this.rootView = rootView;
        this.btnCheckShelfLife = btnCheckShelfLife;
        this.cardContainer = cardContainer;
        this.rvSkincare = rvSkincare;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AssistantSkincareCardBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistantSkincareCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent without attaching gives the root the parent's kind of layout params.
        // A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.assistant_skincare_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssistantSkincareCardBinding bind(
            @NonNull View rootView
    ) {
        // Records the id under lookup. With btn_check_shelf_life and rv_skincare found but
        // tv_title missing, the exception names tv_title, and v_divider is never looked up.
        int id;
        missingId: {
            id = R.id.btn_check_shelf_life;
            TextView btnCheckShelfLife = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckShelfLife != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here, but only
                // after the button lookup has succeeded, so a missing button is reported first.
                ConstraintLayout cardContainer = (ConstraintLayout) rootView;
                id = R.id.rv_skincare;
                RecyclerView rvSkincare = ViewBindings.findChildViewById(rootView, id);
                if (rvSkincare != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        id = R.id.v_divider;
                        View vDivider = ViewBindings.findChildViewById(rootView, id);
                        if (vDivider != null) {
                            return new AssistantSkincareCardBinding((ConstraintLayout) rootView,
                                    btnCheckShelfLife, cardContainer, rvSkincare, tvTitle, vDivider);
                        }
                    }
                }
            }
            break missingId;
        }
        // Only reached from a failed lookup, with id holding that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
