/*
 * Binds the post list screen: a ViewPager2 paired with a TabLayout, a linear add-post row and a
 * nested title bar binding, all under a ConstraintLayout root. Both inflate methods end in bind,
 * which fails with a NullPointerException naming the first absent view, so a returned binding
 * always has all four parts set.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.zallarel.weather.R;

public final class ActivityPostListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout postAddLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarWeatherLayoutBinding titleBar;

  private ActivityPostListBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager, @NonNull LinearLayout postAddLayout, @NonNull TabLayout tabLayout, @NonNull TitleBarWeatherLayoutBinding titleBar) {
    this.rootView = rootView;
    this.pager = pager;
    this.postAddLayout = postAddLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is only consulted for layout parameters here; attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.activity_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order pager, post_add_layout, tab_layout, title_bar, and id always holds
    // the one being tried when a break fires.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.post_add_layout;
      LinearLayout postAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (postAddLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar root is passed to that layout's own bind, and the resulting binding is what
      // the titleBar field holds.
      TitleBarWeatherLayoutBinding binding_titleBar = TitleBarWeatherLayoutBinding.bind(titleBar);

      // Succeeds only when rootView is a ConstraintLayout.
      return new ActivityPostListBinding((ConstraintLayout) rootView, pager, postAddLayout, tabLayout, binding_titleBar);
    }
    // Only reached after a break; the ID becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
