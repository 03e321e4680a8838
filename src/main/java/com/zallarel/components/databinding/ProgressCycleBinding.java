/*
 * Keeps direct references to the ring image and the loading text of progress_cycle. inflate
 * creates the layout and passes its root to bind, and bind also works on a root inflated
 * elsewhere. Both children are required: if either is absent, bind throws and names the missing
 * one.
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
 * Binding for progress_cycle: the spinning ring and the loading text.
 */
public final class ProgressCycleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cycleProgress;

  @NonNull
  public final TextView tvLoading;

  public ProgressCycleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cycleProgress,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.cycleProgress = cycleProgress;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself for bind. The root is added to
    // the parent by hand only when asked, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.progress_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressCycleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing id. If cycle_progress is absent,
    // tv_loading is never searched.
    missingId: {
      id = R.id.cycle_progress;
      ImageView cycleProgress = ViewBindings.findChildViewById(rootView, id);
      if (cycleProgress == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ProgressCycleBinding((LinearLayout) rootView, cycleProgress, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
