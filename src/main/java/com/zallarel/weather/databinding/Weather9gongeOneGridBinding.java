/*
 * Binds the weather_9gonge_one_grid layout: a LinearLayout root with two TextViews, an ImageView
 * and a nested LinearLayout. The inflate overloads produce the view tree. bind checks the four
 * children in the order content, icon, show_sunrise_tips, title, stopping at the first one that is
 * absent. On success the fields reference views inside that tree and are never reassigned.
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

import com.zallarel.weather.R;

public final class Weather9gongeOneGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  /**
   * A LinearLayout container, not a text view. The binding only exposes it and changes neither its
   * visibility nor its contents.
   */
  @NonNull
  public final LinearLayout showSunriseTips;

  @NonNull
  public final TextView title;

  public Weather9gongeOneGridBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView icon, @NonNull LinearLayout showSunriseTips, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.showSunriseTips = showSunriseTips;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Weather9gongeOneGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: the parent is null and nothing is attached, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather9gongeOneGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_9gonge_one_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather9gongeOneGridBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out with id still set to that view. If only title is absent, the three
    // earlier lookups succeed and the message ends in :id/title.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.show_sunrise_tips;
      LinearLayout showSunriseTips = ViewBindings.findChildViewById(rootView, id);
      if (showSunriseTips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new Weather9gongeOneGridBinding((LinearLayout) rootView, content, icon,
          showSunriseTips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
