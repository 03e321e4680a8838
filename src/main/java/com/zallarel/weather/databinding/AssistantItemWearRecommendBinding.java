/*
 * Binds a row made of a rating bar and a name text view, with the row's LinearLayoutCompat root
 * kept as rootView. inflate builds the tree from the wear-recommend layout and hands the root to
 * bind. bind looks up the rating bar first and the name second, builds the binding only when both
 * are present, and otherwise throws an exception naming the missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class AssistantItemWearRecommendBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatRatingBar rb;

    @NonNull
    public final TextView tvName;

    public AssistantItemWearRecommendBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatRatingBar rb,
            @NonNull TextView tvName
    ) {
        this.rootView = rootView;
        this.rb = rb;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AssistantItemWearRecommendBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistantItemWearRecommendBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against the parent without attaching keeps the layout params the parent would
        // give. attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.assistant_item_wear_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssistantItemWearRecommendBinding bind(
            @NonNull View rootView
    ) {
        // Holds the last id tried: if rb is found but tv_name is not, the message names tv_name.
        int id;
        missingId: {
            id = R.id.rb;
            AppCompatRatingBar rb = ViewBindings.findChildViewById(rootView, id);
            if (rb != null) {
                id = R.id.tv_name;
                TextView tvName = ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    // The root cast means a root that is not a LinearLayoutCompat fails with
                    // ClassCastException rather than the missing-view message.
                    return new AssistantItemWearRecommendBinding((LinearLayoutCompat) rootView, rb,
                            tvName);
                }
            }
            break missingId;
        }
        // Reached after either lookup fails; the stored id is turned into its resource name for
        // the text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
