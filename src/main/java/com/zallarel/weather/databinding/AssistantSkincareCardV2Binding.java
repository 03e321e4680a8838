/*
 * Binds the second skincare card layout: a title and divider, a RecyclerView of entries, a
 * shelf-life button, a RadioGroup with two radio buttons, and a tip area with its own title and
 * description. bind walks ten child ids in alphabetical order of their names. It nests each
 * further lookup inside the success of the previous one and builds the binding only after all are
 * found. cardContainer is the root view cast to ConstraintLayout, not a separate child. Any absent
 * child stops the walk and raises an exception naming it.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class AssistantSkincareCardV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up by its own id under the root rather than through llBtn. The lookup does not depend
     * on where the button sits inside the tree.
     */
    @NonNull
    public final RadioButton btnA;

    @NonNull
    public final RadioButton btnB;

    @NonNull
    public final TextView btnCheckShelfLife;

    /**
     * Same object as rootView; bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout cardContainer;

    /**
     * Typed as a RadioGroup, so the view with id ll_btn must be a RadioGroup, or the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RadioGroup llBtn;

    @NonNull
    public final LinearLayout llTipContainer;

    @NonNull
    public final RecyclerView rvSkincare;

    @NonNull
    public final TextView tvTipsDesc;

    @NonNull
    public final TextView tvTipsTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDivider;

    public AssistantSkincareCardV2Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull RadioButton btnA,
            @NonNull RadioButton btnB,
            @NonNull TextView btnCheckShelfLife,
            @NonNull ConstraintLayout cardContainer,
            @NonNull RadioGroup llBtn,
            @NonNull LinearLayout llTipContainer,
            @NonNull RecyclerView rvSkincare,
            @NonNull TextView tvTipsDesc,
            @NonNull TextView tvTipsTitle,
            @NonNull TextView tvTitle,
            @NonNull View vDivider
    ) {
        this.rootView = rootView;
        this.btnA = btnA;
        this.btnB = btnB;
        this.btnCheckShelfLife = btnCheckShelfLife;
        this.cardContainer = cardContainer;
        this.llBtn = llBtn;
        this.llTipContainer = llTipContainer;
        this.rvSkincare = rvSkincare;
        this.tvTipsDesc = tvTipsDesc;
        this.tvTipsTitle = tvTipsTitle;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AssistantSkincareCardV2Binding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistantSkincareCardV2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates against the parent without attaching, so layout params fit the parent.
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.assistant_skincare_card_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssistantSkincareCardV2Binding bind(
            @NonNull View rootView
    ) {
        // Holds the id being resolved. For example, with btn_a, btn_b and btn_check_shelf_life
        // present but ll_btn missing, id is R.id.ll_btn when the block is left, and the remaining
        // six views are never looked up.
        int id;
        missingId: {
            id = R.id.btn_a;
            RadioButton btnA = ViewBindings.findChildViewById(rootView, id);
            if (btnA != null) {
                id = R.id.btn_b;
                RadioButton btnB = ViewBindings.findChildViewById(rootView, id);
                if (btnB != null) {
                    id = R.id.btn_check_shelf_life;
                    TextView btnCheckShelfLife = ViewBindings.findChildViewById(rootView, id);
                    if (btnCheckShelfLife != null) {
                        // The cast runs only after three lookups succeed, so missing buttons are
                        // reported before a wrong root type is.
                        ConstraintLayout cardContainer = (ConstraintLayout) rootView;
                        id = R.id.ll_btn;
                        RadioGroup llBtn = ViewBindings.findChildViewById(rootView, id);
                        if (llBtn != null) {
                            id = R.id.ll_tip_container;
                            LinearLayout llTipContainer = ViewBindings.findChildViewById(rootView, id);
                            if (llTipContainer != null) {
                                id = R.id.rv_skincare;
                                RecyclerView rvSkincare = ViewBindings.findChildViewById(rootView, id);
                                if (rvSkincare != null) {
                                    id = R.id.tv_tips_desc;
                                    TextView tvTipsDesc = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTipsDesc != null) {
                                        id = R.id.tv_tips_title;
                                        TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTipsTitle != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                id = R.id.v_divider;
                                                View vDivider = ViewBindings.findChildViewById(rootView, id);
                                                if (vDivider != null) {
                                                    // Reached only when all ten lookups returned views.
                                                    // The root is passed twice, once as rootView and
                                                    // once as cardContainer.
                                                    return new AssistantSkincareCardV2Binding(
                                                            (ConstraintLayout) rootView, btnA, btnB,
                                                            btnCheckShelfLife, cardContainer, llBtn,
                                                            llTipContainer, rvSkincare, tvTipsDesc,
                                                            tvTipsTitle, tvTitle, vDivider);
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
            break missingId;
        }
        // The message names the first missing child, using the id stored just before its failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
