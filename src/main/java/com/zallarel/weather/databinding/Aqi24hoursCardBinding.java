/*
 * Binds the aqi_24hours_card layout: a LinearLayout root holding the custom Aqi24HoursBottomView
 * and Aqi24HoursDraw views and a TextView emptyTx. inflate creates the tree and bind resolves the
 * three children in the order aqi24_bottom, aqi24_view, empty_tx, returning a binding only when
 * all of them exist. The fields are final and set once in the private constructor, so callers hold
 * fixed references for the card's lifetime.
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
import com.zallarel.weather.weather.cards.aqi.f24hours.Aqi24HoursBottomView;
import com.zallarel.weather.weather.cards.aqi.f24hours.Aqi24HoursDraw;

public final class Aqi24hoursCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Aqi24HoursBottomView aqi24Bottom;

  @NonNull
  public final Aqi24HoursDraw aqi24View;

  @NonNull
  public final TextView emptyTx;

  /**
   * Private, so bind is the only way to obtain an instance, and every field it receives has been
   * checked for null.
   */
  private Aqi24hoursCardBinding(@NonNull LinearLayout rootView, @NonNull Aqi24HoursBottomView aqi24Bottom, @NonNull Aqi24HoursDraw aqi24View, @NonNull TextView emptyTx) {
    this.rootView = rootView;
    this.aqi24Bottom = aqi24Bottom;
    this.aqi24View = aqi24View;
    this.emptyTx = emptyTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Aqi24hoursCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Aqi24hoursCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.aqi_24hours_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Aqi24hoursCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aqi24_bottom;
      // The generic lookup is cast to the variable's type, so a view with this id that is not an
      // Aqi24HoursBottomView fails with ClassCastException rather than the missing-id error.
      Aqi24HoursBottomView aqi24Bottom = ViewBindings.findChildViewById(rootView, id);
      if (aqi24Bottom == null) {
        break missingId;
      }

      id = R.id.aqi24_view;
      Aqi24HoursDraw aqi24View = ViewBindings.findChildViewById(rootView, id);
      if (aqi24View == null) {
        break missingId;
      }

      id = R.id.empty_tx;
      TextView emptyTx = ViewBindings.findChildViewById(rootView, id);
      if (emptyTx == null) {
        break missingId;
      }

      return new Aqi24hoursCardBinding((LinearLayout) rootView, aqi24Bottom, aqi24View, emptyTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
