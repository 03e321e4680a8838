/*
 * Binds the views of the activity_index_detail layout to typed fields, so callers can reach the
 * background and blur images, the card list, the network-error container and two nested layout
 * bindings without looking each one up again. inflate builds the view tree without attaching it,
 * adds it to the parent only when asked, and then passes it to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one that is absent. The fields are final and
 * are set only in the private constructor, so an instance exists only after every lookup has
 * succeeded.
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

public final class ActivityIndexDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView blurLayout;

  @NonNull
  public final RecyclerView cardList;

  /**
   * Holds the binding for the included layout rather than the raw view, so the children of that
   * layout are reached through errorLayout; titleBar works the same way.
   */
  @NonNull
  public final NetworkErrorLayoutBinding errorLayout;

  @NonNull
  public final ConstraintLayout networkError;

  @NonNull
  public final TitleBarWeatherLayoutBinding titleBar;

  private ActivityIndexDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView blurLayout,
      @NonNull RecyclerView cardList, @NonNull NetworkErrorLayoutBinding errorLayout,
      @NonNull ConstraintLayout networkError, @NonNull TitleBarWeatherLayoutBinding titleBar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.blurLayout = blurLayout;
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
  public static ActivityIndexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is the
    // inflated layout and not the parent. With attachToParent true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_index_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexDetailBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Each lookup sets id before it searches, and a null result breaks out of this labeled block
    // to the throw below. For example, if card_list is absent, id still holds R.id.card_list and
    // the error message names that resource.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.blur_layout;
      ImageView blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included layout is bound at this point, so its own lookups run before network_error is
      // searched for.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityIndexDetailBinding((ConstraintLayout) rootView, backgroundImage,
          blurLayout, cardList, binding_errorLayout, networkError, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
