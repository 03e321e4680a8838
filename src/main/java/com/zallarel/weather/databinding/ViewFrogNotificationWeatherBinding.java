/*
 * Gives typed access to the RelativeLayout root of view_frog_notification_weather and five views
 * inside it: four TextViews and one ImageView. inflate builds the tree without attaching it,
 * optionally adds it to a parent, then calls bind. bind looks up cityNameTx, lunarTx, solarTx,
 * weatherImg and weatherTx in that order and throws a NullPointerException naming the first id not
 * found, so a binding obtained through bind has every field set.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ViewFrogNotificationWeatherBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cityNameTx;

    @NonNull
    public final TextView lunarTx;

    @NonNull
    public final TextView solarTx;

    /**
     * The only image field; the other four child fields are TextViews.
     */
    @NonNull
    public final ImageView weatherImg;

    @NonNull
    public final TextView weatherTx;

    /**
     * Stores the views without checks; only bind confirms that each one was found.
     */
    public ViewFrogNotificationWeatherBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cityNameTx, @NonNull TextView lunarTx, @NonNull TextView solarTx,
            @NonNull ImageView weatherImg, @NonNull TextView weatherTx) {
        this.rootView = rootView;
        this.cityNameTx = cityNameTx;
        this.lunarTx = lunarTx;
        this.solarTx = solarTx;
        this.weatherImg = weatherImg;
        this.weatherTx = weatherTx;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFrogNotificationWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFrogNotificationWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the return value; attachToParent true then calls
        // parent.addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_frog_notification_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFrogNotificationWeatherBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        // Example: if cityNameTx and lunarTx are found but solarTx is not, the block exits with id
        // equal to R.id.solarTx, the last two lookups are skipped and the message names solarTx.
        missingId: {
            id = R.id.cityNameTx;
            TextView cityNameTx = ViewBindings.findChildViewById(rootView, id);
            if (cityNameTx == null) {
                break missingId;
            }

            id = R.id.lunarTx;
            TextView lunarTx = ViewBindings.findChildViewById(rootView, id);
            if (lunarTx == null) {
                break missingId;
            }

            id = R.id.solarTx;
            TextView solarTx = ViewBindings.findChildViewById(rootView, id);
            if (solarTx == null) {
                break missingId;
            }

            id = R.id.weatherImg;
            ImageView weatherImg = ViewBindings.findChildViewById(rootView, id);
            if (weatherImg == null) {
                break missingId;
            }

            id = R.id.weatherTx;
            TextView weatherTx = ViewBindings.findChildViewById(rootView, id);
            if (weatherTx == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ViewFrogNotificationWeatherBinding((RelativeLayout) rootView, cityNameTx,
                    lunarTx, solarTx, weatherImg, weatherTx);
        }
        // Converts the id left by the failed lookup into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
