package com.zallarel.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.R;

/**
 * Binding for choose_tag_dialog: the tag grid and its two buttons.
 */
public final class ChooseTagDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView tagGrid;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  public ChooseTagDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tagGrid,
      @NonNull TextView cancel,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.tagGrid = tagGrid;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_tag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseTagDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_grid;
      RecyclerView tagGrid = ViewBindings.findChildViewById(rootView, id);
      if (tagGrid == null) {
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

      return new ChooseTagDialogBinding((LinearLayout) rootView, tagGrid, cancel, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
