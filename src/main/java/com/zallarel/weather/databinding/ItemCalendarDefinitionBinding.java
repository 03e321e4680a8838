/*
 * Gives typed access to the item_calendar_definition layout: a LinearLayout root with a
 * description TextView and a title TextView. Callers inflate through either overload, which
 * funnels into bind. bind finds the description first, then the title, and either returns the
 * binding or throws a NullPointerException naming the first view it could not find.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemCalendarDefinitionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDefinitionDesc;

  @NonNull
  public final TextView tvDefinitionTitle;

  public ItemCalendarDefinitionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDefinitionDesc, @NonNull TextView tvDefinitionTitle) {
    this.rootView = rootView;
    this.tvDefinitionDesc = tvDefinitionDesc;
    this.tvDefinitionTitle = tvDefinitionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent only for layout parameters; attachment
    // happens solely through the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDefinitionBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // id is set before each search so that a break reports the view being looked for;
      // tv_definition_desc is checked before tv_definition_title, so it is the one named when both
      // are missing.
      id = R.id.tv_definition_desc;
      TextView tvDefinitionDesc = ViewBindings.findChildViewById(rootView, R.id.tv_definition_desc);
      if (tvDefinitionDesc == null) {
        break missingId;
      }

      id = R.id.tv_definition_title;
      TextView tvDefinitionTitle = ViewBindings.findChildViewById(rootView, R.id.tv_definition_title);
      if (tvDefinitionTitle == null) {
        break missingId;
      }

      // The root element must be a LinearLayout; any other root throws ClassCastException here.
      return new ItemCalendarDefinitionBinding((LinearLayout) rootView, tvDefinitionDesc,
          tvDefinitionTitle);
    }
    // Reached only by a break, which guarantees id was set to the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
