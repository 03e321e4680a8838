/*
 * Gives typed access to the views of the post-list layout, including a refresh container with
 * header and footer and a nested binding for the retry panel. The inflate overloads inflate
 * R.layout.fragment_post_list and pass its root to bind, which callers may also use on a root
 * inflated elsewhere. bind resolves the ids in a fixed order and throws at the first one absent,
 * so any instance it returns has all fields set.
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

public final class FragmentPostListBinding implements ViewBinding {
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
   * A binding rather than a view: bind wraps the included retry panel, so the panel's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final NetworkErrorLayoutBinding retryLayout;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  public FragmentPostListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout errorLayout,
      @NonNull RecyclerView recyclerView, @NonNull ClassicsFooter refreshFooter,
      @NonNull MaterialHeader refreshHeader, @NonNull NetworkErrorLayoutBinding retryLayout,
      @NonNull SmartRefreshLayout smartLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.retryLayout = retryLayout;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent; a
    // non-null parent only supplies LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_post_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup leaves this labeled block with id still set to that lookup; for example,
    // if emptyView is found but errorLayout is not, control falls through with id equal to
    // R.id.errorLayout.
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
      // Kept as a plain View and checked for null before being handed to the nested binding, which
      // does its own child lookups.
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

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // ConstraintLayout, else ClassCastException.
      return new FragmentPostListBinding((ConstraintLayout) rootView, emptyView, errorLayout,
          recyclerView, refreshFooter, refreshHeader, binding_retryLayout, smartLayout);
    }
    // getResourceName gives the full package:type/name form, so the message names the exact id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
