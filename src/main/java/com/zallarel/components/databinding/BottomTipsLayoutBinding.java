package com.zallarel.components.databinding;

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

import com.zallarel.components.R;
import com.zallarel.components.viewgroup.FlexScrollView;

/**
 * Binding for bottom_tips_layout: the title over a height-capped scroll of texts and the two reference tables.
 */
public final class BottomTipsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FlexScrollView scrollView;

  @NonNull
  public final TextView definition;

  @NonNull
  public final TextView interpretation;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView altitudeTable;

  @NonNull
  public final ImageView precipitationTable;

  public BottomTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull FlexScrollView scrollView,
      @NonNull TextView definition,
      @NonNull TextView interpretation,
      @NonNull TextView tips,
      @NonNull ImageView altitudeTable,
      @NonNull ImageView precipitationTable) {
    this.rootView = rootView;
    this.title = title;
    this.scrollView = scrollView;
    this.definition = definition;
    this.interpretation = interpretation;
    this.tips = tips;
    this.altitudeTable = altitudeTable;
    this.precipitationTable = precipitationTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      FlexScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.definition;
      TextView definition = ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      id = R.id.interpretation;
      TextView interpretation = ViewBindings.findChildViewById(rootView, id);
      if (interpretation == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.altitude_table;
      ImageView altitudeTable = ViewBindings.findChildViewById(rootView, id);
      if (altitudeTable == null) {
        break missingId;
      }

      id = R.id.precipitation_table;
      ImageView precipitationTable = ViewBindings.findChildViewById(rootView, id);
      if (precipitationTable == null) {
        break missingId;
      }

      return new BottomTipsLayoutBinding((LinearLayout) rootView, title, scrollView, definition, interpretation, tips, altitudeTable, precipitationTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
