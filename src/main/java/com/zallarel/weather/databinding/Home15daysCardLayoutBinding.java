/*
 * Inflates home_15days_card_layout and keeps final references to its root ConstraintLayout and
 * fourteen child views, so callers reach them without repeated id searches. Both inflate overloads
 * feed the new root to bind. Bind finds every child by id in a fixed order before it calls the
 * constructor. A built instance therefore has every field set, while a layout lacking any id fails
 * inside bind with an exception naming the first one missing.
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

import com.zallarel.components.viewgroup.NestHorizontalScrollView;
import com.zallarel.weather.R;
import com.zallarel.weather.weather.home.f15days.Forecast15DayListView;
import com.zallarel.weather.weather.home.f15days.Home15DaysView;

public final class Home15daysCardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Home15DaysView forecast15Card;

  @NonNull
  public final NestHorizontalScrollView horizontalList;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout ll15daysList;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final LinearLayout llWatchMore;

  @NonNull
  public final Forecast15DayListView rv15daysList;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ConstraintLayout titleLine;

  @NonNull
  public final TextView tvForestMode;

  @NonNull
  public final TextView tvMore;

  public Home15daysCardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Home15DaysView forecast15Card, @NonNull NestHorizontalScrollView horizontalList,
      @NonNull ImageView ivExpand, @NonNull LinearLayout ll15daysList,
      @NonNull LinearLayout llSelectType, @NonNull LinearLayout llWatchMore,
      @NonNull Forecast15DayListView rv15daysList, @NonNull TextView summary,
      @NonNull TextView title, @NonNull LinearLayout titleLayout,
      @NonNull ConstraintLayout titleLine, @NonNull TextView tvForestMode,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.divider = divider;
    this.forecast15Card = forecast15Card;
    this.horizontalList = horizontalList;
    this.ivExpand = ivExpand;
    this.ll15daysList = ll15daysList;
    this.llSelectType = llSelectType;
    this.llWatchMore = llWatchMore;
    this.rv15daysList = rv15daysList;
    this.summary = summary;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleLine = titleLine;
    this.tvForestMode = tvForestMode;
    this.tvMore = tvMore;
  }

  /**
   * Returns the outermost view of the inflated layout, the one to add to a window or container;
   * every other field refers to a view found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout_ attributes have no
   * container to apply to and the caller must set layout params when adding it.
   */
  @NonNull
  public static Home15daysCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Home15daysCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, because inflate would otherwise return the parent
    // instead of the layout's root; the parent still supplies layout params, and addView below
    // does the attaching so bind receives the real root.
    View root = inflater.inflate(R.layout.home_15days_card_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; the one-argument
    // overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Home15daysCardLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so with iv_expand and tv_more
    // both absent, id holds iv_expand and only that id is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.forecast_15_card;
      Home15DaysView forecast15Card = ViewBindings.findChildViewById(rootView, id);
      if (forecast15Card == null) {
        break missingId;
      }

      id = R.id.horizontal_list;
      NestHorizontalScrollView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_15days_list;
      LinearLayout ll15daysList = ViewBindings.findChildViewById(rootView, id);
      if (ll15daysList == null) {
        break missingId;
      }

      id = R.id.ll_select_type;
      LinearLayout llSelectType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectType == null) {
        break missingId;
      }

      id = R.id.ll_watch_more;
      LinearLayout llWatchMore = ViewBindings.findChildViewById(rootView, id);
      if (llWatchMore == null) {
        break missingId;
      }

      id = R.id.rv_15days_list;
      Forecast15DayListView rv15daysList = ViewBindings.findChildViewById(rootView, id);
      if (rv15daysList == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_line;
      ConstraintLayout titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_forest_mode;
      TextView tvForestMode = ViewBindings.findChildViewById(rootView, id);
      if (tvForestMode == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children are found, so a root of another type
      // with every id present fails here with ClassCastException, not the missing-view message.
      return new Home15daysCardLayoutBinding((ConstraintLayout) rootView, divider,
          forecast15Card, horizontalList, ivExpand, ll15daysList, llSelectType, llWatchMore,
          rv15daysList, summary, title, titleLayout, titleLine, tvForestMode, tvMore);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:id/entry name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
