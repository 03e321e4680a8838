/*
 * Gives typed access to the views of the warning details layout, whose root is a LinearLayout.
 * inflate inflates it detached and adds it to a parent only when asked, then bind finds sixteen
 * required children in a fixed order. Two of them are includes, the error layout and the title
 * bar, which bind wraps in NetworkErrorLayoutBinding and TitleBarLayoutBinding. The first missing
 * id stops bind with a NullPointerException naming that id, so bind returns a binding only when
 * every view was found.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.AlphaTextView;
import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class ActivityWarningDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as CardView; the generic lookup in bind is cast to this type on assignment, so a view of
   * another type under this id fails with ClassCastException.
   */
  @NonNull
  public final CardView divider;

  @NonNull
  public final FrameLayout flErrorContainer;

  /**
   * Binding for the included error layout rather than its root view, built in bind from the view
   * under include_error_layout.
   */
  @NonNull
  public final NetworkErrorLayoutBinding includeErrorLayout;

  @NonNull
  public final ImageView ivInfoType;

  @NonNull
  public final LinearLayout llBottomWarningContainer;

  @NonNull
  public final AlphaLinearLayout llInfoTypeContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvWarningCard;

  @NonNull
  public final RecyclerView rvWarningInfo;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final AlphaTextView tvComplete;

  @NonNull
  public final TextView tvInfoType;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvWarningTabName;

  @NonNull
  public final TextView tvWhole;

  /**
   * Stores the seventeen references as given with no checks; bind is the caller that has already
   * confirmed each one exists.
   */
  public ActivityWarningDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView divider,
      @NonNull FrameLayout flErrorContainer, @NonNull NetworkErrorLayoutBinding includeErrorLayout,
      @NonNull ImageView ivInfoType, @NonNull LinearLayout llBottomWarningContainer,
      @NonNull AlphaLinearLayout llInfoTypeContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvWarningCard, @NonNull RecyclerView rvWarningInfo,
      @NonNull TitleBarLayoutBinding titleBar, @NonNull View topView,
      @NonNull AlphaTextView tvComplete, @NonNull TextView tvInfoType, @NonNull TextView tvNearby,
      @NonNull TextView tvWarningTabName, @NonNull TextView tvWhole) {
    this.rootView = rootView;
    this.divider = divider;
    this.flErrorContainer = flErrorContainer;
    this.includeErrorLayout = includeErrorLayout;
    this.ivInfoType = ivInfoType;
    this.llBottomWarningContainer = llBottomWarningContainer;
    this.llInfoTypeContainer = llInfoTypeContainer;
    this.nestedScrollView = nestedScrollView;
    this.rvWarningCard = rvWarningCard;
    this.rvWarningInfo = rvWarningInfo;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvComplete = tvComplete;
    this.tvInfoType = tvInfoType;
    this.tvNearby = tvNearby;
    this.tvWarningTabName = tvWarningTabName;
    this.tvWhole = tvWhole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityWarningDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; with true inflate would return
    // parent and bind would cast and search the wrong view. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_warning_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the order below, and that order decides which id the exception names when
    // several views are absent.
    missingId: {
      id = R.id.divider;
      CardView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_error_container;
      FrameLayout flErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flErrorContainer == null) {
        break missingId;
      }

      id = R.id.include_error_layout;
      View include_error_layout = ViewBindings.findChildViewById(rootView, id);
      if (include_error_layout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null, and the field keeps
      // the binding, not the bare include root.
      NetworkErrorLayoutBinding includeErrorLayout = NetworkErrorLayoutBinding.bind(include_error_layout);

      id = R.id.iv_info_type;
      ImageView ivInfoType = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoType == null) {
        break missingId;
      }

      id = R.id.ll_bottom_warning_container;
      LinearLayout llBottomWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomWarningContainer == null) {
        break missingId;
      }

      id = R.id.ll_info_type_container;
      AlphaLinearLayout llInfoTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoTypeContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_warning_card;
      RecyclerView rvWarningCard = ViewBindings.findChildViewById(rootView, id);
      if (rvWarningCard == null) {
        break missingId;
      }

      id = R.id.rv_warning_info;
      RecyclerView rvWarningInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvWarningInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View title_bar = ViewBindings.findChildViewById(rootView, id);
      if (title_bar == null) {
        break missingId;
      }
      // Same pattern for the title bar include: found as a plain View, then wrapped in its own
      // binding type.
      TitleBarLayoutBinding titleBar = TitleBarLayoutBinding.bind(title_bar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      AlphaTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_info_type;
      TextView tvInfoType = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoType == null) {
        break missingId;
      }

      id = R.id.tv_nearby;
      TextView tvNearby = ViewBindings.findChildViewById(rootView, id);
      if (tvNearby == null) {
        break missingId;
      }

      id = R.id.tv_warning_tab_name;
      TextView tvWarningTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTabName == null) {
        break missingId;
      }

      id = R.id.tv_whole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException after all sixteen lookups passed.
      return new ActivityWarningDetailsBinding((LinearLayout) rootView, divider, flErrorContainer,
          includeErrorLayout, ivInfoType, llBottomWarningContainer, llInfoTypeContainer,
          nestedScrollView, rvWarningCard, rvWarningInfo, titleBar, topView, tvComplete, tvInfoType,
          tvNearby, tvWarningTabName, tvWhole);
    }
    // id holds the value assigned just before the failed lookup, so getResourceName gives the
    // missing view's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
