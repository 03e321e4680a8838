/*
 * Wraps the activity_my_post_list layout as typed references to its required child views, so
 * callers skip repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind; bind can also be called directly on a root that is already inflated. bind finds each child
 * by id and wraps the two included layouts in their own binding classes. A missing child stops
 * binding with a NullPointerException naming the absent id, so bind never returns a partly filled
 * binding.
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

public final class ActivityMyPostListBinding implements ViewBinding {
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

  /**
   * Held as the included layout's own binding rather than a raw view, so the retry layout's
   * children are reached through it.
   */
  @NonNull
  public final NetworkErrorLayoutBinding retryLayout;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Also a nested binding; bind looks it up under the id titleBar and wraps it with
   * TitleBarLayoutBinding.bind.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  /**
   * Stores the views exactly as given and checks nothing, so a caller that bypasses bind must pass
   * views taken from one inflated layout.
   */
  public ActivityMyPostListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMyPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to addView below. Hence attachToParent = true needs a non-null parent, or
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPostListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup sets id first and breaks out of this block on a null result. The success path
    // returns inside the block, so the code after it runs only after such a break.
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
      // Looked up as a plain View and then bound, so NetworkErrorLayoutBinding.bind can still
      // throw for its own missing children after this check passes.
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

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      // The cast requires the layout's outer element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityMyPostListBinding((ConstraintLayout) rootView, emptyView, errorLayout,
          recyclerView, refreshFooter, refreshHeader, binding_retryLayout, smartLayout,
          binding_titleBar);
    }
    // Lookups run in the order above and stop at the first gap. If recyclerView is missing,
    // emptyView and errorLayout are found, the break comes with id = R.id.recyclerView, and
    // getResourceName turns that into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
