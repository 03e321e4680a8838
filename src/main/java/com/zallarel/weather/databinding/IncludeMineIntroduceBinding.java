/*
 * Binds the include_mine_introduce layout, a LinearLayout root with a logo ImageView and three
 * TextViews. Both inflate overloads end in bind, which finds each child by id in a fixed order and
 * constructs the binding only after all four are found. The first missing one is reported by its
 * resource name in a NullPointerException.
 */
package com.zallarel.weather.databinding;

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

import com.zallarel.weather.R;

public final class IncludeMineIntroduceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvIpc;

  public IncludeMineIntroduceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView slogan, @NonNull TextView tvAppName, @NonNull TextView tvIpc) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.slogan = slogan;
    this.tvAppName = tvAppName;
    this.tvIpc = tvIpc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params suited to that parent without
    // being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.include_mine_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineIntroduceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // The lookup order is iv_logo, slogan, tv_app_name, tv_ipc. A layout missing both slogan and
    // tv_ipc reports only slogan.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_ipc;
      TextView tvIpc = ViewBindings.findChildViewById(rootView, id);
      if (tvIpc == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new IncludeMineIntroduceBinding((LinearLayout) rootView, ivLogo, slogan, tvAppName,
          tvIpc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
