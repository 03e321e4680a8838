/*
 * Gives typed access to the views of the policy_prompt_dialog resource: a ConstraintLayout root
 * with title, content, cancel and confirm text views and a divider. The inflate overloads build
 * the tree and delegate to bind. bind resolves the five children in a fixed order and either
 * returns a holder with all of them non-null or throws, naming the first id it could not find. The
 * fields are final, so the holder keeps the views found at bind time.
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

public final class PolicyPromptDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView content;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    public PolicyPromptDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull TextView content, @NonNull View divider,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.divider = divider;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PolicyPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and any attaching is done by the addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.policy_prompt_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyPromptDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cancel, confirm, content, divider, title and stop at the first
        // null. For example, if content and title are both absent, id was set to R.id.content when
        // the search failed, so only content is reported and title is never tried.
        missingId: do {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel != null) {
                id = R.id.confirm;
                TextView confirm = ViewBindings.findChildViewById(rootView, id);
                if (confirm != null) {
                    id = R.id.content;
                    TextView content = ViewBindings.findChildViewById(rootView, id);
                    if (content != null) {
                        id = R.id.divider;
                        // The divider is looked up as a plain View, so a view of any type with
                        // that id satisfies it.
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // A root that is not a ConstraintLayout passes every lookup but
                                // fails this cast.
                                return new PolicyPromptDialogBinding((ConstraintLayout) rootView,
                                        cancel, confirm, content, divider, title);
                            }
                        }
                    }
                }
            }
            break missingId;
        } while (false);
        // The message joins a fixed prefix with the full resource name of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
