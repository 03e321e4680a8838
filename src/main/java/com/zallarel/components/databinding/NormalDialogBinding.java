/*
 * Keeps direct references to the title image, title, content, sub-content and both buttons of
 * normal_dialog. inflate creates the layout and hands its root to bind, and bind alone serves a
 * root inflated elsewhere. All six children are required: bind checks them in order and returns a
 * binding only after the last one is found.
 */
package com.zallarel.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.R;

/**
 * Binding for normal_dialog: an optional title image, title, content, sub-content and two buttons.
 */
public final class NormalDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView subContent;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  public NormalDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView titleImage,
      @NonNull TextView title,
      @NonNull TextView content,
      @NonNull TextView subContent,
      @NonNull TextView cancel,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.titleImage = titleImage;
    this.title = title;
    this.content = content;
    this.subContent = subContent;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the new root rather than the parent. The parent,
    // if there is one, only supplies layout params until the root is added below. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.normal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    // For example, if title_image and title exist but content does not, the search stops there,
    // and sub_content, cancel and confirm are never looked up.
    missingId: {
      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sub_content;
      TextView subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new NormalDialogBinding((LinearLayout) rootView, titleImage, title, content, subContent, cancel, confirm);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The exception thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
