/*
 * Gives typed access to the views of the SMS verification layout: a title bar with back button, an
 * EditText named code, several TextViews and a send button. inflate builds
 * R.layout.fragment_sms_verify and hands its root to bind; bind may also be called directly on an
 * existing root. bind resolves nine ids in a fixed order and throws at the first one absent, so a
 * returned binding has every field set.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class FragmentSmsVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only EditText among the bound views; inputCode is a TextView.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView inputCode;

  /**
   * A TextView here, unlike the EditText of the same name in FragmentSmsSendBinding.
   */
  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvResend;

  public FragmentSmsVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText code,
      @NonNull LinearLayout editLayout, @NonNull ImageView goBack, @NonNull TextView inputCode,
      @NonNull TextView phoneNumber, @NonNull Button sendBtn, @NonNull TextView title,
      @NonNull LinearLayout titleBar, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.code = code;
    this.editLayout = editLayout;
    this.goBack = goBack;
    this.inputCode = inputCode;
    this.phoneNumber = phoneNumber;
    this.sendBtn = sendBtn;
    this.title = title;
    this.titleBar = titleBar;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent LayoutParams, so its layout_ attributes stay
    // unapplied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind needs;
    // a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_sms_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run alphabetically by id, and a failure leaves this block with id naming that view;
    // for example, if code is found but edit_layout is not, the edit_layout id is reported.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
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

      id = R.id.input_code;
      TextView inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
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

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new FragmentSmsVerifyBinding((ConstraintLayout) rootView, code, editLayout, goBack,
          inputCode, phoneNumber, sendBtn, title, titleBar, tvResend);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
