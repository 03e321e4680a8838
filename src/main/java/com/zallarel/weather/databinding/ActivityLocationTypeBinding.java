/*
 * Binds the activity_location_type layout, which pairs a POI option and a street option under a
 * title area with a back button. Each option is a LinearLayout row with an ImageView and a
 * TextView. Callers inflate through either overload, both ending in bind, or pass an existing root
 * to bind directly. bind resolves the eight required children one by one, then either returns a
 * fully populated object or throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityLocationTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView poiTypeImg;

  @NonNull
  public final TextView poiTypeTx;

  @NonNull
  public final LinearLayout poiTypeView;

  @NonNull
  public final ImageView streetTypeImg;

  @NonNull
  public final TextView streetTypeTx;

  @NonNull
  public final LinearLayout streetTypeView;

  @NonNull
  public final ConstraintLayout title;

  /**
   * Plain reference holder that does not check its arguments, so an object built here rather than
   * through bind may hold nulls despite the annotations.
   */
  public ActivityLocationTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView goBack,
      @NonNull ImageView poiTypeImg, @NonNull TextView poiTypeTx,
      @NonNull LinearLayout poiTypeView, @NonNull ImageView streetTypeImg,
      @NonNull TextView streetTypeTx, @NonNull LinearLayout streetTypeView,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.poiTypeImg = poiTypeImg;
    this.poiTypeTx = poiTypeTx;
    this.poiTypeView = poiTypeView;
    this.streetTypeImg = streetTypeImg;
    this.streetTypeTx = streetTypeTx;
    this.streetTypeView = streetTypeView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root rather than parent, so bind
    // receives the right view; parent is only used for layout params.
    View root = inflater.inflate(R.layout.activity_location_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationTypeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block past the return. Because id was set just
    // before that lookup, it still holds that view's id, for example R.id.poi_type_tx if that
    // TextView is absent.
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.poi_type_img;
      ImageView poiTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (poiTypeImg == null) {
        break missingId;
      }

      id = R.id.poi_type_tx;
      TextView poiTypeTx = ViewBindings.findChildViewById(rootView, id);
      if (poiTypeTx == null) {
        break missingId;
      }

      id = R.id.poi_type_view;
      LinearLayout poiTypeView = ViewBindings.findChildViewById(rootView, id);
      if (poiTypeView == null) {
        break missingId;
      }

      id = R.id.street_type_img;
      ImageView streetTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (streetTypeImg == null) {
        break missingId;
      }

      id = R.id.street_type_tx;
      TextView streetTypeTx = ViewBindings.findChildViewById(rootView, id);
      if (streetTypeTx == null) {
        break missingId;
      }

      id = R.id.street_type_view;
      LinearLayout streetTypeView = ViewBindings.findChildViewById(rootView, id);
      if (streetTypeView == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all eight lookups found a view; the cast fails with ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityLocationTypeBinding((LinearLayout) rootView, goBack, poiTypeImg,
          poiTypeTx, poiTypeView, streetTypeImg, streetTypeTx, streetTypeView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
