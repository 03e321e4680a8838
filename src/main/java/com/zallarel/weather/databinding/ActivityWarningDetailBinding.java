/*
 * Gives typed access to the views of the warning detail layout, whose root is a ConstraintLayout.
 * inflate inflates the layout without attaching it, adds it to the parent only on request, and
 * delegates to bind. bind checks eleven required children in a fixed order and turns the error
 * layout include and the title bar include into their own bindings. It throws a
 * NullPointerException naming the first id it cannot find, and getRoot returns the view bind was
 * given.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zallarel.components.CircleIndicator;
import com.zallarel.weather.R;

public final class ActivityWarningDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View bgCover;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Binding object for the included error layout, built in bind from the view found under
   * error_layout.
   */
  @NonNull
  public final NetworkErrorLayoutBinding errorLayout;

  @NonNull
  public final TextView guide;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ConstraintLayout networkError;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Typed as TitleBarWeatherLayoutBinding, a different binding type from the one the voice setting
   * screen builds from its own title_bar id.
   */
  @NonNull
  public final TitleBarWeatherLayoutBinding titleBar;

  /**
   * Assigns references without checks; bind calls it only after confirming that each view is
   * non-null.
   */
  public ActivityWarningDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View bgCover, @NonNull ConstraintLayout body,
      @NonNull TextView content, @NonNull ConstraintLayout contentLayout,
      @NonNull NetworkErrorLayoutBinding errorLayout, @NonNull TextView guide,
      @NonNull CircleIndicator indicator, @NonNull ConstraintLayout networkError,
      @NonNull ViewPager2 pager, @NonNull TitleBarWeatherLayoutBinding titleBar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bgCover = bgCover;
    this.body = body;
    this.content = content;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.guide = guide;
    this.indicator = indicator;
    this.networkError = networkError;
    this.pager = pager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which bind needs
    // for its lookups and its cast; parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_warning_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The fixed order of the lookups below decides which id is reported when more than one view is
    // absent; nothing after the first failure is looked up.
    missingId: {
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

      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View error_layout = ViewBindings.findChildViewById(rootView, id);
      if (error_layout == null) {
        break missingId;
      }
      // Wrapped only after the null check. errorLayout and networkError come from separate
      // lookups, so both ids must exist in this layout.
      NetworkErrorLayoutBinding errorLayout = NetworkErrorLayoutBinding.bind(error_layout);

      id = R.id.guide;
      TextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.network_error;
      ConstraintLayout networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View title_bar = ViewBindings.findChildViewById(rootView, id);
      if (title_bar == null) {
        break missingId;
      }
      TitleBarWeatherLayoutBinding titleBar = TitleBarWeatherLayoutBinding.bind(title_bar);

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown after all lookups succeeded.
      return new ActivityWarningDetailBinding((ConstraintLayout) rootView, backgroundImage, bgCover,
          body, content, contentLayout, errorLayout, guide, indicator, networkError, pager,
          titleBar);
    }
    // Only a break reaches here, with id set to the failed lookup, so the message carries that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
