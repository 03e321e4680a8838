/*
 * Wraps the activity_calendar_definition layout in an object whose final fields hold its views,
 * found once by id so callers need no repeated lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind resolves each required child in alphabetical order of id name
 * and wraps the included title bar in its own binding. It constructs the result only when all nine
 * lookups succeed; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityCalendarDefinitionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBadContainer;

  @NonNull
  public final ConstraintLayout clGoodContainer;

  @NonNull
  public final FrameLayout flDefinitionTitle;

  @NonNull
  public final ImageView ivBadDefinition;

  @NonNull
  public final ImageView ivGoodDefinition;

  @NonNull
  public final RecyclerView rvBadDefinition;

  @NonNull
  public final RecyclerView rvGoodDefinition;

  /**
   * Holds the binding of the included title bar, not its raw root view; that layout's children are
   * reached through it.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  /**
   * Assigns the references without checks; bind is the path that ensures each one is non-null and
   * taken from the same root.
   */
  public ActivityCalendarDefinitionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBadContainer, @NonNull ConstraintLayout clGoodContainer,
      @NonNull FrameLayout flDefinitionTitle, @NonNull ImageView ivBadDefinition,
      @NonNull ImageView ivGoodDefinition, @NonNull RecyclerView rvBadDefinition,
      @NonNull RecyclerView rvGoodDefinition, @NonNull TitleBarLayoutBinding titleBar,
      @NonNull View topView) {
    this.rootView = rootView;
    this.clBadContainer = clBadContainer;
    this.clGoodContainer = clGoodContainer;
    this.flDefinitionTitle = flDefinitionTitle;
    this.ivBadDefinition = ivBadDefinition;
    this.ivGoodDefinition = ivGoodDefinition;
    this.rvBadDefinition = rvBadDefinition;
    this.rvGoodDefinition = rvGoodDefinition;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a hierarchy or set it
    // as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params. Attaching
    // happens in addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calendar_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarDefinitionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because the lookup order is fixed, only the earliest gap is reported. For example, if both
    // iv_good_definition and top_view are missing, the message names iv_good_definition and
    // top_view is never looked up.
    missingId: {
      id = R.id.cl_bad_container;
      ConstraintLayout clBadContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBadContainer == null) {
        break missingId;
      }

      id = R.id.cl_good_container;
      ConstraintLayout clGoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (clGoodContainer == null) {
        break missingId;
      }

      id = R.id.fl_definition_title;
      FrameLayout flDefinitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (flDefinitionTitle == null) {
        break missingId;
      }

      id = R.id.iv_bad_definition;
      ImageView ivBadDefinition = ViewBindings.findChildViewById(rootView, id);
      if (ivBadDefinition == null) {
        break missingId;
      }

      id = R.id.iv_good_definition;
      ImageView ivGoodDefinition = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodDefinition == null) {
        break missingId;
      }

      id = R.id.rv_bad_definition;
      RecyclerView rvBadDefinition = ViewBindings.findChildViewById(rootView, id);
      if (rvBadDefinition == null) {
        break missingId;
      }

      id = R.id.rv_good_definition;
      RecyclerView rvGoodDefinition = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodDefinition == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind checks the title bar's own children and may throw for an id inside that
      // layout.
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCalendarDefinitionBinding((LinearLayout) rootView, clBadContainer,
          clGoodContainer, flDefinitionTitle, ivBadDefinition, ivGoodDefinition, rvBadDefinition,
          rvGoodDefinition, binding_titleBar, topView);
    }
    // id still holds the value set just before the failed lookup; it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
