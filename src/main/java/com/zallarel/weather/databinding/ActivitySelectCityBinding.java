/*
 * Wraps the select-city layout in an object that holds a typed reference to each of its required
 * views. Either inflate overload inflates the layout detached, adds it to the parent only when
 * asked, and hands the root to bind, which looks up every child by id in a fixed order. The first
 * lookup that returns null ends binding with a NullPointerException naming the missing id;
 * otherwise all references, including a nested binding for the retry area, are stored in final
 * fields.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivitySelectCityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView nameTx;

  /**
   * Holds a binding for the included retry area rather than the raw view, so that area's own
   * children are reached through this nested object.
   */
  @NonNull
  public final NetworkErrorLayoutBinding retryLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout title;

  public ActivitySelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout errorLayout, @NonNull ImageView goBack, @NonNull TextView nameTx,
      @NonNull NetworkErrorLayoutBinding retryLayout, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
    this.goBack = goBack;
    this.nameTx = nameTx;
    this.retryLayout = retryLayout;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so the caller must place getRoot() into the view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here because with true LayoutInflater would return the parent instead of the
    // new root that bind needs; the parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.nameTx;
      TextView nameTx = ViewBindings.findChildViewById(rootView, id);
      if (nameTx == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for a view missing inside the retry
      // area, even though retryLayout itself was found.
      NetworkErrorLayoutBinding binding_retryLayout = NetworkErrorLayoutBinding.bind(retryLayout);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivitySelectCityBinding((ConstraintLayout) rootView, backgroundImage, emptyView,
          errorLayout, goBack, nameTx, binding_retryLayout, rv, title);
    }
    // Reached only after a break, with id still holding the failed lookup, so a missing rv gives a
    // message ending in a name of the form package:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
