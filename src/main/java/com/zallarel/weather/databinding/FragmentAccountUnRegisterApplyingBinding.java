/*
 * Binds the fragment_account_un_register_applying layout: two hint texts, a send button, a top
 * tips container and a title bar that is itself bound through TitleBarLayoutBinding. inflate
 * creates the tree and passes the root to bind. bind checks the ids in the order hint1, hint2,
 * sendBtn, title, top_tips and throws a NullPointerException naming the first one absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class FragmentAccountUnRegisterApplyingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final Button sendBtn;

  /**
   * A nested binding built from the view found under the title id, not that view itself.
   */
  @NonNull
  public final TitleBarLayoutBinding title;

  @NonNull
  public final LinearLayout topTips;

  public FragmentAccountUnRegisterApplyingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint1, @NonNull TextView hint2, @NonNull Button sendBtn,
      @NonNull TitleBarLayoutBinding title, @NonNull LinearLayout topTips) {
    this.rootView = rootView;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.sendBtn = sendBtn;
    this.title = title;
    this.topTips = topTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountUnRegisterApplyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountUnRegisterApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the returned view as the layout root rather than parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_account_un_register_applying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountUnRegisterApplyingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View; typed access to its contents comes from the nested binding made just
      // below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before top_tips is looked up, so any exception from binding the title bar surfaces
      // ahead of a missing top_tips report.
      TitleBarLayoutBinding binding_title = TitleBarLayoutBinding.bind(title);

      id = R.id.top_tips;
      LinearLayout topTips = ViewBindings.findChildViewById(rootView, id);
      if (topTips == null) {
        break missingId;
      }

      return new FragmentAccountUnRegisterApplyingBinding((ConstraintLayout) rootView, hint1, hint2,
          sendBtn, binding_title, topTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
