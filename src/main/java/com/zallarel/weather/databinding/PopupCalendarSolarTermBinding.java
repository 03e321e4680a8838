/*
 * Gives typed access to the popup_calendar_solar_term resource: a FrameLayout root with
 * previous-year and next-year images, a triangle image, a year label, a range view and a
 * ViewPager2 of solar-term pages. The inflate overloads build the tree and hand it to bind, which
 * resolves the six children in a fixed order. bind either returns a holder of final, non-null
 * fields or throws naming the first id it could not find. Its first five ids match those used by
 * PopupCalendarHolidayBinding; only the pager id, vp_solar_term, differs.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zallarel.weather.R;
import com.zallarel.weather.today.ExcludeFontPaddingTextView;

public final class PopupCalendarSolarTermBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivLastYear;

    @NonNull
    public final ImageView ivNextYear;

    @NonNull
    public final ImageView ivTriangle;

    @NonNull
    public final ExcludeFontPaddingTextView tvYear;

    @NonNull
    public final View viewRange;

    @NonNull
    public final ViewPager2 vpSolarTerm;

    public PopupCalendarSolarTermBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivLastYear, @NonNull ImageView ivNextYear,
            @NonNull ImageView ivTriangle, @NonNull ExcludeFontPaddingTextView tvYear,
            @NonNull View viewRange, @NonNull ViewPager2 vpSolarTerm) {
        this.rootView = rootView;
        this.ivLastYear = ivLastYear;
        this.ivNextYear = ivNextYear;
        this.ivTriangle = ivTriangle;
        this.tvYear = tvYear;
        this.viewRange = viewRange;
        this.vpSolarTerm = vpSolarTerm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCalendarSolarTermBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes get no LayoutParams until the view is
        // placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCalendarSolarTermBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and attaching is done by addView below, so the returned binding
        // always wraps this layout's own root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_calendar_solar_term, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCalendarSolarTermBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null, with id holding the id being searched. For example, with
        // view_range absent, id equals R.id.view_range and vp_solar_term is never looked up.
        missingId: do {
            id = R.id.iv_last_year;
            ImageView ivLastYear = ViewBindings.findChildViewById(rootView, id);
            if (ivLastYear != null) {
                id = R.id.iv_next_year;
                ImageView ivNextYear = ViewBindings.findChildViewById(rootView, id);
                if (ivNextYear != null) {
                    id = R.id.iv_triangle;
                    ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
                    if (ivTriangle != null) {
                        id = R.id.tv_year;
                        // The generic lookup returns the declared type, so a different view class
                        // under tv_year fails with ClassCastException at this assignment rather
                        // than with the missing-view message.
                        ExcludeFontPaddingTextView tvYear = ViewBindings.findChildViewById(rootView, id);
                        if (tvYear != null) {
                            id = R.id.view_range;
                            // Typed as a plain View, so only the id has to match.
                            View viewRange = ViewBindings.findChildViewById(rootView, id);
                            if (viewRange != null) {
                                id = R.id.vp_solar_term;
                                ViewPager2 vpSolarTerm = ViewBindings.findChildViewById(rootView, id);
                                if (vpSolarTerm != null) {
                                    // The FrameLayout cast is the last check, so a root of another
                                    // type is detected only after every child was found.
                                    return new PopupCalendarSolarTermBinding((FrameLayout) rootView,
                                            ivLastYear, ivNextYear, ivTriangle, tvYear, viewRange,
                                            vpSolarTerm);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        } while (false);
        // Builds the message from the full resource name of the failed id, for example the name of
        // vp_solar_term when only the pager is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
