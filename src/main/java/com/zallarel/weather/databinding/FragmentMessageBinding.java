/*
 * Gives typed access to the views of the fragment_message layout: two LinearLayouts, a
 * RecyclerView, a SmartRefreshLayout with its header and footer views, and two included layouts
 * wrapped in their own bindings. inflate creates the layout and hands the root to bind. bind looks
 * up each id in turn and builds the object only when all of them are present; otherwise it throws
 * with the name of the missing id. The two include fields, retryLayout and titleBar, hold nested
 * binding objects rather than views.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final NetworkErrorLayoutBinding retryLayout;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Nested binding for an included layout. FragmentMeBinding uses the same title_bar id for a
   * FrameLayout; that works because each binding looks the id up only inside its own root.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  public FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout errorLayout,
      @NonNull RecyclerView recyclerView, @NonNull ClassicsFooter refreshFooter,
      @NonNull MaterialHeader refreshHeader, @NonNull NetworkErrorLayoutBinding retryLayout,
      @NonNull SmartRefreshLayout smartLayout, @NonNull TitleBarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.retryLayout = retryLayout;
    this.smartLayout = smartLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Follows the same contract as FragmentMeBinding. parent only shapes the root's layout params,
   * attaching is done with addView, and passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order: emptyView, errorLayout, recyclerView, refreshFooter,
   * refreshHeader, retryLayout, smartLayout, then title_bar. The first absent id is the one
   * reported.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshFooter;
      ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refreshHeader;
      MaterialHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      // Found as a plain View, then wrapped by the included layout's bind before the later lookups
      // run.
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      NetworkErrorLayoutBinding binding_retryLayout = NetworkErrorLayoutBinding.bind(retryLayout);

      id = R.id.smartLayout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      // The root is cast to ConstraintLayout here, so a root of any other type fails with a
      // ClassCastException even when every id was found.
      return new FragmentMessageBinding((ConstraintLayout) rootView, emptyView, errorLayout,
          recyclerView, refreshFooter, refreshHeader, binding_retryLayout, smartLayout,
          binding_titleBar);
    }
    // Converts the last assigned id, the one that was missing, to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
