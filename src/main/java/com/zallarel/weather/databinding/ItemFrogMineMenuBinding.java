/*
 * Holds direct references to the four child views of one menu-row layout whose root is an
 * AlphaRelativeLayout. Both inflate overloads end in bind. bind looks up the children by id in a
 * fixed order and either returns a filled binding or throws with the first id it could not find.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaRelativeLayout;
import com.zallarel.weather.R;

public final class ItemFrogMineMenuBinding implements ViewBinding {
  @NonNull
  public final AlphaRelativeLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRedPot;

  @NonNull
  public final TextView tvMenuSubTitle;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Stores the given views without checks. bind is the path that ensures they are non-null and
   * come from one tree.
   */
  public ItemFrogMineMenuBinding(@NonNull AlphaRelativeLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivRedPot, @NonNull TextView tvMenuSubTitle,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivRedPot = ivRedPot;
    this.tvMenuSubTitle = tvMenuSubTitle;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public AlphaRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrogMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrogMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the row itself. A true attachToParent then adds the
    // row to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_frog_mine_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrogMineMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is iv_menu, iv_red_pot, tv_menu_sub_title, tv_menu_title. For a layout without
    // iv_red_pot, the block exits with id set to R.id.iv_red_pot, and the last two ids are never
    // searched.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_red_pot;
      ImageView ivRedPot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPot == null) {
        break missingId;
      }

      id = R.id.tv_menu_sub_title;
      TextView tvMenuSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an AlphaRelativeLayout; a different root type
      // throws ClassCastException here.
      return new ItemFrogMineMenuBinding((AlphaRelativeLayout) rootView, ivMenu, ivRedPot,
          tvMenuSubTitle, tvMenuTitle);
    }
    // The readable resource name of the missing id goes into the exception message in place of the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
