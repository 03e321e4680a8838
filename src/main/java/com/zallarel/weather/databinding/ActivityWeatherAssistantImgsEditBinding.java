/*
 * Binds the activity_weather_assistant_imgs_edit layout into one holder of fourteen child views
 * plus a nested title bar binding. inflate reads the layout and passes its root to bind, which
 * looks each required child up by id in a fixed order, stops at the first one not found and throws
 * with that id's resource name, so a returned object never holds a null view. The title_bar child
 * is not stored as a View but wrapped by TitleBarActionLayoutBinding.bind, so its own children are
 * reached through the titleBar field.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zallarel.weather.R;

public final class ActivityWeatherAssistantImgsEditBinding implements ViewBinding {
  /**
   * Root handed to bind, returned by getRoot; bind casts it to ConstraintLayout before storing it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier brWear;

  @NonNull
  public final EditText et;

  @NonNull
  public final FlexboxLayout flWear;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationLink;

  @NonNull
  public final LinearLayoutCompat llLocation;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the nested binding made from the title_bar child, not the child View itself.
   */
  @NonNull
  public final TitleBarActionLayoutBinding titleBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvWearLabel;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerB;

  @NonNull
  public final View vDividerTitle;

  /**
   * Stores references only and checks nothing; bind checks every argument for null before calling
   * this constructor.
   */
  public ActivityWeatherAssistantImgsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brWear, @NonNull EditText et, @NonNull FlexboxLayout flWear,
      @NonNull ImageView ivLocation, @NonNull ImageView ivLocationLink,
      @NonNull LinearLayoutCompat llLocation, @NonNull RecyclerView rv,
      @NonNull TitleBarActionLayoutBinding titleBar, @NonNull TextView tvLocation,
      @NonNull TextView tvNum, @NonNull TextView tvWearLabel, @NonNull TextView tvWeather,
      @NonNull View vDivider, @NonNull View vDividerB, @NonNull View vDividerTitle) {
    this.rootView = rootView;
    this.brWear = brWear;
    this.et = et;
    this.flWear = flWear;
    this.ivLocation = ivLocation;
    this.ivLocationLink = ivLocationLink;
    this.llLocation = llLocation;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvLocation = tvLocation;
    this.tvNum = tvNum;
    this.tvWearLabel = tvWearLabel;
    this.tvWeather = tvWeather;
    this.vDivider = vDivider;
    this.vDividerB = vDividerB;
    this.vDividerTitle = vDividerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherAssistantImgsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherAssistantImgsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand so that the inflated root, not
    // the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_weather_assistant_imgs_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherAssistantImgsEditBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports its id below.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so when a break fires id holds the id that
      // failed. Example: if et and rv are both absent, the checks stop at et and the message names
      // et's id; rv is never looked up.
      id = R.id.br_wear;
      Barrier brWear = ViewBindings.findChildViewById(rootView, id);
      if (brWear == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.fl_wear;
      FlexboxLayout flWear = ViewBindings.findChildViewById(rootView, id);
      if (flWear == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_link;
      ImageView ivLocationLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationLink == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayoutCompat llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the remaining checks;
      // if a later view is missing, this binding is dropped with everything else.
      TitleBarActionLayoutBinding binding_titleBar = TitleBarActionLayoutBinding.bind(titleBar);

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_wear_label;
      TextView tvWearLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWearLabel == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_b;
      View vDividerB = ViewBindings.findChildViewById(rootView, id);
      if (vDividerB == null) {
        break missingId;
      }

      id = R.id.v_divider_title;
      View vDividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTitle == null) {
        break missingId;
      }

      // Several arguments share a type, such as tvLocation, tvNum, tvWearLabel and tvWeather, so
      // swapping two would still compile but bind the wrong views; the order must match the
      // constructor exactly.
      return new ActivityWeatherAssistantImgsEditBinding((ConstraintLayout) rootView, brWear, et,
          flWear, ivLocation, ivLocationLink, llLocation, rv, binding_titleBar, tvLocation, tvNum,
          tvWearLabel, tvWeather, vDivider, vDividerB, vDividerTitle);
    }
    // The name reads like com.zallarel.weather:id/tv_num, which is easier to trace than the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind either returns a full binding or throws here, callers never see a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
