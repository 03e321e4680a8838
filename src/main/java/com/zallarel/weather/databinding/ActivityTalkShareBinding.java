/*
 * Holds typed references to the talk-share layout's root ConstraintLayout, a RectangleIndicator, a
 * Banner, and a nested TitleBarLayoutBinding that wraps the title bar view. inflate builds
 * R.layout.activity_talk_share and passes it to bind. bind looks up indicator, pager and titleBar
 * in that order and stops at the first missing one with a NullPointerException naming its id. Only
 * after all three are found does it wrap the title bar and construct the holder.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class ActivityTalkShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final Banner pager;

  /**
   * Exposes the title bar as its own binding rather than as a raw view, so its inner views are
   * reached through that object.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  public ActivityTalkShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RectangleIndicator indicator, @NonNull Banner pager,
      @NonNull TitleBarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_talk_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the order is indicator, then pager, then titleBar, a layout missing both pager and
      // titleBar reports only pager.
      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      Banner pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // This is found as a plain View because it is wrapped by a separate binding next, rather
      // than being stored directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Anything thrown by TitleBarLayoutBinding.bind propagates directly, not through the
      // missing-id message below, because no break follows this call.
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityTalkShareBinding((ConstraintLayout) rootView, indicator, pager,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
