/*
 * Gives typed access to the LinearLayout root of view_frog_feed_notice and the single TextView it
 * must contain. inflate builds the tree and passes it to bind, which returns a binding only when
 * tv_feed_notice is found below the root and throws a NullPointerException naming it otherwise.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ViewFrogFeedNoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvFeedNotice;

    public ViewFrogFeedNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvFeedNotice) {
        this.rootView = rootView;
        this.tvFeedNotice = tvFeedNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFrogFeedNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFrogFeedNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout root; attaching happens by hand next, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_frog_feed_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFrogFeedNoticeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            id = R.id.tv_feed_notice;
            TextView tvFeedNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedNotice == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the given tree is not a LinearLayout.
            return new ViewFrogFeedNoticeBinding((LinearLayout) rootView, tvFeedNotice);
        }
        // Only one lookup precedes this, so id can hold only R.id.tv_feed_notice here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
