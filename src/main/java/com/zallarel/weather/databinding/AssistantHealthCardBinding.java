/*
 * Binds the assistant_health_card layout: a ConstraintLayout root holding a title, tip text,
 * content container, dividers and five included sub-layouts. bind resolves each include by id and
 * hands that view to the nested binding's own bind. As a result, the card exposes one
 * AssistantEditInfoBinding and four AssistantItemHealthContentBinding instances alongside its
 * plain views. A missing id at this level throws with that id's name, while a missing id inside an
 * include is reported by the nested bind instead. The inflate overloads only build the tree and
 * delegate to bind.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class AssistantHealthCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both fields from the one root view.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Nested binding for the included edit-info row; its root is the view found under inc_edit_info.
   */
  @NonNull
  public final AssistantEditInfoBinding incEditInfo;

  /**
   * The four health items share one binding class, so each instance holds its own tv_content_*
   * children, which are resolved within that item's include.
   */
  @NonNull
  public final AssistantItemHealthContentBinding incHealthA;

  @NonNull
  public final AssistantItemHealthContentBinding incHealthB;

  @NonNull
  public final AssistantItemHealthContentBinding incHealthC;

  @NonNull
  public final AssistantItemHealthContentBinding incHealthD;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerBottom1;

  @NonNull
  public final View vDividerBottom2;

  @NonNull
  public final View vDividerBottom3;

  public AssistantHealthCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull AssistantEditInfoBinding incEditInfo,
      @NonNull AssistantItemHealthContentBinding incHealthA,
      @NonNull AssistantItemHealthContentBinding incHealthB,
      @NonNull AssistantItemHealthContentBinding incHealthC,
      @NonNull AssistantItemHealthContentBinding incHealthD,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull View vDividerBottom1, @NonNull View vDividerBottom2,
      @NonNull View vDividerBottom3) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.incEditInfo = incEditInfo;
    this.incHealthA = incHealthA;
    this.incHealthB = incHealthB;
    this.incHealthC = incHealthC;
    this.incHealthD = incHealthD;
    this.llContent = llContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vDividerBottom1 = vDividerBottom1;
    this.vDividerBottom2 = vDividerBottom2;
    this.vDividerBottom3 = vDividerBottom3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantHealthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantHealthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card root rather than parent, so bind receives the
    // ConstraintLayout. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.assistant_health_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantHealthCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // cardContainer is the root itself and is cast before any lookup. A root of the wrong type
      // therefore fails with ClassCastException before any missing child could be reported.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      id = R.id.inc_edit_info;
      View incEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (incEditInfo == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a child of the include is missing.
      // That failure bypasses this block and names the inner id, such as iv_edit_base_info, rather
      // than inc_edit_info.
      AssistantEditInfoBinding binding_incEditInfo = AssistantEditInfoBinding.bind(incEditInfo);

      id = R.id.inc_health_a;
      View incHealthA = ViewBindings.findChildViewById(rootView, id);
      if (incHealthA == null) {
        break missingId;
      }
      // Each health include is bound separately against its own view, so the identical inner ids
      // of the four items resolve to children of that include and not to another item's views.
      AssistantItemHealthContentBinding binding_incHealthA = AssistantItemHealthContentBinding.bind(incHealthA);

      id = R.id.inc_health_b;
      View incHealthB = ViewBindings.findChildViewById(rootView, id);
      if (incHealthB == null) {
        break missingId;
      }
      AssistantItemHealthContentBinding binding_incHealthB = AssistantItemHealthContentBinding.bind(incHealthB);

      id = R.id.inc_health_c;
      View incHealthC = ViewBindings.findChildViewById(rootView, id);
      if (incHealthC == null) {
        break missingId;
      }
      AssistantItemHealthContentBinding binding_incHealthC = AssistantItemHealthContentBinding.bind(incHealthC);

      id = R.id.inc_health_d;
      View incHealthD = ViewBindings.findChildViewById(rootView, id);
      if (incHealthD == null) {
        break missingId;
      }
      AssistantItemHealthContentBinding binding_incHealthD = AssistantItemHealthContentBinding.bind(incHealthD);

      // Plain child lookups resume after the includes; the order still decides which id the
      // exception reports when several are missing.
      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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

      id = R.id.v_divider_bottom_3;
      View vDividerBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom3 == null) {
        break missingId;
      }

      // rootView and cardContainer receive the same view, and the nested bindings are passed in
      // place of the raw include views.
      return new AssistantHealthCardBinding((ConstraintLayout) rootView, cardContainer,
          binding_incEditInfo, binding_incHealthA, binding_incHealthB, binding_incHealthC,
          binding_incHealthD, llContent, tvTip, tvTitle, vDivider, vDividerBottom1, vDividerBottom2,
          vDividerBottom3);
    }
    // Only lookups made directly in this method reach here; failures inside nested bind calls have
    // already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
