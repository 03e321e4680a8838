/*
 * Holds typed references to the fragment_widget_configure_color layout: a FrameLayout root plus
 * nine children (two RadioButtons, a RadioGroup, a RecyclerView, an IndicatorSeekBar, an
 * IndicatorStayLayout and three TextViews). Both inflate overloads build the layout and pass it to
 * bind. bind looks up the nine children in a fixed order and creates the binding only once every
 * one is found, so every instance has all ten fields set.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

public final class FragmentWidgetConfigureColorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RadioButton radioBlack;

  @NonNull
  public final RadioButton radioWhite;

  @NonNull
  public final RecyclerView rvWidgetColorOption;

  @NonNull
  public final IndicatorSeekBar seekbar;

  @NonNull
  public final IndicatorStayLayout seekbarLayout;

  @NonNull
  public final RadioGroup textColorRadioGrop;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvTextColor;

  public FragmentWidgetConfigureColorBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton radioBlack, @NonNull RadioButton radioWhite,
      @NonNull RecyclerView rvWidgetColorOption, @NonNull IndicatorSeekBar seekbar,
      @NonNull IndicatorStayLayout seekbarLayout, @NonNull RadioGroup textColorRadioGrop,
      @NonNull TextView tvAlpha, @NonNull TextView tvColor, @NonNull TextView tvTextColor) {
    this.rootView = rootView;
    this.radioBlack = radioBlack;
    this.radioWhite = radioWhite;
    this.rvWidgetColorOption = rvWidgetColorOption;
    this.seekbar = seekbar;
    this.seekbarLayout = seekbarLayout;
    this.textColorRadioGrop = textColorRadioGrop;
    this.tvAlpha = tvAlpha;
    this.tvColor = tvColor;
    this.tvTextColor = tvTextColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout parameters from a container and is returned
   * unattached.
   */
  @NonNull
  public static FragmentWidgetConfigureColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetConfigureColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. parent only contributes
    // layout parameters, and attaching happens below on request.
    View root = inflater.inflate(R.layout.fragment_widget_configure_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetConfigureColorBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break the code below the block
    // knows which view was missing.
    int id;
    missingId: {
      // Lookups stop at the first miss. If both radio buttons are absent, only radioBlack's id is
      // reported.
      id = R.id.radioBlack;
      RadioButton radioBlack = ViewBindings.findChildViewById(rootView, id);
      if (radioBlack == null) {
        break missingId;
      }

      id = R.id.radioWhite;
      RadioButton radioWhite = ViewBindings.findChildViewById(rootView, id);
      if (radioWhite == null) {
        break missingId;
      }

      id = R.id.rv_widget_color_option;
      RecyclerView rvWidgetColorOption = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgetColorOption == null) {
        break missingId;
      }

      id = R.id.seekbar;
      IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      IndicatorStayLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.textColorRadioGrop;
      RadioGroup textColorRadioGrop = ViewBindings.findChildViewById(rootView, id);
      if (textColorRadioGrop == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_text_color;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type fails here with
      // a ClassCastException instead of the missing-id error.
      return new FragmentWidgetConfigureColorBinding((FrameLayout) rootView, radioBlack, radioWhite,
          rvWidgetColorOption, seekbar, seekbarLayout, textColorRadioGrop, tvAlpha, tvColor,
          tvTextColor);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name, for example one ending in id/tv_alpha when tvAlpha was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
