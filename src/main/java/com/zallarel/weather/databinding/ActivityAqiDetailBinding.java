/*
 * Binds the activity_aqi_detail layout under a ConstraintLayout root: an ImageView, a plain View,
 * a RecyclerView, a ConstraintLayout and two nested bindings for included layouts. bind resolves
 * the six ids in declaration order and turns the error_layout and title_bar views into
 * NetworkErrorLayoutBinding and TitleBarWeatherLayoutBinding before building the object. Any
 * absent id stops it with a NullPointerException naming that id. The inflate overloads create the
 * tree and then call bind.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityAqiDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View bgCover;

  @NonNull
  public final RecyclerView cardList;

  /**
   * Binding object for the included error_layout view, not the view itself.
   */
  @NonNull
  public final NetworkErrorLayoutBinding errorLayout;

  /**
   * A separate view from errorLayout, looked up by id network_error.
   */
  @NonNull
  public final ConstraintLayout networkError;

  @NonNull
  public final TitleBarWeatherLayoutBinding titleBar;

  public ActivityAqiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View bgCover, @NonNull RecyclerView cardList,
      @NonNull NetworkErrorLayoutBinding errorLayout, @NonNull ConstraintLayout networkError,
      @NonNull TitleBarWeatherLayoutBinding titleBar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bgCover = bgCover;
    this.cardList = cardList;
    this.errorLayout = errorLayout;
    this.networkError = networkError;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAqiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAqiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. The
    // optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aqi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAqiDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.card_list;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Looked up as a plain View because only its binding is stored; the nested bind runs only
      // once this lookup succeeded.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      NetworkErrorLayoutBinding binding_errorLayout = NetworkErrorLayoutBinding.bind(errorLayout);

      id = R.id.network_error;
      ConstraintLayout networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarWeatherLayoutBinding binding_titleBar = TitleBarWeatherLayoutBinding.bind(titleBar);

      // Argument order must match the constructor, with the two nested bindings in the errorLayout
      // and titleBar slots.
      return new ActivityAqiDetailBinding((ConstraintLayout) rootView, backgroundImage, bgCover,
          cardList, binding_errorLayout, networkError, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
