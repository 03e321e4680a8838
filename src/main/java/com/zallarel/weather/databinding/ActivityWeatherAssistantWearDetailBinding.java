/*
 * Binds the activity_weather_assistant_wear_detail layout, holding clTitle as a plain
 * ConstraintLayout next to its ImageView, TextView, View and ViewPager2 siblings. inflate reads
 * the layout and passes its root to bind, which checks nine children by id in a fixed order and
 * throws at the first one missing, so only a binding with every field non-null is returned. There
 * is no nested binding here; every field is a direct view reference.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zallarel.weather.R;

public final class ActivityWeatherAssistantWearDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate field from rootView although both are ConstraintLayout: rootView is the view passed
   * to bind, while clTitle comes from the cl_title lookup.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDateCity;

  @NonNull
  public final TextView tvMoodDesc;

  @NonNull
  public final TextView tvPageNum;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 vpImg;

  /**
   * Four TextView parameters sit side by side, tvDateCity, tvMoodDesc, tvPageNum and
   * tvWeatherDesc, so their order must match what bind passes or text lands in the wrong view
   * without any compile error.
   */
  public ActivityWeatherAssistantWearDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull TextView tvDateCity, @NonNull TextView tvMoodDesc, @NonNull TextView tvPageNum,
      @NonNull TextView tvWeatherDesc, @NonNull View vDivider, @NonNull ViewPager2 vpImg) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvDateCity = tvDateCity;
    this.tvMoodDesc = tvMoodDesc;
    this.tvPageNum = tvPageNum;
    this.tvWeatherDesc = tvWeatherDesc;
    this.vDivider = vDivider;
    this.vpImg = vpImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherAssistantWearDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherAssistantWearDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root; the view is then added
    // to parent by hand and that root goes to bind.
    View root = inflater.inflate(R.layout.activity_weather_assistant_wear_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherAssistantWearDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports its id below.
    int id;
    missingId: {
      // Lookups run in this order and id is reassigned before each. Example: if tv_page_num and
      // vp_img are both missing, the break fires at tv_page_num and only that name appears in the
      // message.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_date_city;
      TextView tvDateCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCity == null) {
        break missingId;
      }

      id = R.id.tv_mood_desc;
      TextView tvMoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodDesc == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vp_img;
      ViewPager2 vpImg = ViewBindings.findChildViewById(rootView, id);
      if (vpImg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityWeatherAssistantWearDetailBinding((ConstraintLayout) rootView, clTitle,
          ivBack, ivMore, tvDateCity, tvMoodDesc, tvPageNum, tvWeatherDesc, vDivider, vpImg);
    }
    // The resource name, such as com.zallarel.weather:id/vp_img, is used in the message because
    // the raw int is hard to trace.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
