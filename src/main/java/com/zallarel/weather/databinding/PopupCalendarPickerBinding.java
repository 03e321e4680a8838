/*
 * Binds the popup_calendar_picker resource: a CardView root holding one RecyclerView,
 * rvCalendarPicker. Either inflate overload passes the new tree to bind, which looks up the list
 * once. getRoot returns the card typed as CardView, so callers need no cast.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PopupCalendarPickerBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final RecyclerView rvCalendarPicker;

    public PopupCalendarPickerBinding(@NonNull CardView rootView,
            @NonNull RecyclerView rvCalendarPicker) {
        this.rootView = rootView;
        this.rvCalendarPicker = rvCalendarPicker;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the card's layout_ attributes without LayoutParams
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached, so the card itself is bound. attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.popup_calendar_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCalendarPickerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a null result skip the return, leaving id equal to
        // R.id.rv_calendar_picker for the message.
        missingId: {
            id = R.id.rv_calendar_picker;
            RecyclerView rvCalendarPicker = ViewBindings.findChildViewById(rootView, id);
            if (rvCalendarPicker == null) {
                break missingId;
            }

            // If the root is not a CardView, this cast throws ClassCastException after the list
            // was found.
            return new PopupCalendarPickerBinding((CardView) rootView, rvCalendarPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
