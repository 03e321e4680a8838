/*
 * Inflates home_typhoon_card and holds final references to its root ConstraintLayout and seven
 * child views. Both inflate overloads pass the new root to bind, which searches for each child by
 * id in a fixed order. Bind builds the instance only when all seven are present, and otherwise
 * names the first id not found in the thrown exception.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class HomeTyphoonCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView typhoonDistanceTx;

  @NonNull
  public final LinearLayout typhoonDistanceView;

  @NonNull
  public final TextView typhoonLevelTx;

  @NonNull
  public final TextView typhoonNameTx;

  /**
   * Stores the arguments unchecked; bind is the route that guarantees none is null.
   */
  public HomeTyphoonCardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView title, @NonNull RelativeLayout titleView,
      @NonNull TextView typhoonDistanceTx, @NonNull LinearLayout typhoonDistanceView,
      @NonNull TextView typhoonLevelTx, @NonNull TextView typhoonNameTx) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
    this.titleView = titleView;
    this.typhoonDistanceTx = typhoonDistanceTx;
    this.typhoonDistanceView = typhoonDistanceView;
    this.typhoonLevelTx = typhoonLevelTx;
    this.typhoonNameTx = typhoonNameTx;
  }

  /**
   * Returns the root ConstraintLayout, the view the caller adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTyphoonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTyphoonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflate so it returns this card's root rather than the parent,
    // which bind requires; a true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.home_typhoon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTyphoonCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Because id is updated before each search, a break leaves it naming the first absent view;
    // with titleView and typhoonNameTx both missing, titleView is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.typhoonDistanceTx;
      TextView typhoonDistanceTx = ViewBindings.findChildViewById(rootView, id);
      if (typhoonDistanceTx == null) {
        break missingId;
      }

      id = R.id.typhoonDistanceView;
      LinearLayout typhoonDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (typhoonDistanceView == null) {
        break missingId;
      }

      id = R.id.typhoonLevelTx;
      TextView typhoonLevelTx = ViewBindings.findChildViewById(rootView, id);
      if (typhoonLevelTx == null) {
        break missingId;
      }

      id = R.id.typhoonNameTx;
      TextView typhoonNameTx = ViewBindings.findChildViewById(rootView, id);
      if (typhoonNameTx == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a root of another type with every
      // id present throws ClassCastException.
      return new HomeTyphoonCardBinding((ConstraintLayout) rootView, divider, title, titleView,
          typhoonDistanceTx, typhoonDistanceView, typhoonLevelTx, typhoonNameTx);
    }
    // Reached only by a break; the resource name turns the integer id into a readable entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
