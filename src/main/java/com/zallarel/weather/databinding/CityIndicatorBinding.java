/*
 * Binds the city_indicator layout, rooted at a LinearLayout, to fourteen named child views. Both
 * inflate overloads lead into bind. bind looks the children up in a fixed order and either returns
 * a binding with every field set or throws, naming the first absent id. Ids that other bindings
 * also use, such as city_name and location, are searched only beneath the root given to bind. Two
 * such layouts on screen therefore yield separate view instances.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.CircleIndicator;
import com.zallarel.components.button.AlphaImageView;
import com.zallarel.components.button.AlphaTextView;
import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

/**
 * Implements ViewBinding, so generic code can reach the LinearLayout root through getRoot without
 * knowing this class.
 */
public final class CityIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaImageView calendar;

  @NonNull
  public final AlphaLinearLayout cityAdd;

  @NonNull
  public final AlphaTextView cityName;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTx;

  /**
   * Typed as plain View, so a view of any class with the flag_upgrade id satisfies bind, and
   * callers get only the View API through this field.
   */
  @NonNull
  public final View flagUpgrade;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final AlphaImageView ivAdd;

  @NonNull
  public final ImageView location;

  @NonNull
  public final AlphaImageView settings;

  @NonNull
  public final AlphaImageView sharing;

  @NonNull
  public final ImageView tipsImg;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tipsTx;

  /**
   * Stores each reference as given, with no lookup or null check. Several parameters share a type
   * (AlphaImageView, ImageView, TextView), so the argument order in bind must match this list
   * exactly.
   */
  public CityIndicatorBinding(@NonNull LinearLayout rootView, @NonNull AlphaImageView calendar,
      @NonNull AlphaLinearLayout cityAdd, @NonNull AlphaTextView cityName,
      @NonNull LinearLayout dateLayout, @NonNull TextView dateTx, @NonNull View flagUpgrade,
      @NonNull CircleIndicator indicator, @NonNull AlphaImageView ivAdd,
      @NonNull ImageView location, @NonNull AlphaImageView settings, @NonNull AlphaImageView sharing,
      @NonNull ImageView tipsImg, @NonNull LinearLayout tipsLayout, @NonNull TextView tipsTx) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.cityAdd = cityAdd;
    this.cityName = cityName;
    this.dateLayout = dateLayout;
    this.dateTx = dateTx;
    this.flagUpgrade = flagUpgrade;
    this.indicator = indicator;
    this.ivAdd = ivAdd;
    this.location = location;
    this.settings = settings;
    this.sharing = sharing;
    this.tipsImg = tipsImg;
    this.tipsLayout = tipsLayout;
    this.tipsTx = tipsTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means LayoutInflater builds no layout params for the root, and the root
   * element's layout_ attributes are dropped.
   */
  @NonNull
  public static CityIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is this layout's root rather
    // than parent. It then attaches by hand when asked.
    View root = inflater.inflate(R.layout.city_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already holding this layout. id is assigned before each lookup, so a break
   * leaves it holding the id that failed.
   */
  @NonNull
  public static CityIndicatorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.calendar;
      // The generic result of findChildViewById is cast on assignment. A view found under this id
      // but of another class throws ClassCastException here instead of the missing-view exception.
      AlphaImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.city_add;
      AlphaLinearLayout cityAdd = ViewBindings.findChildViewById(rootView, id);
      if (cityAdd == null) {
        break missingId;
      }

      id = R.id.city_name;
      // Here city_name must be an AlphaTextView, while CityEditItemBinding reads the same id as a
      // TextView; each type requirement applies only to the layout being bound.
      AlphaTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If dateLayout and tipsTx were both absent, only dateLayout
      // would appear in the message.
      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateTx;
      TextView dateTx = ViewBindings.findChildViewById(rootView, id);
      if (dateTx == null) {
        break missingId;
      }

      id = R.id.flag_upgrade;
      View flagUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (flagUpgrade == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AlphaImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.settings;
      AlphaImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sharing;
      AlphaImageView sharing = ViewBindings.findChildViewById(rootView, id);
      if (sharing == null) {
        break missingId;
      }

      id = R.id.tipsImg;
      ImageView tipsImg = ViewBindings.findChildViewById(rootView, id);
      if (tipsImg == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tipsTx;
      TextView tipsTx = ViewBindings.findChildViewById(rootView, id);
      if (tipsTx == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast, after all children were found.
      return new CityIndicatorBinding((LinearLayout) rootView, calendar, cityAdd, cityName,
          dateLayout, dateTx, flagUpgrade, indicator, ivAdd, location, settings, sharing, tipsImg,
          tipsLayout, tipsTx);
    }
    // getResourceName expands the id into package:type/entry form, so the exception names the
    // exact entry to check in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
