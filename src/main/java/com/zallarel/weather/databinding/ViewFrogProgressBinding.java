/*
 * Gives typed access to the FrameLayout root of view_frog_progress, a FrogProgressBar and a
 * TextView inside it. inflate builds the tree without attaching it, optionally adds it to a
 * parent, then calls bind. bind looks up progress_bar then tv_next_feed_content and throws a
 * NullPointerException naming the first one missing, so a binding obtained through bind has both
 * fields set.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.feed.FrogProgressBar;

public final class ViewFrogProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrogProgressBar progressBar;

    @NonNull
    public final TextView tvNextFeedContent;

    public ViewFrogProgressBinding(@NonNull FrameLayout rootView,
            @NonNull FrogProgressBar progressBar, @NonNull TextView tvNextFeedContent) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvNextFeedContent = tvNextFeedContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFrogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFrogProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the return value; attachToParent true then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.view_frog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFrogProgressBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            id = R.id.progress_bar;
            // The lookup is generic, so if the view with this id is not a FrogProgressBar the
            // assignment throws ClassCastException rather than returning null.
            FrogProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Example: if progress_bar is found but this id is not, the block exits with id equal
            // to R.id.tv_next_feed_content and the message names it.
            id = R.id.tv_next_feed_content;
            TextView tvNextFeedContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNextFeedContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a FrameLayout.
            return new ViewFrogProgressBinding((FrameLayout) rootView, progressBar,
                    tvNextFeedContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
