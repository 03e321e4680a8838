/*
 * Binds the activity_weather_detail layout: inflate reads it and passes its root to bind, which
 * finds six children by id in a fixed order, wraps the title_bar child in a
 * TitleBarWeatherLayoutBinding, and throws with the first missing id's resource name. pager is
 * typed as the app's HomeWeatherRecyclerView and dayList as a plain RecyclerView, so the view
 * under each id must match its declared class.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.weather.home.HomeWeatherRecyclerView;

public final class ActivityWeatherDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View bgCover;

  @NonNull
  public final RecyclerView dayList;

  /**
   * Declared as HomeWeatherRecyclerView, so the lookup in bind casts the found view to that class
   * and a plain RecyclerView under the pager id would throw ClassCastException.
   */
  @NonNull
  public final HomeWeatherRecyclerView pager;

  @NonNull
  public final TitleBarWeatherLayoutBinding titleBar;

  @NonNull
  public final LinearLayout titleLayout;

  public ActivityWeatherDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View bgCover, @NonNull RecyclerView dayList,
      @NonNull HomeWeatherRecyclerView pager, @NonNull TitleBarWeatherLayoutBinding titleBar,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bgCover = bgCover;
    this.dayList = dayList;
    this.pager = pager;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; the root is added to parent
    // separately and then handed to bind.
    View root = inflater.inflate(R.layout.activity_weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports its id below.
    int id;
    missingId: {
      // The id variable holds the id currently being looked up, so a break at any step reports
      // exactly that view. Example: with both bgCover and title_layout missing, the message names
      // bgCover and title_layout is never checked.
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bgCover;
      View bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.day_list;
      RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.pager;
      HomeWeatherRecyclerView pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is created before title_layout is checked; if that later lookup fails,
      // this binding is simply discarded.
      TitleBarWeatherLayoutBinding binding_titleBar = TitleBarWeatherLayoutBinding.bind(titleBar);

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another root type throws
      // ClassCastException rather than the NullPointerException below.
      return new ActivityWeatherDetailBinding((ConstraintLayout) rootView, backgroundImage, bgCover,
          dayList, pager, binding_titleBar, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
