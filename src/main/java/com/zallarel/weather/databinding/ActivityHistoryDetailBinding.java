/*
 * Binds the activity_history_detail layout's views to final typed fields, including a ViewPager2,
 * a RecyclerView and an included weather title bar. inflate builds the tree and passes the root to
 * bind. bind finds each child by id and wraps the included title bar in its own binding class. It
 * returns the holder only when all nine children exist; otherwise it throws an exception naming
 * the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zallarel.weather.R;

public final class ActivityHistoryDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView monthList;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout selectYear;

  @NonNull
  public final ConstraintLayout tabBar;

  /**
   * Holds the included layout's binding object, so the title bar's own views are reached through
   * it rather than directly.
   */
  @NonNull
  public final TitleBarWeatherLayoutBinding titleBar;

  /**
   * The spelling topPannel follows the top_pannel id, and bind looks it up under that exact name.
   */
  @NonNull
  public final LinearLayout topPannel;

  public ActivityHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView label,
      @NonNull RecyclerView monthList, @NonNull ViewPager2 pager, @NonNull ImageView rightIcon,
      @NonNull ConstraintLayout selectYear, @NonNull ConstraintLayout tabBar,
      @NonNull TitleBarWeatherLayoutBinding titleBar, @NonNull LinearLayout topPannel) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.label = label;
    this.monthList = monthList;
    this.pager = pager;
    this.rightIcon = rightIcon;
    this.selectYear = selectYear;
    this.tabBar = tabBar;
    this.titleBar = titleBar;
    this.topPannel = topPannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets default layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching happens in the next
    // step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDetailBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below with its id.
    int id;
    // Lookups run in the order below and stop at the first gap; for example, a missing pager means
    // rightIcon, select_year, tab_bar, title_bar and top_pannel are not searched.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.month_list;
      RecyclerView monthList = ViewBindings.findChildViewById(rootView, id);
      if (monthList == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.select_year;
      // Each lookup casts to the declared type, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout selectYear = ViewBindings.findChildViewById(rootView, id);
      if (selectYear == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      ConstraintLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind checks the title bar's own required children and can throw before this
      // method reaches top_pannel.
      TitleBarWeatherLayoutBinding binding_titleBar = TitleBarWeatherLayoutBinding.bind(titleBar);

      id = R.id.top_pannel;
      LinearLayout topPannel = ViewBindings.findChildViewById(rootView, id);
      if (topPannel == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed, because only its
      // children were searched.
      return new ActivityHistoryDetailBinding((ConstraintLayout) rootView, backgroundImage, label,
          monthList, pager, rightIcon, selectYear, tabBar, binding_titleBar, topPannel);
    }
    // id still holds the failed lookup, so the message names exactly that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
