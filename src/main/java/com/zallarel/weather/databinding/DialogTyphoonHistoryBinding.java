/*
 * Binds the dialog_typhoon_history layout to typed references: two RecyclerViews and a TextView
 * under a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks
 * up the three children in order and either constructs the holder or throws with the first missing
 * id's name.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class DialogTyphoonHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Shares its type with yearRecyclerView, so only the id lookup in bind keeps the two apart.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sureTx;

  @NonNull
  public final RecyclerView yearRecyclerView;

  public DialogTyphoonHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView sureTx,
      @NonNull RecyclerView yearRecyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sureTx = sureTx;
    this.yearRecyclerView = yearRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTyphoonHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTyphoonHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_typhoon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTyphoonHistoryBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the one that was not found.
    int id;
    // Three lookups in order. If sureTx is absent, recyclerView has already been found, id is
    // R.id.sureTx at the throw, and yearRecyclerView is never looked up.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sureTx;
      TextView sureTx = ViewBindings.findChildViewById(rootView, id);
      if (sureTx == null) {
        break missingId;
      }

      id = R.id.yearRecyclerView;
      RecyclerView yearRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yearRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException rather
      // than the missing-view exception.
      return new DialogTyphoonHistoryBinding((ConstraintLayout) rootView, recyclerView, sureTx,
          yearRecyclerView);
    }
    // Converts the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
