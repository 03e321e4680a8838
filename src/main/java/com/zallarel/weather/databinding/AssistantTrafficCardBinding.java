/*
 * Binds the traffic card, which nests other bindings. It holds a middle content block and three
 * bottom rows, each an included layout bound through its own binding class, plus the bottom row
 * container, a title and three dividers. bind finds each include's root view by its include id and
 * binds its contents at once, so every nested binding has checked its own children before the card
 * binding is built. Lookups run in a fixed order and stop at the first failure. The failure can
 * come from this method's own lookup or from a nested bind, whose exception names the inner
 * missing id instead.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class AssistantTrafficCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardContainer;

    /**
     * Binding over the row included as inc_content_bottom_a; its getRoot is the view found under
     * that id. The same holds for rows B and C.
     */
    @NonNull
    public final AssistantItemTrafficContentBinding incContentBottomA;

    @NonNull
    public final AssistantItemTrafficContentBinding incContentBottomB;

    @NonNull
    public final AssistantItemTrafficContentBinding incContentBottomC;

    /**
     * Bound with AssistantItemContentBinding rather than the traffic row binding, so the middle
     * include has to suit that class's bind.
     */
    @NonNull
    public final AssistantItemContentBinding incContentMiddle;

    @NonNull
    public final LinearLayoutCompat llContentBottom;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View vDividerBottom1;

    @NonNull
    public final View vDividerBottom2;

    public AssistantTrafficCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardContainer,
            @NonNull AssistantItemTrafficContentBinding incContentBottomA,
            @NonNull AssistantItemTrafficContentBinding incContentBottomB,
            @NonNull AssistantItemTrafficContentBinding incContentBottomC,
            @NonNull AssistantItemContentBinding incContentMiddle,
            @NonNull LinearLayoutCompat llContentBottom,
            @NonNull TextView tvTitle,
            @NonNull View vDivider,
            @NonNull View vDividerBottom1,
            @NonNull View vDividerBottom2
    ) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.incContentBottomA = incContentBottomA;
        this.incContentBottomB = incContentBottomB;
        this.incContentBottomC = incContentBottomC;
        this.incContentMiddle = incContentMiddle;
        this.llContentBottom = llContentBottom;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
        this.vDividerBottom1 = vDividerBottom1;
        this.vDividerBottom2 = vDividerBottom2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AssistantTrafficCardBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistantTrafficCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Layout params come from the parent when one is given; attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.assistant_traffic_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssistantTrafficCardBinding bind(
            @NonNull View rootView
    ) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a wrong root type fails first, and
            // cardContainer is the same view as rootView.
            ConstraintLayout cardContainer = (ConstraintLayout) rootView;
            id = R.id.inc_content_bottom_a;
            // Only the include's root is found here by the include id; its children are resolved
            // by the nested bind on the next line.
            View incContentBottomA = ViewBindings.findChildViewById(rootView, id);
            if (incContentBottomA != null) {
                // Throws from inside the nested bind if the row lacks its icon or either text
                // view. For example, row A without tv_content_title reports tv_content_title, not
                // inc_content_bottom_a, and row B is never looked up.
                AssistantItemTrafficContentBinding tmpIncContentBottomA =
                        AssistantItemTrafficContentBinding.bind(incContentBottomA);
                id = R.id.inc_content_bottom_b;
                View incContentBottomB = ViewBindings.findChildViewById(rootView, id);
                if (incContentBottomB != null) {
                    AssistantItemTrafficContentBinding tmpIncContentBottomB =
                            AssistantItemTrafficContentBinding.bind(incContentBottomB);
                    id = R.id.inc_content_bottom_c;
                    View incContentBottomC = ViewBindings.findChildViewById(rootView, id);
                    if (incContentBottomC != null) {
                        AssistantItemTrafficContentBinding tmpIncContentBottomC =
                                AssistantItemTrafficContentBinding.bind(incContentBottomC);
                        id = R.id.inc_content_middle;
                        View incContentMiddle = ViewBindings.findChildViewById(rootView, id);
                        if (incContentMiddle != null) {
                            // A failure here comes from the nested class's own bind, not from this
                            // method's id tracking.
                            AssistantItemContentBinding tmpIncContentMiddle =
                                    AssistantItemContentBinding.bind(incContentMiddle);
                            id = R.id.ll_content_bottom;
                            LinearLayoutCompat llContentBottom = ViewBindings.findChildViewById(rootView, id);
                            if (llContentBottom != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    id = R.id.v_divider;
                                    View vDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (vDivider != null) {
                                        id = R.id.v_divider_bottom_1;
                                        View vDividerBottom1 = ViewBindings.findChildViewById(rootView, id);
                                        if (vDividerBottom1 != null) {
                                            id = R.id.v_divider_bottom_2;
                                            View vDividerBottom2 = ViewBindings.findChildViewById(rootView, id);
                                            if (vDividerBottom2 != null) {
                                                // Passes the nested bindings, not the raw include
                                                // views, so callers reach a row's views through
                                                // fields such as incContentBottomA.tvContentTitle.
                                                return new AssistantTrafficCardBinding(
                                                        (ConstraintLayout) rootView, cardContainer,
                                                        tmpIncContentBottomA, tmpIncContentBottomB,
                                                        tmpIncContentBottomC, tmpIncContentMiddle,
                                                        llContentBottom, tvTitle, vDivider,
                                                        vDividerBottom1, vDividerBottom2);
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
        // Names only ids tracked in this method; failures inside nested binds have already thrown
        // with their own message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
