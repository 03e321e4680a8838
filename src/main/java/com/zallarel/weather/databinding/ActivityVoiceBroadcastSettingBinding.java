/*
 * Binds the voice broadcast setting layout: inflate inflates it detached, adds it to the given
 * parent only on request, and passes the root to bind. bind looks up the option list, the title
 * bar include and the top view in that order, wrapping the title bar view in
 * TitleBarLayoutBinding. It throws a NullPointerException naming the first id it cannot find.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityVoiceBroadcastSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVoiceOption;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  public ActivityVoiceBroadcastSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVoiceOption, @NonNull TitleBarLayoutBinding titleBar,
      @NonNull View topView) {
    this.rootView = rootView;
    this.rvVoiceOption = rvVoiceOption;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceBroadcastSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBroadcastSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_broadcast_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBroadcastSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_voice_option;
      RecyclerView rvVoiceOption = ViewBindings.findChildViewById(rootView, id);
      if (rvVoiceOption == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View title_bar = ViewBindings.findChildViewById(rootView, id);
      if (title_bar == null) {
        break missingId;
      }
      // Reached only when title_bar was found, so the nested binding never receives null.
      TitleBarLayoutBinding titleBar = TitleBarLayoutBinding.bind(title_bar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityVoiceBroadcastSettingBinding((LinearLayout) rootView, rvVoiceOption,
          titleBar, topView);
    }
    // id still holds the value set just before the failed lookup, so this names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
