/*
 * Binds the activity_location_adjustment layout's back button, map container, list, submit button
 * and title bar to final typed fields. inflate builds the view tree and passes its root to bind.
 * bind looks up all five children by id before building the holder. If any child is missing, bind
 * stops at the first gap and throws an exception naming it.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityLocationAdjustmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final FrameLayout mapViewContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submit;

  @NonNull
  public final ConstraintLayout title;

  /**
   * Stores the views as given with no checks; bind is what makes sure each one is a found,
   * non-null view.
   */
  public ActivityLocationAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goBack, @NonNull FrameLayout mapViewContainer,
      @NonNull RecyclerView recyclerView, @NonNull Button submit,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.mapViewContainer = mapViewContainer;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout parameters and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; when attachToParent is true, the
    // root is added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_location_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationAdjustmentBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below with its id.
    int id;
    // For example, if recyclerView is absent, submit and title are never searched, and the error
    // names recyclerView.
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.mapViewContainer;
      FrameLayout mapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      // Despite its name, title is bound as a ConstraintLayout, so the view with this id must be
      // one, or the implicit cast throws ClassCastException.
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top-level element must be a
      // ConstraintLayout.
      return new ActivityLocationAdjustmentBinding((ConstraintLayout) rootView, goBack,
          mapViewContainer, recyclerView, submit, title);
    }
    // getResourceName converts the failed numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
