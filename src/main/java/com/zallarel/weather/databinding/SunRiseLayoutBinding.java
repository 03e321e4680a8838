/*
 * Binds the sun_rise_layout tree to final fields for one-step access. The tree has a
 * ConstraintLayout root and twenty-one required children, ranging from text labels and linear
 * containers to a MoonPhaseView. The inflate overloads build the tree and pass its root to bind.
 * bind looks up every child by id in constructor order, stops at the first one that is absent, and
 * reports it by resource name through a NullPointerException. On success every field is non-null
 * and refers into the same inflated tree. Because the fields are final, a binding never changes
 * which views it points at; only their state can change.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.weather.home.view.MoonPhaseView;

/**
 * Three prefixes (astronomic, ceiling, civil) each have three TextViews and a matching ll
 * container. bind looks every one of them up individually, so each must carry its own id in the
 * layout.
 */
public final class SunRiseLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView astronomic;

  @NonNull
  public final TextView astronomicDawn;

  @NonNull
  public final TextView astronomicTwilight;

  @NonNull
  public final TextView ceiling;

  @NonNull
  public final TextView ceilingDawn;

  @NonNull
  public final TextView ceilingTwilight;

  @NonNull
  public final TextView civil;

  @NonNull
  public final TextView civilDawn;

  @NonNull
  public final TextView civilTwilight;

  /**
   * Declared as MoonPhaseView, so the view under R.id.curve must be that class or a subclass.
   * Otherwise bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MoonPhaseView curve;

  @NonNull
  public final LinearLayout llAstronomic;

  @NonNull
  public final LinearLayout llCeiling;

  @NonNull
  public final LinearLayout llCivil;

  @NonNull
  public final TextView sunNoonTitle;

  @NonNull
  public final TextView sunRiseTime;

  @NonNull
  public final TextView sunRiseTitle;

  @NonNull
  public final TextView sunSetTime;

  @NonNull
  public final TextView sunSetTitle;

  @NonNull
  public final TextView title;

  /**
   * Plain View type: any view carrying this id is accepted.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final LinearLayout twilight;

  /**
   * Parameters follow the same order as bind's lookups. The constructor stores them as given and
   * does not verify them.
   */
  public SunRiseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView astronomic,
      @NonNull TextView astronomicDawn, @NonNull TextView astronomicTwilight,
      @NonNull TextView ceiling, @NonNull TextView ceilingDawn, @NonNull TextView ceilingTwilight,
      @NonNull TextView civil, @NonNull TextView civilDawn, @NonNull TextView civilTwilight,
      @NonNull MoonPhaseView curve, @NonNull LinearLayout llAstronomic,
      @NonNull LinearLayout llCeiling, @NonNull LinearLayout llCivil,
      @NonNull TextView sunNoonTitle, @NonNull TextView sunRiseTime,
      @NonNull TextView sunRiseTitle, @NonNull TextView sunSetTime,
      @NonNull TextView sunSetTitle, @NonNull TextView title, @NonNull View titleDivider,
      @NonNull LinearLayout twilight) {
    this.rootView = rootView;
    this.astronomic = astronomic;
    this.astronomicDawn = astronomicDawn;
    this.astronomicTwilight = astronomicTwilight;
    this.ceiling = ceiling;
    this.ceilingDawn = ceilingDawn;
    this.ceilingTwilight = ceilingTwilight;
    this.civil = civil;
    this.civilDawn = civilDawn;
    this.civilTwilight = civilTwilight;
    this.curve = curve;
    this.llAstronomic = llAstronomic;
    this.llCeiling = llCeiling;
    this.llCivil = llCivil;
    this.sunNoonTitle = sunNoonTitle;
    this.sunRiseTime = sunRiseTime;
    this.sunRiseTitle = sunRiseTitle;
    this.sunSetTime = sunSetTime;
    this.sunSetTitle = sunSetTitle;
    this.title = title;
    this.titleDivider = titleDivider;
    this.twilight = twilight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SunRiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SunRiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater derive LayoutParams. It
    // also keeps the return value as the layout root, which bind casts.
    View root = inflater.inflate(R.layout.sun_rise_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SunRiseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each call searches under rootView afresh with twenty-one findChildViewById lookups. Example:
    // if title_divider were missing, the first nineteen lookups succeed, twilight is never
    // searched, and the exception names title_divider.
    missingId: {
      id = R.id.astronomic;
      TextView astronomic = ViewBindings.findChildViewById(rootView, id);
      if (astronomic == null) {
        break missingId;
      }

      id = R.id.astronomic_dawn;
      TextView astronomicDawn = ViewBindings.findChildViewById(rootView, id);
      if (astronomicDawn == null) {
        break missingId;
      }

      id = R.id.astronomic_twilight;
      TextView astronomicTwilight = ViewBindings.findChildViewById(rootView, id);
      if (astronomicTwilight == null) {
        break missingId;
      }

      id = R.id.ceiling;
      TextView ceiling = ViewBindings.findChildViewById(rootView, id);
      if (ceiling == null) {
        break missingId;
      }

      id = R.id.ceiling_dawn;
      TextView ceilingDawn = ViewBindings.findChildViewById(rootView, id);
      if (ceilingDawn == null) {
        break missingId;
      }

      id = R.id.ceiling_twilight;
      TextView ceilingTwilight = ViewBindings.findChildViewById(rootView, id);
      if (ceilingTwilight == null) {
        break missingId;
      }

      id = R.id.civil;
      TextView civil = ViewBindings.findChildViewById(rootView, id);
      if (civil == null) {
        break missingId;
      }

      id = R.id.civil_dawn;
      TextView civilDawn = ViewBindings.findChildViewById(rootView, id);
      if (civilDawn == null) {
        break missingId;
      }

      id = R.id.civil_twilight;
      TextView civilTwilight = ViewBindings.findChildViewById(rootView, id);
      if (civilTwilight == null) {
        break missingId;
      }

      id = R.id.curve;
      MoonPhaseView curve = ViewBindings.findChildViewById(rootView, id);
      if (curve == null) {
        break missingId;
      }

      id = R.id.ll_astronomic;
      LinearLayout llAstronomic = ViewBindings.findChildViewById(rootView, id);
      if (llAstronomic == null) {
        break missingId;
      }

      id = R.id.ll_ceiling;
      LinearLayout llCeiling = ViewBindings.findChildViewById(rootView, id);
      if (llCeiling == null) {
        break missingId;
      }

      id = R.id.ll_civil;
      LinearLayout llCivil = ViewBindings.findChildViewById(rootView, id);
      if (llCivil == null) {
        break missingId;
      }

      id = R.id.sun_noon_title;
      TextView sunNoonTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunNoonTitle == null) {
        break missingId;
      }

      id = R.id.sun_rise_time;
      TextView sunRiseTime = ViewBindings.findChildViewById(rootView, id);
      if (sunRiseTime == null) {
        break missingId;
      }

      id = R.id.sun_rise_title;
      TextView sunRiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunRiseTitle == null) {
        break missingId;
      }

      id = R.id.sun_set_time;
      TextView sunSetTime = ViewBindings.findChildViewById(rootView, id);
      if (sunSetTime == null) {
        break missingId;
      }

      id = R.id.sun_set_title;
      TextView sunSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sunSetTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.twilight;
      LinearLayout twilight = ViewBindings.findChildViewById(rootView, id);
      if (twilight == null) {
        break missingId;
      }

      // The root cast runs last, after every child has been found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SunRiseLayoutBinding((ConstraintLayout) rootView, astronomic, astronomicDawn,
          astronomicTwilight, ceiling, ceilingDawn, ceilingTwilight, civil, civilDawn, civilTwilight,
          curve, llAstronomic, llCeiling, llCivil, sunNoonTitle, sunRiseTime, sunRiseTitle,
          sunSetTime, sunSetTitle, title, titleDivider, twilight);
    }
    // Reached only by a break. id holds the failing lookup's id, and getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
