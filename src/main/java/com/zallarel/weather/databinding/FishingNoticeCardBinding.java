/*
 * Gives typed access to the views of the fishing_notice_card layout, whose LinearLayout root holds
 * 24 required children: eleven LinearLayouts, two ImageViews, ten TextViews and one plain View.
 * The inflate overloads produce the view tree and hand its top view to bind. bind looks up each
 * child in turn and either passes all 24 to the constructor or throws, naming the first one not
 * found. The constructor only assigns fields, and every field is final and annotated non-null, so
 * a binding obtained through bind has every reference filled.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class FishingNoticeCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Child references are public final fields that callers read directly. There are no setters,
     * and replacing a view in the layout later does not update the field.
     */
    @NonNull
    public final LinearLayout bottomTimeContainer;

    @NonNull
    public final ImageView ivSunRise;

    @NonNull
    public final ImageView ivWeather;

    @NonNull
    public final LinearLayout llAssistIconContainer;

    @NonNull
    public final LinearLayout llIndex;

    @NonNull
    public final LinearLayout llMoonRise;

    @NonNull
    public final LinearLayout llMoonSet;

    @NonNull
    public final LinearLayout llSunRise;

    @NonNull
    public final LinearLayout llSunSet;

    @NonNull
    public final LinearLayout llTempContainer;

    @NonNull
    public final LinearLayout llUvContainer;

    @NonNull
    public final LinearLayout llWeatherContainer;

    @NonNull
    public final LinearLayout llWindContainer;

    @NonNull
    public final TextView tvFishingNotice;

    @NonNull
    public final TextView tvMoonRise;

    @NonNull
    public final TextView tvMoonSet;

    @NonNull
    public final TextView tvSunRise;

    @NonNull
    public final TextView tvSunSet;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvUvLevel;

    @NonNull
    public final TextView tvWeather;

    @NonNull
    public final TextView tvWindDirection;

    @NonNull
    public final TextView tvWindLevel;

    /**
     * Declared as a plain View, so bind accepts whatever widget class the layout uses for
     * view_line as long as the ID is present.
     */
    @NonNull
    public final View viewLine;

    /**
     * Arguments must arrive in this exact order. Many adjacent parameters share a type, so
     * swapping two LinearLayouts or two TextViews at a call site would compile and bind the wrong
     * views. bind passes them in matching order.
     */
    public FishingNoticeCardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomTimeContainer, @NonNull ImageView ivSunRise,
            @NonNull ImageView ivWeather, @NonNull LinearLayout llAssistIconContainer,
            @NonNull LinearLayout llIndex, @NonNull LinearLayout llMoonRise,
            @NonNull LinearLayout llMoonSet, @NonNull LinearLayout llSunRise,
            @NonNull LinearLayout llSunSet, @NonNull LinearLayout llTempContainer,
            @NonNull LinearLayout llUvContainer, @NonNull LinearLayout llWeatherContainer,
            @NonNull LinearLayout llWindContainer, @NonNull TextView tvFishingNotice,
            @NonNull TextView tvMoonRise, @NonNull TextView tvMoonSet, @NonNull TextView tvSunRise,
            @NonNull TextView tvSunSet, @NonNull TextView tvTemperature,
            @NonNull TextView tvUvLevel, @NonNull TextView tvWeather,
            @NonNull TextView tvWindDirection, @NonNull TextView tvWindLevel,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.bottomTimeContainer = bottomTimeContainer;
        this.ivSunRise = ivSunRise;
        this.ivWeather = ivWeather;
        this.llAssistIconContainer = llAssistIconContainer;
        this.llIndex = llIndex;
        this.llMoonRise = llMoonRise;
        this.llMoonSet = llMoonSet;
        this.llSunRise = llSunRise;
        this.llSunSet = llSunSet;
        this.llTempContainer = llTempContainer;
        this.llUvContainer = llUvContainer;
        this.llWeatherContainer = llWeatherContainer;
        this.llWindContainer = llWindContainer;
        this.tvFishingNotice = tvFishingNotice;
        this.tvMoonRise = tvMoonRise;
        this.tvMoonSet = tvMoonSet;
        this.tvSunRise = tvSunRise;
        this.tvSunSet = tvSunSet;
        this.tvTemperature = tvTemperature;
        this.tvUvLevel = tvUvLevel;
        this.tvWeather = tvWeather;
        this.tvWindDirection = tvWindDirection;
        this.tvWindLevel = tvWindLevel;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FishingNoticeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the card is created detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishingNoticeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. attachToRoot stays false so
        // the inflater returns the card's own root, which bind requires, and any attachment is
        // done by the addView below.
        View root = inflater.inflate(R.layout.fishing_notice_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishingNoticeCardBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // A labelled block replaces 24 nested null checks. Each failed lookup breaks out of it,
        // skipping the constructor call and falling through to the throw with id still set to the
        // failing ID.
        missingId: {
            // Lookups run in alphabetical order of ID name, from bottom_time_container to
            // view_line, and that order decides which ID is reported. If both iv_weather and
            // tv_weather were missing, iv_weather would be named because it is checked third and
            // tv_weather twenty-first.
            id = R.id.bottom_time_container;
            // findChildViewById searches the children of rootView rather than matching rootView
            // itself. If rootView is not a ViewGroup, every lookup yields null, so this first
            // check fails and bottom_time_container is reported.
            LinearLayout bottomTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomTimeContainer == null) {
                break missingId;
            }

            id = R.id.iv_sun_rise;
            ImageView ivSunRise = ViewBindings.findChildViewById(rootView, id);
            if (ivSunRise == null) {
                break missingId;
            }

            id = R.id.iv_weather;
            ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
            if (ivWeather == null) {
                break missingId;
            }

            id = R.id.ll_assist_icon_container;
            LinearLayout llAssistIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAssistIconContainer == null) {
                break missingId;
            }

            id = R.id.ll_index;
            LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
            if (llIndex == null) {
                break missingId;
            }

            id = R.id.ll_moon_rise;
            LinearLayout llMoonRise = ViewBindings.findChildViewById(rootView, id);
            if (llMoonRise == null) {
                break missingId;
            }

            id = R.id.ll_moon_set;
            LinearLayout llMoonSet = ViewBindings.findChildViewById(rootView, id);
            if (llMoonSet == null) {
                break missingId;
            }

            id = R.id.ll_sun_rise;
            LinearLayout llSunRise = ViewBindings.findChildViewById(rootView, id);
            if (llSunRise == null) {
                break missingId;
            }

            id = R.id.ll_sun_set;
            LinearLayout llSunSet = ViewBindings.findChildViewById(rootView, id);
            if (llSunSet == null) {
                break missingId;
            }

            id = R.id.ll_temp_container;
            LinearLayout llTempContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTempContainer == null) {
                break missingId;
            }

            id = R.id.ll_uv_container;
            LinearLayout llUvContainer = ViewBindings.findChildViewById(rootView, id);
            if (llUvContainer == null) {
                break missingId;
            }

            id = R.id.ll_weather_container;
            LinearLayout llWeatherContainer = ViewBindings.findChildViewById(rootView, id);
            if (llWeatherContainer == null) {
                break missingId;
            }

            id = R.id.ll_wind_container;
            LinearLayout llWindContainer = ViewBindings.findChildViewById(rootView, id);
            if (llWindContainer == null) {
                break missingId;
            }

            // The TextView lookups start here. Each typed local casts the result to TextView, so
            // an ID found on a view of another class throws ClassCastException at this assignment
            // instead of reaching the missing-view message.
            id = R.id.tv_fishing_notice;
            TextView tvFishingNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvFishingNotice == null) {
                break missingId;
            }

            id = R.id.tv_moon_rise;
            TextView tvMoonRise = ViewBindings.findChildViewById(rootView, id);
            if (tvMoonRise == null) {
                break missingId;
            }

            id = R.id.tv_moon_set;
            TextView tvMoonSet = ViewBindings.findChildViewById(rootView, id);
            if (tvMoonSet == null) {
                break missingId;
            }

            id = R.id.tv_sun_rise;
            TextView tvSunRise = ViewBindings.findChildViewById(rootView, id);
            if (tvSunRise == null) {
                break missingId;
            }

            id = R.id.tv_sun_set;
            TextView tvSunSet = ViewBindings.findChildViewById(rootView, id);
            if (tvSunSet == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tv_uv_level;
            TextView tvUvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvUvLevel == null) {
                break missingId;
            }

            id = R.id.tv_weather;
            TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
            if (tvWeather == null) {
                break missingId;
            }

            id = R.id.tv_wind_direction;
            TextView tvWindDirection = ViewBindings.findChildViewById(rootView, id);
            if (tvWindDirection == null) {
                break missingId;
            }

            id = R.id.tv_wind_level;
            TextView tvWindLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvWindLevel == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeed. The cast assumes the layout's top view is
            // a LinearLayout, and any other root type throws ClassCastException here.
            return new FishingNoticeCardBinding((LinearLayout) rootView, bottomTimeContainer,
                    ivSunRise, ivWeather, llAssistIconContainer, llIndex, llMoonRise, llMoonSet,
                    llSunRise, llSunSet, llTempContainer, llUvContainer, llWeatherContainer,
                    llWindContainer, tvFishingNotice, tvMoonRise, tvMoonSet, tvSunRise, tvSunSet,
                    tvTemperature, tvUvLevel, tvWeather, tvWindDirection, tvWindLevel, viewLine);
        }
        // id now holds the first missing ID. getResourceName maps it to its package:type/entry
        // name so the NullPointerException text identifies the view, for example one ending in
        // id/view_line when only that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
