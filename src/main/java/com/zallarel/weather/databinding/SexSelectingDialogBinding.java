/*
 * Binds the sex_selecting_dialog layout's eight required child views, plus its ConstraintLayout
 * root, to final fields. The inflate overloads create the tree and defer to bind. bind looks up
 * each child by id in constructor order and returns a binding only if all eight are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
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

import com.zallarel.weather.R;

public final class SexSelectingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout female;

  @NonNull
  public final ImageView femaleSelector;

  @NonNull
  public final TextView labelFemale;

  @NonNull
  public final ConstraintLayout male;

  @NonNull
  public final ImageView maleSelector;

  @NonNull
  public final View navigateBarHolder;

  @NonNull
  public final TextView save;

  public SexSelectingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ConstraintLayout female, @NonNull ImageView femaleSelector,
      @NonNull TextView labelFemale, @NonNull ConstraintLayout male,
      @NonNull ImageView maleSelector, @NonNull View navigateBarHolder, @NonNull TextView save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.female = female;
    this.femaleSelector = femaleSelector;
    this.labelFemale = labelFemale;
    this.male = male;
    this.maleSelector = maleSelector;
    this.navigateBarHolder = navigateBarHolder;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexSelectingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexSelectingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the inflated root. Attaching is done separately,
    // so the returned view is always the layout root and not the parent.
    View root = inflater.inflate(R.layout.sex_selecting_dialog, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexSelectingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a layout lacking both female_selector and save fails on female_selector, the third
    // lookup, so save is never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.female;
      ConstraintLayout female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.female_selector;
      ImageView femaleSelector = ViewBindings.findChildViewById(rootView, id);
      if (femaleSelector == null) {
        break missingId;
      }

      id = R.id.label_female;
      TextView labelFemale = ViewBindings.findChildViewById(rootView, id);
      if (labelFemale == null) {
        break missingId;
      }

      id = R.id.male;
      ConstraintLayout male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.male_selector;
      ImageView maleSelector = ViewBindings.findChildViewById(rootView, id);
      if (maleSelector == null) {
        break missingId;
      }

      id = R.id.navigate_bar_holder;
      // Typed as plain View, so a view of any class under this id passes. By contrast, the typed
      // lookups throw ClassCastException if the found view's class does not match.
      View navigateBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (navigateBarHolder == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new SexSelectingDialogBinding((ConstraintLayout) rootView, cancel, female,
          femaleSelector, labelFemale, male, maleSelector, navigateBarHolder, save);
    }
    // id still holds the value set just before the failing lookup, so the message names that
    // view's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
