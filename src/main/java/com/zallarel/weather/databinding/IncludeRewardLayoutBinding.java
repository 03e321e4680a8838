/*
 * Holds direct references to the views of the include_reward_layout resource, so callers can reach
 * them without looking each one up again. A binding is built in one of two ways. inflate creates
 * the view tree and passes it to bind, or bind is called alone on a tree that already exists. bind
 * looks up fourteen child views by id in a fixed order, casts the root to ConstraintLayout and
 * hands everything to the constructor. The fields are final and set only there, so a binding
 * always points at the same views.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class IncludeRewardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View progress01;

  @NonNull
  public final View progress02;

  @NonNull
  public final View progress03;

  @NonNull
  public final View progress04;

  @NonNull
  public final Button rewardBtn;

  @NonNull
  public final TextView rewardDesc01;

  @NonNull
  public final TextView rewardDesc02;

  @NonNull
  public final TextView rewardDesc03;

  @NonNull
  public final View rewardDot01;

  @NonNull
  public final View rewardDot02;

  @NonNull
  public final ImageView rewardImg01;

  @NonNull
  public final ImageView rewardImg02;

  @NonNull
  public final ImageView rewardImg03;

  @NonNull
  public final TextView rewardTitleTx;

  /**
   * Stores the arguments as given, with no null checks of its own; bind is the path that ensures
   * every argument was actually found.
   */
  public IncludeRewardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View progress01,
      @NonNull View progress02, @NonNull View progress03, @NonNull View progress04,
      @NonNull Button rewardBtn, @NonNull TextView rewardDesc01, @NonNull TextView rewardDesc02,
      @NonNull TextView rewardDesc03, @NonNull View rewardDot01, @NonNull View rewardDot02,
      @NonNull ImageView rewardImg01, @NonNull ImageView rewardImg02,
      @NonNull ImageView rewardImg03, @NonNull TextView rewardTitleTx) {
    this.rootView = rootView;
    this.progress01 = progress01;
    this.progress02 = progress02;
    this.progress03 = progress03;
    this.progress04 = progress04;
    this.rewardBtn = rewardBtn;
    this.rewardDesc01 = rewardDesc01;
    this.rewardDesc02 = rewardDesc02;
    this.rewardDesc03 = rewardDesc03;
    this.rewardDot01 = rewardDot01;
    this.rewardDot02 = rewardDot02;
    this.rewardImg01 = rewardImg01;
    this.rewardImg02 = rewardImg02;
    this.rewardImg03 = rewardImg03;
    this.rewardTitleTx = rewardTitleTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied to the root and nothing is attached,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachToRoot is
    // false, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.include_reward_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRewardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and jumps to the throw, with id still holding
    // the id that failed. For example, if reward_desc_02 is absent, the lookups for reward_desc_03
    // onward never run, and only reward_desc_02 is named even if later views are also missing.
    missingId: {
      id = R.id.progress_01;
      View progress01 = ViewBindings.findChildViewById(rootView, id);
      if (progress01 == null) {
        break missingId;
      }

      id = R.id.progress_02;
      View progress02 = ViewBindings.findChildViewById(rootView, id);
      if (progress02 == null) {
        break missingId;
      }

      id = R.id.progress_03;
      View progress03 = ViewBindings.findChildViewById(rootView, id);
      if (progress03 == null) {
        break missingId;
      }

      id = R.id.progress_04;
      View progress04 = ViewBindings.findChildViewById(rootView, id);
      if (progress04 == null) {
        break missingId;
      }

      id = R.id.rewardBtn;
      Button rewardBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewardBtn == null) {
        break missingId;
      }

      id = R.id.reward_desc_01;
      TextView rewardDesc01 = ViewBindings.findChildViewById(rootView, id);
      if (rewardDesc01 == null) {
        break missingId;
      }

      id = R.id.reward_desc_02;
      TextView rewardDesc02 = ViewBindings.findChildViewById(rootView, id);
      if (rewardDesc02 == null) {
        break missingId;
      }

      id = R.id.reward_desc_03;
      TextView rewardDesc03 = ViewBindings.findChildViewById(rootView, id);
      if (rewardDesc03 == null) {
        break missingId;
      }

      id = R.id.reward_dot_01;
      View rewardDot01 = ViewBindings.findChildViewById(rootView, id);
      if (rewardDot01 == null) {
        break missingId;
      }

      id = R.id.reward_dot_02;
      View rewardDot02 = ViewBindings.findChildViewById(rootView, id);
      if (rewardDot02 == null) {
        break missingId;
      }

      id = R.id.rewardImg_01;
      ImageView rewardImg01 = ViewBindings.findChildViewById(rootView, id);
      if (rewardImg01 == null) {
        break missingId;
      }

      id = R.id.rewardImg_02;
      ImageView rewardImg02 = ViewBindings.findChildViewById(rootView, id);
      if (rewardImg02 == null) {
        break missingId;
      }

      id = R.id.rewardImg_03;
      ImageView rewardImg03 = ViewBindings.findChildViewById(rootView, id);
      if (rewardImg03 == null) {
        break missingId;
      }

      id = R.id.rewardTitleTx;
      TextView rewardTitleTx = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleTx == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new IncludeRewardLayoutBinding((ConstraintLayout) rootView, progress01, progress02,
          progress03, progress04, rewardBtn, rewardDesc01, rewardDesc02, rewardDesc03, rewardDot01,
          rewardDot02, rewardImg01, rewardImg02, rewardImg03, rewardTitleTx);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
