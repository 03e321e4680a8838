/*
 * Holds typed references to the views of the network_error_layout resource, so callers don't
 * repeat id lookups. Either inflate overload builds the view tree and passes it to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind looks up each required child by
 * id and returns a holder whose fields are all final and non-null. If any child is missing, it
 * throws instead, naming the first id it could not find.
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

import com.zallarel.components.button.StrokeButton;
import com.zallarel.weather.R;

public final class NetworkErrorLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView error;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout networkErrorContainer;

    @NonNull
    public final StrokeButton retryBtn;

    /**
     * Takes the views as given and does no checks, so callers other than bind must supply children
     * that really belong to rootView.
     */
    public NetworkErrorLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView description, @NonNull TextView error, @NonNull ImageView icon,
            @NonNull ConstraintLayout networkErrorContainer, @NonNull StrokeButton retryBtn) {
        this.rootView = rootView;
        this.description = description;
        this.error = error;
        this.icon = icon;
        this.networkErrorContainer = networkErrorContainer;
        this.retryBtn = retryBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the root get no LayoutParams until
        // something adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params, and attachToRoot
        // stays false. Attaching happens separately below, so the returned root is the inflated
        // view and not the parent. Passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.network_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetworkErrorLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The id variable always holds the id of the lookup in progress, so a null result leaves
        // it naming the missing view. The do-while(false) only gives break a target that skips
        // straight to the error path.
        missingId: do {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.error;
                TextView error = ViewBindings.findChildViewById(rootView, id);
                if (error != null) {
                    id = R.id.icon;
                    ImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        // The container is the root itself, so networkErrorContainer and rootView
                        // are the same object. A root of any other type fails this cast with
                        // ClassCastException before retry_btn is even looked up.
                        ConstraintLayout networkErrorContainer = (ConstraintLayout) rootView;
                        id = R.id.retry_btn;
                        StrokeButton retryBtn = ViewBindings.findChildViewById(rootView, id);
                        if (retryBtn != null) {
                            return new NetworkErrorLayoutBinding((ConstraintLayout) rootView, description,
                                    error, icon, networkErrorContainer, retryBtn);
                        }
                    }
                }
            }
            break missingId;
        } while (false);
        // Reached only after a failed lookup. For example, if description and icon exist but
        // retry_btn does not, id still equals R.id.retry_btn here, and the message ends with that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
