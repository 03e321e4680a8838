/*
 * Binds the item_talk_share_first layout, a ConstraintLayout root with fourteen required children:
 * a RoundImageView, a LinearLayout, three ImageViews, a nested ConstraintLayout and eight
 * TextViews. Callers either use one of the two inflate methods or pass an already inflated root to
 * bind, then read or fill the public final fields. bind resolves ids one after another in a fixed
 * order, so the exception always names the earliest missing view. No holder is built unless every
 * lookup succeeds.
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

import com.zallarel.components.imageview.RoundImageView;
import com.zallarel.weather.R;

public final class ItemTalkShareFirstBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * RoundImageView comes from the com.zallarel.components.imageview package; the layout must
   * declare bgImg with that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView bgImg;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivWeather;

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

  public ItemTalkShareFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView bgImg, @NonNull LinearLayout bottomView, @NonNull ImageView imgQr,
      @NonNull ImageView ivLocation, @NonNull ImageView ivWeather,
      @NonNull ConstraintLayout shareInfo, @NonNull TextView tvCity, @NonNull TextView tvContent,
      @NonNull TextView tvDay, @NonNull TextView tvFrom, @NonNull TextView tvSlogan,
      @NonNull TextView tvWeather, @NonNull TextView tvWeek, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bottomView = bottomView;
    this.imgQr = imgQr;
    this.ivLocation = ivLocation;
    this.ivWeather = ivWeather;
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
  public static ItemTalkShareFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent from which to build layout params for
    // the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkShareFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens on the next lines, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_talk_share_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkShareFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out leaves id set to the failed
    // lookup. For example, if bgImg and bottomView resolve but img_qr does not, the message names
    // img_qr and the eleven later ids are never checked.
    missingId: {
      id = R.id.bgImg;
      RoundImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      // Arguments are positional and must follow the constructor's parameter order. Eight of them
      // are TextViews, so a swap still compiles but binds the wrong views. The root must be a
      // ConstraintLayout for the cast.
      return new ItemTalkShareFirstBinding((ConstraintLayout) rootView, bgImg, bottomView, imgQr,
          ivLocation, ivWeather, shareInfo, tvCity, tvContent, tvDay, tvFrom, tvSlogan, tvWeather,
          tvWeek, tvYearMonth);
    }
    // Reached only by a break; getResourceName converts the stored int into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
