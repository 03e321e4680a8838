/*
 * Binds the item_assistant_sort layout, whose root is a LinearLayout, to an object with its one
 * required child, a TextView found under R.id.tv_menu. inflate builds the tree and calls bind.
 * bind either returns the holder or throws with the resource name of that id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemAssistantSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMenu;

  public ItemAssistantSortBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMenu) {
    // Only assigns. No null check runs here.
    this.rootView = rootView;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached, so bind always receives that root. It is added to
    // the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_assistant_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantSortBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only be R.id.tv_menu when the block is left early.
    int id;
    missingId: {
      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has a different class.
      return new ItemAssistantSortBinding((LinearLayout) rootView, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
