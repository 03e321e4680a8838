/*
 * Binds the item_talk_share_second layout, a ConstraintLayout root with fourteen required
 * children: a RoundImageView, three ImageViews, a plain View, a nested ConstraintLayout and eight
 * TextViews. A caller inflates through either inflate method, or hands an existing root to bind,
 * and then uses the public final fields. bind checks ids in a fixed sequence and builds the holder
 * only after all of them resolve. A partly matching layout therefore ends in an exception rather
 * than a holder with null fields.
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

import com.zallarel.components.imageview.RoundImageView;
import com.zallarel.weather.R;

public final class ItemTalkShareSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView bgImg;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivWeather;

  /**
   * Declared as View, so the lookup accepts whatever widget class the layout uses for the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout shareInfo;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYearMonth;

  public ItemTalkShareSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView bgImg, @NonNull ImageView imgQr, @NonNull ImageView ivLocation,
      @NonNull ImageView ivWeather, @NonNull View line, @NonNull ConstraintLayout shareInfo,
      @NonNull TextView tvCity, @NonNull TextView tvContent, @NonNull TextView tvDay,
      @NonNull TextView tvFrom, @NonNull TextView tvSlogan, @NonNull TextView tvWeather,
      @NonNull TextView tvWeek, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.imgQr = imgQr;
    this.ivLocation = ivLocation;
    this.ivWeather = ivWeather;
    this.line = line;
    this.shareInfo = shareInfo;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvFrom = tvFrom;
    this.tvSlogan = tvSlogan;
    this.tvWeather = tvWeather;
    this.tvWeek = tvWeek;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkShareSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkShareSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent; a requested attach is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_talk_share_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkShareSecondBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the failed one. For instance,
    // with bgImg and the three ImageViews found but line absent, id is R.id.line, and the nine
    // later ids, shareInfo through tv_year_month, are never looked up.
    missingId: {
      id = R.id.bgImg;
      // findChildViewById is generic, so the cast to RoundImageView happens here; a view of
      // another class under bgImg raises ClassCastException instead of the missing-view error.
      RoundImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.shareInfo;
      ConstraintLayout shareInfo = ViewBindings.findChildViewById(rootView, id);
      if (shareInfo == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Arguments are positional and eight are TextViews, so the order must follow the
      // constructor's parameter list exactly; a swap compiles but binds the wrong views. The root
      // must be a ConstraintLayout for the cast.
      return new ItemTalkShareSecondBinding((ConstraintLayout) rootView, bgImg, imgQr, ivLocation,
          ivWeather, line, shareInfo, tvCity, tvContent, tvDay, tvFrom, tvSlogan, tvWeather, tvWeek,
          tvYearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
