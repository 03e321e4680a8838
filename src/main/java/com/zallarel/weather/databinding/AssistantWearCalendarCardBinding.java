/*
 * Gives typed access to the views of the assistant_wear_calendar_card layout. The views include a
 * clothing image with its texts, a calendar area, two radio groups and an included edit-info
 * section. inflate creates the tree and hands the root to bind, which looks up each ID in a fixed
 * order and builds the nested binding for the include. Then it passes everything to the
 * constructor. A lookup that finds nothing ends bind with an exception naming the first missing
 * ID, so no partly bound object is produced.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.AlphaTextView;
import com.zallarel.components.imageview.RoundImageView;
import com.zallarel.weather.R;

public final class AssistantWearCalendarCardBinding implements ViewBinding {
  /**
   * The root of the layout; getRoot returns it and bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View, so bind finds it by ID like any
   * child even though it draws nothing.
   */
  @NonNull
  public final Barrier ba;

  @NonNull
  public final RadioButton btnA;

  @NonNull
  public final RadioButton btnB;

  /**
   * Set by bind to the same object as rootView rather than to a distinct child.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final FrameLayout flCalendar;

  /**
   * Nested binding over the included edit-info view; its own fields are resolved inside that
   * included subtree.
   */
  @NonNull
  public final AssistantEditInfoBinding incEditInfo;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final AlphaTextView ivCamera;

  @NonNull
  public final RoundImageView ivWear;

  @NonNull
  public final RadioGroup llBtn;

  /**
   * rbFemale, rbMale and rgSex are each found separately from the root, so bind does not check
   * that the two buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWearDesc;

  @NonNull
  public final TextView tvWearName;

  @NonNull
  public final TextView tvWearRecommend;

  @NonNull
  public final TextView tvWearTips;

  @NonNull
  public final View vDivider;

  /**
   * Takes the views already resolved and assigns them unchanged; it neither looks anything up nor
   * checks for null.
   */
  public AssistantWearCalendarCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier ba,
      @NonNull RadioButton btnA, @NonNull RadioButton btnB,
      @NonNull ConstraintLayout cardContainer, @NonNull FrameLayout flCalendar,
      @NonNull AssistantEditInfoBinding incEditInfo, @NonNull ImageView ivCalendar,
      @NonNull AlphaTextView ivCamera, @NonNull RoundImageView ivWear, @NonNull RadioGroup llBtn,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgSex,
      @NonNull TextView tvTitle, @NonNull TextView tvWearDesc, @NonNull TextView tvWearName,
      @NonNull TextView tvWearRecommend, @NonNull TextView tvWearTips, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ba = ba;
    this.btnA = btnA;
    this.btnB = btnB;
    this.cardContainer = cardContainer;
    this.flCalendar = flCalendar;
    this.incEditInfo = incEditInfo;
    this.ivCalendar = ivCalendar;
    this.ivCamera = ivCamera;
    this.ivWear = ivWear;
    this.llBtn = llBtn;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.tvTitle = tvTitle;
    this.tvWearDesc = tvWearDesc;
    this.tvWearName = tvWearName;
    this.tvWearRecommend = tvWearRecommend;
    this.tvWearTips = tvWearTips;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantWearCalendarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root whose LayoutParams
    // come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantWearCalendarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately so the method still
    // binds and returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.assistant_wear_calendar_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantWearCalendarCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the first gap decides the message: with ba present and btn_a
      // absent, the block is left with id equal to R.id.btn_a. No later view is searched.
      id = R.id.ba;
      Barrier ba = ViewBindings.findChildViewById(rootView, id);
      if (ba == null) {
        break missingId;
      }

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

      // This cast comes after the barrier and both buttons are found; a non-ConstraintLayout root
      // with those present throws ClassCastException here.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      id = R.id.fl_calendar;
      FrameLayout flCalendar = ViewBindings.findChildViewById(rootView, id);
      if (flCalendar == null) {
        break missingId;
      }

      id = R.id.inc_edit_info;
      View incEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (incEditInfo == null) {
        break missingId;
      }
      // Built as soon as the include is found. If a later lookup such as tv_wear_tips fails, this
      // binding is dropped along with the rest.
      AssistantEditInfoBinding binding_incEditInfo = AssistantEditInfoBinding.bind(incEditInfo);

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AlphaTextView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_wear;
      RoundImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      RadioGroup llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wear_desc;
      TextView tvWearDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWearDesc == null) {
        break missingId;
      }

      id = R.id.tv_wear_name;
      TextView tvWearName = ViewBindings.findChildViewById(rootView, id);
      if (tvWearName == null) {
        break missingId;
      }

      id = R.id.tv_wear_recommend;
      TextView tvWearRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvWearRecommend == null) {
        break missingId;
      }

      id = R.id.tv_wear_tips;
      TextView tvWearTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWearTips == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot and also passed as cardContainer, so both
      // fields receive the same view.
      return new AssistantWearCalendarCardBinding((ConstraintLayout) rootView, ba, btnA, btnB,
          cardContainer, flCalendar, binding_incEditInfo, ivCalendar, ivCamera, ivWear, llBtn,
          rbFemale, rbMale, rgSex, tvTitle, tvWearDesc, tvWearName, tvWearRecommend, tvWearTips,
          vDivider);
    }
    // The ID left in id is turned into its resource name for the message, and the failure is
    // raised as a NullPointerException instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
