/*
 * Holds typed references to the views of the dialog_int_picker layout: a title TextView, two
 * AlphaTextView buttons, a MyWheelView and a divider. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each child by id and then either constructs the holder or
 * throws, naming the first id it could not find. Every field is final and set once by the
 * constructor, so a holder stays tied to one view tree.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.matt.mywheelview.MyWheelView;
import com.zallarel.components.button.AlphaTextView;
import com.zallarel.weather.R;

public final class DialogIntPickerBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaTextView atvCancel;

  @NonNull
  public final AlphaTextView atvConfirm;

  @NonNull
  public final MyWheelView mwv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  public DialogIntPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaTextView atvCancel, @NonNull AlphaTextView atvConfirm,
      @NonNull MyWheelView mwv, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.atvCancel = atvCancel;
    this.atvConfirm = atvConfirm;
    this.mwv = mwv;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind must search. Attaching is therefore done by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_int_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntPickerBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the one that was not found.
    int id;
    // Any break jumps past the return to the throw below. The lookups run in this fixed order, so
    // only the first absent view is reported. For example, if atv_confirm is absent, id still
    // equals R.id.atv_confirm when control reaches the throw, and mwv, tv_title and v_divider are
    // never looked up.
    missingId: {
      id = R.id.atv_cancel;
      AlphaTextView atvCancel = ViewBindings.findChildViewById(rootView, id);
      if (atvCancel == null) {
        break missingId;
      }

      id = R.id.atv_confirm;
      AlphaTextView atvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (atvConfirm == null) {
        break missingId;
      }

      id = R.id.mwv;
      MyWheelView mwv = ViewBindings.findChildViewById(rootView, id);
      if (mwv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new DialogIntPickerBinding((ConstraintLayout) rootView, atvCancel, atvConfirm, mwv,
          tvTitle, vDivider);
    }
    // getResourceName turns the int id into its readable package:id/name form, so the message
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
