/*
 * Binds the views of the sec_verify_login_dialog layout to typed final fields, so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id in a fixed order and constructs the binding only
 * when all of them are present. The root itself doubles as the main container field, which is
 * therefore never searched for. A missing child ends binding with a NullPointerException naming
 * the first absent id, and nothing is shared between instances.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

/**
 * Each field is assigned once in the constructor. When the binding comes from bind, rootView and
 * secVerifyPageOneKeyLoginMainContainer reference the same RelativeLayout.
 */
public final class SecVerifyLoginDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView privacyHint;

  @NonNull
  public final ImageView secVerifyDemoClose;

  @NonNull
  public final RelativeLayout secVerifyPageLoginAgreementContainer;

  @NonNull
  public final Button secVerifyPageLoginLoginBtn;

  @NonNull
  public final TextView secVerifyPageLoginSlogan;

  @NonNull
  public final TextView secVerifyPageLoginUseThisNumber;

  @NonNull
  public final CheckBox secVerifyPageOneKeyLoginCheckbox;

  @NonNull
  public final TextView secVerifyPageOneKeyLoginLogoIv;

  @NonNull
  public final RelativeLayout secVerifyPageOneKeyLoginMainContainer;

  @NonNull
  public final TextView secVerifyPageOneKeyLoginOtherTv;

  @NonNull
  public final TextView secVerifyPageOneKeyLoginPhone;

  /**
   * Stores the given views as they are, without checking them. bind is the path that checks each
   * one is non-null and found under rootView.
   */
  public SecVerifyLoginDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView privacyHint, @NonNull ImageView secVerifyDemoClose,
      @NonNull RelativeLayout secVerifyPageLoginAgreementContainer,
      @NonNull Button secVerifyPageLoginLoginBtn, @NonNull TextView secVerifyPageLoginSlogan,
      @NonNull TextView secVerifyPageLoginUseThisNumber,
      @NonNull CheckBox secVerifyPageOneKeyLoginCheckbox,
      @NonNull TextView secVerifyPageOneKeyLoginLogoIv,
      @NonNull RelativeLayout secVerifyPageOneKeyLoginMainContainer,
      @NonNull TextView secVerifyPageOneKeyLoginOtherTv,
      @NonNull TextView secVerifyPageOneKeyLoginPhone) {
    this.rootView = rootView;
    this.privacyHint = privacyHint;
    this.secVerifyDemoClose = secVerifyDemoClose;
    this.secVerifyPageLoginAgreementContainer = secVerifyPageLoginAgreementContainer;
    this.secVerifyPageLoginLoginBtn = secVerifyPageLoginLoginBtn;
    this.secVerifyPageLoginSlogan = secVerifyPageLoginSlogan;
    this.secVerifyPageLoginUseThisNumber = secVerifyPageLoginUseThisNumber;
    this.secVerifyPageOneKeyLoginCheckbox = secVerifyPageOneKeyLoginCheckbox;
    this.secVerifyPageOneKeyLoginLogoIv = secVerifyPageOneKeyLoginLogoIv;
    this.secVerifyPageOneKeyLoginMainContainer = secVerifyPageOneKeyLoginMainContainer;
    this.secVerifyPageOneKeyLoginOtherTv = secVerifyPageOneKeyLoginOtherTv;
    this.secVerifyPageOneKeyLoginPhone = secVerifyPageOneKeyLoginPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecVerifyLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecVerifyLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the layout root's
    // attributes. Attaching is forced off here and done by hand below, so the returned view is the
    // layout root rather than the parent, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.sec_verify_login_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecVerifyLoginDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the constructor's parameter order. For example, if both privacy_hint and
    // sec_verify_demo_close were absent, only privacy_hint is reported, because it is checked
    // first and the break skips the rest.
    missingId: {
      id = R.id.privacy_hint;
      ImageView privacyHint = ViewBindings.findChildViewById(rootView, id);
      if (privacyHint == null) {
        break missingId;
      }

      id = R.id.sec_verify_demo_close;
      ImageView secVerifyDemoClose = ViewBindings.findChildViewById(rootView, id);
      if (secVerifyDemoClose == null) {
        break missingId;
      }

      id = R.id.sec_verify_page_login_agreement_container;
      RelativeLayout secVerifyPageLoginAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (secVerifyPageLoginAgreementContainer == null) {
        break missingId;
      }

      id = R.id.sec_verify_page_login_login_btn;
      Button secVerifyPageLoginLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (secVerifyPageLoginLoginBtn == null) {
        break missingId;
      }

      id = R.id.sec_verify_page_login_slogan;
      TextView secVerifyPageLoginSlogan = ViewBindings.findChildViewById(rootView, id);
      if (secVerifyPageLoginSlogan == null) {
        break missingId;
      }

      id = R.id.sec_verify_page_login_use_this_number;
      TextView secVerifyPageLoginUseThisNumber = ViewBindings.findChildViewById(rootView, id);
      if (secVerifyPageLoginUseThisNumber == null) {
        break missingId;
      }

      id = R.id.sec_verify_page_one_key_login_checkbox;
      CheckBox secVerifyPageOneKeyLoginCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (secVerifyPageOneKeyLoginCheckbox == null) {
        break missingId;
      }

      id = R.id.sec_verify_page_one_key_login_logo_iv;
      TextView secVerifyPageOneKeyLoginLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (secVerifyPageOneKeyLoginLogoIv == null) {
        break missingId;
      }

      // Taken from rootView itself rather than searched for. If the layout root is not a
      // RelativeLayout, this cast throws ClassCastException instead of the missing-view exception.
      RelativeLayout secVerifyPageOneKeyLoginMainContainer = (RelativeLayout) rootView;

      id = R.id.sec_verify_page_one_key_login_other_tv;
      TextView secVerifyPageOneKeyLoginOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (secVerifyPageOneKeyLoginOtherTv == null) {
        break missingId;
      }

      id = R.id.sec_verify_page_one_key_login_phone;
      TextView secVerifyPageOneKeyLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (secVerifyPageOneKeyLoginPhone == null) {
        break missingId;
      }

      // The repeated cast yields the same object already held in
      // secVerifyPageOneKeyLoginMainContainer.
      return new SecVerifyLoginDialogBinding((RelativeLayout) rootView, privacyHint,
          secVerifyDemoClose, secVerifyPageLoginAgreementContainer, secVerifyPageLoginLoginBtn,
          secVerifyPageLoginSlogan, secVerifyPageLoginUseThisNumber,
          secVerifyPageOneKeyLoginCheckbox, secVerifyPageOneKeyLoginLogoIv,
          secVerifyPageOneKeyLoginMainContainer, secVerifyPageOneKeyLoginOtherTv,
          secVerifyPageOneKeyLoginPhone);
    }
    // Reached only through a break. getResourceName renders the failing integer id in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
