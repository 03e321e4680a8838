/*
 * Binds the assistant_edit_info layout, whose root is itself a LinearLayoutCompat, to typed fields
 * for an image, a text view and that root container. It is used on its own through inflate, or
 * nested inside AssistantHealthCardBinding, which calls bind on an included view. bind needs both
 * child ids present and otherwise throws with the name of the missing one.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class AssistantEditInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivEditBaseInfo;

  @NonNull
  public final LinearLayoutCompat llEditBaseInfo;

  @NonNull
  public final TextView tvEditBaseInfo;

  public AssistantEditInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivEditBaseInfo, @NonNull LinearLayoutCompat llEditBaseInfo,
      @NonNull TextView tvEditBaseInfo) {
    this.rootView = rootView;
    this.ivEditBaseInfo = ivEditBaseInfo;
    this.llEditBaseInfo = llEditBaseInfo;
    this.tvEditBaseInfo = tvEditBaseInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_edit_info, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantEditInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_edit_base_info;
      ImageView ivEditBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBaseInfo == null) {
        break missingId;
      }

      // llEditBaseInfo is the root view itself, so it needs no lookup and never takes the
      // missing-id path; rootView and llEditBaseInfo refer to the same object. The cast throws
      // ClassCastException if the view is not a LinearLayoutCompat.
      LinearLayoutCompat llEditBaseInfo = (LinearLayoutCompat) rootView;

      id = R.id.tv_edit_base_info;
      TextView tvEditBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBaseInfo == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field; both casts act on the same
      // view.
      return new AssistantEditInfoBinding((LinearLayoutCompat) rootView, ivEditBaseInfo,
          llEditBaseInfo, tvEditBaseInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
