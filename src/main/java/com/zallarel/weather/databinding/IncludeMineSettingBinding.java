/*
 * Binds the include_mine_setting layout, whose root is a CardView holding four AlphaLinearLayout
 * rows plus an ImageView and a TextView. inflate builds the tree and passes it to bind. bind
 * resolves the six children in a fixed order and creates the binding only if all exist; otherwise
 * it throws a NullPointerException naming the first missing id. Because the lookup result is
 * assigned to the declared type, a view with a matching id but another type fails with
 * ClassCastException.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class IncludeMineSettingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AlphaLinearLayout aboutUsContainer;

  @NonNull
  public final AlphaLinearLayout appVersionContainer;

  @NonNull
  public final AlphaLinearLayout commonSettingContainer;

  @NonNull
  public final AlphaLinearLayout feedBackContainer;

  @NonNull
  public final ImageView ivFlagUpgrade;

  @NonNull
  public final TextView tvVersionCode;

  public IncludeMineSettingBinding(@NonNull CardView rootView,
      @NonNull AlphaLinearLayout aboutUsContainer,
      @NonNull AlphaLinearLayout appVersionContainer,
      @NonNull AlphaLinearLayout commonSettingContainer,
      @NonNull AlphaLinearLayout feedBackContainer, @NonNull ImageView ivFlagUpgrade,
      @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.aboutUsContainer = aboutUsContainer;
    this.appVersionContainer = appVersionContainer;
    this.commonSettingContainer = commonSettingContainer;
    this.feedBackContainer = feedBackContainer;
    this.ivFlagUpgrade = ivFlagUpgrade;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller is responsible for adding
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below so the inflater returns the root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.include_mine_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // The four row containers are looked up first, then ivFlagUpgrade and tvVersionCode. The first
    // null breaks out to the error path with id still holding that view's id.
    missingId: {
      id = R.id.about_us_container;
      AlphaLinearLayout aboutUsContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsContainer == null) {
        break missingId;
      }

      id = R.id.app_version_container;
      AlphaLinearLayout appVersionContainer = ViewBindings.findChildViewById(rootView, id);
      if (appVersionContainer == null) {
        break missingId;
      }

      id = R.id.common_setting_container;
      AlphaLinearLayout commonSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonSettingContainer == null) {
        break missingId;
      }

      id = R.id.feed_back_container;
      AlphaLinearLayout feedBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedBackContainer == null) {
        break missingId;
      }

      id = R.id.iv_flag_upgrade;
      ImageView ivFlagUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView. With a different root type, this throws
      // ClassCastException even though every child was found.
      return new IncludeMineSettingBinding((CardView) rootView, aboutUsContainer,
          appVersionContainer, commonSettingContainer, feedBackContainer, ivFlagUpgrade,
          tvVersionCode);
    }
    // Reached only through a break, so id is always one of the six ids above. For example, it is
    // R.id.iv_flag_upgrade when every container is present but that image is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
