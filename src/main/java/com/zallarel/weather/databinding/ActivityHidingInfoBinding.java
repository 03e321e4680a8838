/*
 * Binds the twelve buttons, text fields and switch of the activity_hiding_info layout to final
 * typed fields. inflate builds the tree and passes its root to bind, which finds every child by id
 * in a fixed order. bind builds the holder only when all twelve are present; otherwise it throws
 * an exception naming the first absent id. The constructor does no checking of its own, so bind is
 * the path that guarantees each field refers to a found view.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityHidingInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button adEvent;

  @NonNull
  public final SwitchCompat cacheSwitch;

  @NonNull
  public final Button clearAdCache;

  @NonNull
  public final Button clearAdLimit;

  @NonNull
  public final Button clearGuide;

  @NonNull
  public final Button clearLocationCache;

  @NonNull
  public final Button clearNotificationCache;

  @NonNull
  public final Button clearToken;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText updateLaunchTimesEdit;

  @NonNull
  public final Button updateLocation;

  @NonNull
  public final Button widgetAction;

  public ActivityHidingInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button adEvent,
      @NonNull SwitchCompat cacheSwitch, @NonNull Button clearAdCache,
      @NonNull Button clearAdLimit, @NonNull Button clearGuide,
      @NonNull Button clearLocationCache, @NonNull Button clearNotificationCache,
      @NonNull Button clearToken, @NonNull EditText content,
      @NonNull EditText updateLaunchTimesEdit, @NonNull Button updateLocation,
      @NonNull Button widgetAction) {
    this.rootView = rootView;
    this.adEvent = adEvent;
    this.cacheSwitch = cacheSwitch;
    this.clearAdCache = clearAdCache;
    this.clearAdLimit = clearAdLimit;
    this.clearGuide = clearGuide;
    this.clearLocationCache = clearLocationCache;
    this.clearNotificationCache = clearNotificationCache;
    this.clearToken = clearToken;
    this.content = content;
    this.updateLaunchTimesEdit = updateLaunchTimesEdit;
    this.updateLocation = updateLocation;
    this.widgetAction = widgetAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHidingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout parameters and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHidingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the view is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_hiding_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHidingInfoBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below with its id.
    int id;
    // The search stops at the first absent id; for example, if clearGuide is missing, the seven
    // views after it are never searched.
    missingId: {
      id = R.id.ad_event;
      Button adEvent = ViewBindings.findChildViewById(rootView, id);
      if (adEvent == null) {
        break missingId;
      }

      id = R.id.cacheSwitch;
      // The lookup returns whatever type this declaration expects. A view with this id that is not
      // a SwitchCompat therefore fails with ClassCastException rather than the missing-view error.
      SwitchCompat cacheSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cacheSwitch == null) {
        break missingId;
      }

      id = R.id.clearAdCache;
      Button clearAdCache = ViewBindings.findChildViewById(rootView, id);
      if (clearAdCache == null) {
        break missingId;
      }

      id = R.id.clearAdLimit;
      Button clearAdLimit = ViewBindings.findChildViewById(rootView, id);
      if (clearAdLimit == null) {
        break missingId;
      }

      id = R.id.clearGuide;
      Button clearGuide = ViewBindings.findChildViewById(rootView, id);
      if (clearGuide == null) {
        break missingId;
      }

      id = R.id.clearLocationCache;
      Button clearLocationCache = ViewBindings.findChildViewById(rootView, id);
      if (clearLocationCache == null) {
        break missingId;
      }

      id = R.id.clear_notification_cache;
      Button clearNotificationCache = ViewBindings.findChildViewById(rootView, id);
      if (clearNotificationCache == null) {
        break missingId;
      }

      id = R.id.clearToken;
      Button clearToken = ViewBindings.findChildViewById(rootView, id);
      if (clearToken == null) {
        break missingId;
      }

      id = R.id.content;
      // Both text fields are bound as EditText, so the layout must declare these ids on EditText
      // or a subclass for the implicit cast to hold.
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.updateLaunchTimesEdit;
      EditText updateLaunchTimesEdit = ViewBindings.findChildViewById(rootView, id);
      if (updateLaunchTimesEdit == null) {
        break missingId;
      }

      id = R.id.update_location;
      Button updateLocation = ViewBindings.findChildViewById(rootView, id);
      if (updateLocation == null) {
        break missingId;
      }

      id = R.id.widget_action;
      Button widgetAction = ViewBindings.findChildViewById(rootView, id);
      if (widgetAction == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters. Most share the Button type, so a
      // swap would still compile and would bind a view to the wrong field.
      return new ActivityHidingInfoBinding((ConstraintLayout) rootView, adEvent, cacheSwitch,
          clearAdCache, clearAdLimit, clearGuide, clearLocationCache, clearNotificationCache,
          clearToken, content, updateLaunchTimesEdit, updateLocation, widgetAction);
    }
    // getResourceName gives the package:type/entry form, so a missing widget_action reports a name
    // ending in id/widget_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
