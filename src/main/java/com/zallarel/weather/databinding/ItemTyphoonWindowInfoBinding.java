/*
 * Wraps the item_typhoon_window_info layout, a LinearLayout root with fifteen descendant views
 * held as fields: nine TextViews and six LinearLayouts. Both inflate methods build the tree and
 * pass its root to bind, which resolves each id in turn and constructs the holder only after every
 * lookup has succeeded. A view inflated elsewhere can go straight to bind. getRoot hands back the
 * exact view bind received, typed as LinearLayout.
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

@SuppressWarnings("all")
public final class ItemTyphoonWindowInfoBinding implements ViewBinding {
  /**
   * Same view object that bind was given, exposed through getRoot as the ViewBinding root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView centerLocationTx;

  @NonNull
  public final TextView forecastAddressTx;

  @NonNull
  public final LinearLayout forecastAddressView;

  @NonNull
  public final TextView forecastTimeTx;

  @NonNull
  public final LinearLayout forecastTimeView;

  @NonNull
  public final TextView landAddressTx;

  @NonNull
  public final LinearLayout landAddressView;

  @NonNull
  public final TextView landTimeTx;

  @NonNull
  public final LinearLayout landTimeView;

  @NonNull
  public final TextView nameTx;

  @NonNull
  public final TextView pressureTx;

  @NonNull
  public final LinearLayout pressureView;

  @NonNull
  public final TextView timeTx;

  @NonNull
  public final TextView windTx;

  @NonNull
  public final LinearLayout windView;

  /**
   * Only assigns; it neither looks anything up nor checks that the views share one tree, whereas
   * bind first confirms every view was found under the given root.
   */
  public ItemTyphoonWindowInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView centerLocationTx, @NonNull TextView forecastAddressTx,
      @NonNull LinearLayout forecastAddressView, @NonNull TextView forecastTimeTx,
      @NonNull LinearLayout forecastTimeView, @NonNull TextView landAddressTx,
      @NonNull LinearLayout landAddressView, @NonNull TextView landTimeTx,
      @NonNull LinearLayout landTimeView, @NonNull TextView nameTx, @NonNull TextView pressureTx,
      @NonNull LinearLayout pressureView, @NonNull TextView timeTx, @NonNull TextView windTx,
      @NonNull LinearLayout windView) {
    this.rootView = rootView;
    this.centerLocationTx = centerLocationTx;
    this.forecastAddressTx = forecastAddressTx;
    this.forecastAddressView = forecastAddressView;
    this.forecastTimeTx = forecastTimeTx;
    this.forecastTimeView = forecastTimeView;
    this.landAddressTx = landAddressTx;
    this.landAddressView = landAddressView;
    this.landTimeTx = landTimeTx;
    this.landTimeView = landTimeView;
    this.nameTx = nameTx;
    this.pressureTx = pressureTx;
    this.pressureView = pressureView;
    this.timeTx = timeTx;
    this.windTx = windTx;
    this.windView = windView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent the inflater has no container from which to generate layout
   * params for the root.
   */
  @NonNull
  public static ItemTyphoonWindowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTyphoonWindowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params here,
    // the returned view is the layout's own root, and adding happens in the next step.
    View root = inflater.inflate(R.layout.item_typhoon_window_info, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws but leaves the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemTyphoonWindowInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each lookup either yields a view or breaks out of this labeled block to the throw, so
    // reaching the return means all fifteen were found. Lookups follow field order and the first
    // absence wins: if nameTx and windTx are both missing, the error names nameTx, which is
    // checked earlier.
    missingId: {
      id = R.id.centerLocationTx;
      // findChildViewById searches beneath rootView, not rootView itself; the result is typed by
      // the variable, so a view with this id but another class throws ClassCastException.
      TextView centerLocationTx = ViewBindings.findChildViewById(rootView, id);
      if (centerLocationTx == null) {
        break missingId;
      }

      id = R.id.forecastAddressTx;
      TextView forecastAddressTx = ViewBindings.findChildViewById(rootView, id);
      if (forecastAddressTx == null) {
        break missingId;
      }

      id = R.id.forecastAddressView;
      LinearLayout forecastAddressView = ViewBindings.findChildViewById(rootView, id);
      if (forecastAddressView == null) {
        break missingId;
      }

      id = R.id.forecastTimeTx;
      TextView forecastTimeTx = ViewBindings.findChildViewById(rootView, id);
      if (forecastTimeTx == null) {
        break missingId;
      }

      id = R.id.forecastTimeView;
      LinearLayout forecastTimeView = ViewBindings.findChildViewById(rootView, id);
      if (forecastTimeView == null) {
        break missingId;
      }

      id = R.id.landAddressTx;
      TextView landAddressTx = ViewBindings.findChildViewById(rootView, id);
      if (landAddressTx == null) {
        break missingId;
      }

      id = R.id.landAddressView;
      LinearLayout landAddressView = ViewBindings.findChildViewById(rootView, id);
      if (landAddressView == null) {
        break missingId;
      }

      id = R.id.landTimeTx;
      TextView landTimeTx = ViewBindings.findChildViewById(rootView, id);
      if (landTimeTx == null) {
        break missingId;
      }

      id = R.id.landTimeView;
      LinearLayout landTimeView = ViewBindings.findChildViewById(rootView, id);
      if (landTimeView == null) {
        break missingId;
      }

      id = R.id.nameTx;
      TextView nameTx = ViewBindings.findChildViewById(rootView, id);
      if (nameTx == null) {
        break missingId;
      }

      id = R.id.pressureTx;
      TextView pressureTx = ViewBindings.findChildViewById(rootView, id);
      if (pressureTx == null) {
        break missingId;
      }

      id = R.id.pressureView;
      LinearLayout pressureView = ViewBindings.findChildViewById(rootView, id);
      if (pressureView == null) {
        break missingId;
      }

      id = R.id.timeTx;
      TextView timeTx = ViewBindings.findChildViewById(rootView, id);
      if (timeTx == null) {
        break missingId;
      }

      id = R.id.windTx;
      TextView windTx = ViewBindings.findChildViewById(rootView, id);
      if (windTx == null) {
        break missingId;
      }

      id = R.id.windView;
      LinearLayout windView = ViewBindings.findChildViewById(rootView, id);
      if (windView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even after every child
      // was found.
      return new ItemTyphoonWindowInfoBinding((LinearLayout) rootView, centerLocationTx,
          forecastAddressTx, forecastAddressView, forecastTimeTx, forecastTimeView, landAddressTx,
          landAddressView, landTimeTx, landTimeView, nameTx, pressureTx, pressureView, timeTx,
          windTx, windView);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no holder with a null view is handed out by bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
