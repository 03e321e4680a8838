/*
 * Holds typed references to the views of the assistant_traffic_card_v2 layout, so callers reach
 * them as fields instead of by ID lookups. inflate builds the tree from that layout and passes its
 * root to bind. bind finds each required child by ID and wraps the three bottom include views and
 * the middle include view in their own binding classes. Only then does bind call the constructor.
 * bind can also be used alone on a tree inflated elsewhere, and it throws if a required ID is
 * absent; the references are fixed once bound.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class AssistantTrafficCardV2Binding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it is given to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnA;

  @NonNull
  public final RadioButton btnB;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and rootView refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Each included bottom row gets its own binding built from the view found under its include ID,
   * so that binding's fields belong to that subtree.
   */
  @NonNull
  public final AssistantItemTrafficContentBinding incContentBottomA;

  @NonNull
  public final AssistantItemTrafficContentBinding incContentBottomB;

  @NonNull
  public final AssistantItemTrafficContentBinding incContentBottomC;

  @NonNull
  public final AssistantItemContentBinding incContentMiddle;

  @NonNull
  public final RadioGroup llBtn;

  @NonNull
  public final LinearLayoutCompat llContentBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerBottom1;

  @NonNull
  public final View vDividerBottom2;

  /**
   * Stores the references exactly as passed, with no checks; going through bind is what ensures
   * each one was found.
   */
  public AssistantTrafficCardV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnA, @NonNull RadioButton btnB,
      @NonNull ConstraintLayout cardContainer,
      @NonNull AssistantItemTrafficContentBinding incContentBottomA,
      @NonNull AssistantItemTrafficContentBinding incContentBottomB,
      @NonNull AssistantItemTrafficContentBinding incContentBottomC,
      @NonNull AssistantItemContentBinding incContentMiddle, @NonNull RadioGroup llBtn,
      @NonNull LinearLayoutCompat llContentBottom, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull View vDividerBottom1, @NonNull View vDividerBottom2) {
    this.rootView = rootView;
    this.btnA = btnA;
    this.btnB = btnB;
    this.cardContainer = cardContainer;
    this.incContentBottomA = incContentBottomA;
    this.incContentBottomB = incContentBottomB;
    this.incContentBottomC = incContentBottomC;
    this.incContentMiddle = incContentMiddle;
    this.llBtn = llBtn;
    this.llContentBottom = llContentBottom;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vDividerBottom1 = vDividerBottom1;
    this.vDividerBottom2 = vDividerBottom2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantTrafficCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams derived from a container, and it is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantTrafficCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from that parent
    // without attaching it; attaching by hand below keeps root as the inflated layout, whereas
    // attaching inside inflate would return the parent.
    View root = inflater.inflate(R.layout.assistant_traffic_card_v2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantTrafficCardV2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // For example, if btn_a is found but btn_b is not, control leaves after the second check with
    // id equal to R.id.btn_b and no binding is built.
    missingId: {
      id = R.id.btn_a;
      RadioButton btnA = ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btn_b;
      RadioButton btnB = ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      // The cast runs only after both radio buttons are found, so a missing button is reported
      // before a root of the wrong type fails with ClassCastException.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      id = R.id.inc_content_bottom_a;
      View incContentBottomA = ViewBindings.findChildViewById(rootView, id);
      if (incContentBottomA == null) {
        break missingId;
      }
      // The include view is wrapped before the remaining lookups. A later missing ID still throws,
      // and this nested binding is discarded.
      AssistantItemTrafficContentBinding binding_incContentBottomA = AssistantItemTrafficContentBinding.bind(incContentBottomA);

      id = R.id.inc_content_bottom_b;
      View incContentBottomB = ViewBindings.findChildViewById(rootView, id);
      if (incContentBottomB == null) {
        break missingId;
      }
      AssistantItemTrafficContentBinding binding_incContentBottomB = AssistantItemTrafficContentBinding.bind(incContentBottomB);

      id = R.id.inc_content_bottom_c;
      View incContentBottomC = ViewBindings.findChildViewById(rootView, id);
      if (incContentBottomC == null) {
        break missingId;
      }
      AssistantItemTrafficContentBinding binding_incContentBottomC = AssistantItemTrafficContentBinding.bind(incContentBottomC);

      id = R.id.inc_content_middle;
      View incContentMiddle = ViewBindings.findChildViewById(rootView, id);
      if (incContentMiddle == null) {
        break missingId;
      }
      AssistantItemContentBinding binding_incContentMiddle = AssistantItemContentBinding.bind(incContentMiddle);

      id = R.id.ll_btn;
      RadioGroup llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_content_bottom;
      LinearLayoutCompat llContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (llContentBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom_1;
      View vDividerBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom1 == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom_2;
      View vDividerBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom2 == null) {
        break missingId;
      }

      return new AssistantTrafficCardV2Binding((ConstraintLayout) rootView, btnA, btnB,
          cardContainer, binding_incContentBottomA, binding_incContentBottomB,
          binding_incContentBottomC, binding_incContentMiddle, llBtn, llContentBottom, tvTitle,
          vDivider, vDividerBottom1, vDividerBottom2);
    }
    // getResourceName turns the int ID into its readable resource name for the message. bind
    // either returns a fully filled binding or throws, so a caller never gets one with a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
