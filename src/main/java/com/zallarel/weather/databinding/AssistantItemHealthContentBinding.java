/*
 * Binds the assistant_item_health_content layout, three text views under a ConstraintLayout root,
 * to typed fields. AssistantHealthCardBinding calls bind once for each of its four health
 * includes, so there this bind runs against an included view rather than a freshly inflated one.
 * inflate is the standalone path. If any of the three ids is missing, bind raises a
 * NullPointerException naming it.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class AssistantItemHealthContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContentData;

  @NonNull
  public final TextView tvContentDesc;

  @NonNull
  public final TextView tvContentUnit;

  public AssistantItemHealthContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContentData, @NonNull TextView tvContentDesc,
      @NonNull TextView tvContentUnit) {
    this.rootView = rootView;
    this.tvContentData = tvContentData;
    this.tvContentDesc = tvContentDesc;
    this.tvContentUnit = tvContentUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantItemHealthContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantItemHealthContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, because attachToRoot is false; the optional
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.assistant_item_health_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantItemHealthContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_content_data;
      TextView tvContentData = ViewBindings.findChildViewById(rootView, id);
      if (tvContentData == null) {
        break missingId;
      }

      // tv_content_desc is also an id in AssistantItemContentBinding's layout. The search here
      // starts at this binding's root, so only descendants of rootView are matched.
      id = R.id.tv_content_desc;
      TextView tvContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_content_unit;
      TextView tvContentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvContentUnit == null) {
        break missingId;
      }

      // Casting after the lookups means an included root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view message.
      return new AssistantItemHealthContentBinding((ConstraintLayout) rootView, tvContentData,
          tvContentDesc, tvContentUnit);
    }
    // When called from AssistantHealthCardBinding, this exception escapes that card's bind
    // directly and names the inner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
