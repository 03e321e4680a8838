/*
 * Binds a talk card made of a title, a divider, a type selector row with its type label, and the
 * content text with its source line. bind casts the root to ConstraintLayout first, then resolves
 * six children in order. So a root of the wrong type fails before any child is checked, while a
 * missing child raises an exception naming its resource. The two inflate overloads differ only in
 * whether a parent is used for layout params and attachment.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class AssistantTalkCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same view as rootView, taken by casting the root in bind.
     */
    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final LinearLayout llSelectType;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvTalkType;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDivider;

    public AssistantTalkCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardContainer,
            @NonNull LinearLayout llSelectType,
            @NonNull TextView tvContent,
            @NonNull TextView tvSource,
            @NonNull TextView tvTalkType,
            @NonNull TextView tvTitle,
            @NonNull View vDivider
    ) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.llSelectType = llSelectType;
        this.tvContent = tvContent;
        this.tvSource = tvSource;
        this.tvTalkType = tvTalkType;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AssistantTalkCardBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistantTalkCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent, when given, shapes the root's layout params; attaching happens only on
        // request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.assistant_talk_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssistantTalkCardBinding bind(
            @NonNull View rootView
    ) {
        // If ll_select_type, tv_content and tv_source are found but tv_talk_type is not, id holds
        // R.id.tv_talk_type and the thrown message names that resource.
        int id;
        missingId: {
            // Done before any lookup, unlike the skincare cards, so a root that is not a
            // ConstraintLayout throws ClassCastException even if every child exists.
            ConstraintLayout cardContainer = (ConstraintLayout) rootView;
            id = R.id.ll_select_type;
            LinearLayout llSelectType = ViewBindings.findChildViewById(rootView, id);
            if (llSelectType != null) {
                id = R.id.tv_content;
                TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    id = R.id.tv_source;
                    TextView tvSource = ViewBindings.findChildViewById(rootView, id);
                    if (tvSource != null) {
                        id = R.id.tv_talk_type;
                        TextView tvTalkType = ViewBindings.findChildViewById(rootView, id);
                        if (tvTalkType != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                id = R.id.v_divider;
                                View vDivider = ViewBindings.findChildViewById(rootView, id);
                                if (vDivider != null) {
                                    // The first two arguments are the same root view, so rootView
                                    // and cardContainer end up referencing one object.
                                    return new AssistantTalkCardBinding((ConstraintLayout) rootView,
                                            cardContainer, llSelectType, tvContent, tvSource, tvTalkType,
                                            tvTitle, vDivider);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Thrown only when a child lookup returned null; getResourceName gives the readable name
        // of the id stored last.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
