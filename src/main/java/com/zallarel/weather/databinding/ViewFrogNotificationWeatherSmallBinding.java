/*
 * Gives typed access to the RelativeLayout root of view_frog_notification_weather_small and the
 * same five child views, with the same id names and types, as the weather notification binding,
 * read from a different layout resource. Code using one set of fields reads the same on the other,
 * but the two classes share no supertype beyond ViewBinding, so one cannot stand in for the other
 * in a typed variable. bind looks up the five ids in order and throws a NullPointerException
 * naming the first one missing.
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

public final class ViewFrogNotificationWeatherSmallBinding implements ViewBinding {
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

    public ViewFrogNotificationWeatherSmallBinding(@NonNull RelativeLayout rootView,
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
    public static ViewFrogNotificationWeatherSmallBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFrogNotificationWeatherSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the return value; attachToParent true then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.view_frog_notification_weather_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFrogNotificationWeatherSmallBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        // Example: if the first four lookups succeed and weatherTx is missing, id ends as
        // R.id.weatherTx and the message names weatherTx.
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

            // The cast throws ClassCastException if the given root is not a RelativeLayout.
            return new ViewFrogNotificationWeatherSmallBinding((RelativeLayout) rootView,
                    cityNameTx, lunarTx, solarTx, weatherImg, weatherTx);
        }
        // Converts the id left by the failed lookup into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
