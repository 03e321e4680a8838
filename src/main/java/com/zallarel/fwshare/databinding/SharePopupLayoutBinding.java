package com.zallarel.fwshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.AlphaImageView;
import com.zallarel.components.button.AlphaTextView;
import com.zallarel.fwshare.R;

/**
 * ViewBinding for {@code share_popup_layout.xml} layout.
 */
public final class SharePopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaTextView cancel;

  @NonNull
  public final AlphaImageView download;

  @NonNull
  public final GridLayout grid;

  @NonNull
  public final AlphaImageView qqFriend;

  @NonNull
  public final AlphaImageView wechat;

  public SharePopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaTextView cancel, @NonNull AlphaImageView download, @NonNull GridLayout grid,
      @NonNull AlphaImageView qqFriend, @NonNull AlphaImageView wechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.download = download;
    this.grid = grid;
    this.qqFriend = qqFriend;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link SharePopupLayoutBinding} for the given {@link LayoutInflater}.
   *
   * @param inflater The inflater to use.
   * @return The inflated view binding.
   */
  @NonNull
  public static SharePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link SharePopupLayoutBinding} for the given {@link LayoutInflater}.
   * <p>
   * If {@code attachToParent} is {@code true}, the inflated layout will be attached to
   * {@code parent}.
   *
   * @param inflater The inflater to use.
   * @param parent The parent for the inflated layout. Can be {@code null}, but
   * {@code attachToParent} cannot be {@code true} if {@code parent} is {@code null}.
   * @param attachToParent Whether the inflated layout should be attached to
   * {@code parent}. Cannot be {@code true} if {@code parent} is {@code null}.
   * @return The inflated view binding.
   */
  @NonNull
  public static SharePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are resolved against it; attaching is done
    // separately below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.share_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the inflated {@link SharePopupLayoutBinding} to {@code rootView}.
   *
   * @param rootView is the inflated {@link ConstraintLayout}.
   * @return The inflated view binding.
   */
  @NonNull
  public static SharePopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order, which the error message then reports.
    missingId: {
      id = R.id.cancel;
      AlphaTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.download;
      AlphaImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.qq_friend;
      AlphaImageView qqFriend = ViewBindings.findChildViewById(rootView, id);
      if (qqFriend == null) {
        break missingId;
      }

      id = R.id.wechat;
      AlphaImageView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is found.
      return new SharePopupLayoutBinding((ConstraintLayout) rootView, cancel, download, grid,
          qqFriend, wechat);
    }
    // Reached only after a break; the resource name makes the failure readable instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
