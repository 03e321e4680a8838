/*
 * Gives typed access to the popup_calendar_holiday resource: a FrameLayout root with previous-year
 * and next-year images, a triangle image, a year label, a range view and a ViewPager2 of holiday
 * pages. The inflate overloads build the tree and pass it to bind, which resolves all six children
 * in order. bind returns a holder of final, non-null fields or throws naming the first missing id.
 * PopupCalendarSolarTermBinding looks up the same first five ids and differs only in its pager id,
 * so renaming a shared id affects both.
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

public final class PopupCalendarHolidayBinding implements ViewBinding {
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
    public final ViewPager2 vpHoliday;

    public PopupCalendarHolidayBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivLastYear, @NonNull ImageView ivNextYear,
            @NonNull ImageView ivTriangle, @NonNull ExcludeFontPaddingTextView tvYear,
            @NonNull View viewRange, @NonNull ViewPager2 vpHoliday) {
        this.rootView = rootView;
        this.ivLastYear = ivLastYear;
        this.ivNextYear = ivNextYear;
        this.ivTriangle = ivTriangle;
        this.tvYear = tvYear;
        this.viewRange = viewRange;
        this.vpHoliday = vpHoliday;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCalendarHolidayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams at
        // inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCalendarHolidayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by addView below. Passing
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.popup_calendar_holiday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCalendarHolidayBinding bind(@NonNull View rootView) {
        int id;
        // Six nested checks run iv_last_year, iv_next_year, iv_triangle, tv_year, view_range,
        // vp_holiday. For example, if tv_year and vp_holiday are both missing, id equals
        // R.id.tv_year when the chain stops, so only tv_year is reported.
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
                        // findChildViewById is generic, so the result is assigned without an
                        // explicit cast. A view of another type under tv_year would still fail
                        // with ClassCastException on this assignment.
                        ExcludeFontPaddingTextView tvYear = ViewBindings.findChildViewById(rootView, id);
                        if (tvYear != null) {
                            id = R.id.view_range;
                            // view_range is typed as a plain View, so any widget with that id
                            // passes.
                            View viewRange = ViewBindings.findChildViewById(rootView, id);
                            if (viewRange != null) {
                                id = R.id.vp_holiday;
                                ViewPager2 vpHoliday = ViewBindings.findChildViewById(rootView, id);
                                if (vpHoliday != null) {
                                    // The FrameLayout cast happens only after all six lookups
                                    // succeed.
                                    return new PopupCalendarHolidayBinding((FrameLayout) rootView,
                                            ivLastYear, ivNextYear, ivTriangle, tvYear, viewRange,
                                            vpHoliday);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        } while (false);
        // The failed id is turned into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
