/*
 * Gives typed access to the item_calendar_day layout: a ConstraintLayout root plus iv, riv and
 * tvDate. The inflate overloads build the view tree and delegate to bind. bind looks up the three
 * children in order and throws as soon as one is absent, so a binding never holds a null view.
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

import com.zallarel.components.imageview.RoundImageView;
import com.zallarel.weather.R;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView riv;

  @NonNull
  public final TextView tvDate;

  public ItemCalendarDayBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView iv,
      @NonNull ImageView riv, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.iv = iv;
    this.riv = riv;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true the addView
    // below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Lookups run as iv, riv, then tv_date, each setting id first; if iv is found but riv is
      // not, the break leaves id equal to R.id.riv and tv_date is never searched.
      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.riv;
      ImageView riv = ViewBindings.findChildViewById(rootView, R.id.riv);
      if (riv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three children were found.
      return new ItemCalendarDayBinding((ConstraintLayout) rootView, iv, riv, tvDate);
    }
    // getResourceName resolves the id left by the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
