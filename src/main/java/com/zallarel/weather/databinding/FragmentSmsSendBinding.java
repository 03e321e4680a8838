/*
 * Gives typed access to the views of the SMS send layout: a title bar with back button, several
 * TextViews, a phone-number EditText, a checkbox with its agreement container, and a send button.
 * The inflate overloads inflate R.layout.fragment_sms_send and pass its root to bind, which can
 * also be called on a root inflated elsewhere. bind looks up eleven views in a fixed order and
 * throws at the first missing id, so a returned binding never holds a null field. The fields are
 * final and set only in the constructor.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class FragmentSmsSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreePolicyAgreement;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView hello;

  /**
   * An EditText here, while the field of the same name in FragmentSmsVerifyBinding is a TextView.
   */
  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView secVerifyAgreement;

  @NonNull
  public final RelativeLayout secVerifyPageLoginAgreementContainer;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView welcome;

  public FragmentSmsSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreePolicyAgreement, @NonNull LinearLayout editLayout,
      @NonNull ImageView goBack, @NonNull TextView hello, @NonNull EditText phoneNumber,
      @NonNull TextView secVerifyAgreement,
      @NonNull RelativeLayout secVerifyPageLoginAgreementContainer, @NonNull Button sendBtn,
      @NonNull TextView title, @NonNull LinearLayout titleBar, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.agreePolicyAgreement = agreePolicyAgreement;
    this.editLayout = editLayout;
    this.goBack = goBack;
    this.hello = hello;
    this.phoneNumber = phoneNumber;
    this.secVerifyAgreement = secVerifyAgreement;
    this.secVerifyPageLoginAgreementContainer = secVerifyPageLoginAgreementContainer;
    this.sendBtn = sendBtn;
    this.title = title;
    this.titleBar = titleBar;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent LayoutParams and its layout_ attributes only
    // apply once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root rather than parent; parent,
    // if any, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_sms_send, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out with id naming that view; if, say, the checkbox and edit_layout
    // resolve but go_back does not, the exception below reports the go_back id.
    missingId: {
      // Ids are checked in alphabetical order, so when several views are missing only the
      // alphabetically first is reported.
      id = R.id.agree_policy_agreement;
      CheckBox agreePolicyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (agreePolicyAgreement == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.hello;
      TextView hello = ViewBindings.findChildViewById(rootView, id);
      if (hello == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sec_verify_agreement;
      TextView secVerifyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (secVerifyAgreement == null) {
        break missingId;
      }

      id = R.id.sec_verify_page_login_agreement_container;
      RelativeLayout secVerifyPageLoginAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (secVerifyPageLoginAgreementContainer == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSmsSendBinding((ConstraintLayout) rootView, agreePolicyAgreement,
          editLayout, goBack, hello, phoneNumber, secVerifyAgreement,
          secVerifyPageLoginAgreementContainer, sendBtn, title, titleBar, welcome);
    }
    // Converts the numeric id into its package:type/name resource name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
