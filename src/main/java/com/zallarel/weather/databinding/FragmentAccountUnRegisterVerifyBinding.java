/*
 * Binds the fragment_account_un_register_verify layout under a ConstraintLayout root. The layout
 * has a code EditText, an edit layout, a hint, a send button, a resend text, a divider, a title
 * name text and a nested title bar binding. Both inflate overloads end in bind, which resolves the
 * nine ids in a fixed order and either builds the holder or throws, naming the first missing id.
 * The title bar is bound through TitleBarLayoutBinding as soon as its view is found.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class FragmentAccountUnRegisterVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id under the root, not taken from the root itself as rootView is.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final Button sendBtn;

  /**
   * Holds the nested binding made from the view under the title id, not the view itself; titleName
   * is a separate TextView found in this layout.
   */
  @NonNull
  public final TitleBarLayoutBinding title;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvResend;

  public FragmentAccountUnRegisterVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull EditText code, @NonNull LinearLayout editLayout,
      @NonNull TextView hint, @NonNull Button sendBtn, @NonNull TitleBarLayoutBinding title,
      @NonNull TextView titleName, @NonNull View topDivider, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.body = body;
    this.code = code;
    this.editLayout = editLayout;
    this.hint = hint;
    this.sendBtn = sendBtn;
    this.title = title;
    this.titleName = titleName;
    this.topDivider = topDivider;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountUnRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountUnRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the new root, not parent, reaches bind; parent only supplies
    // LayoutParams, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_account_un_register_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountUnRegisterVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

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

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before title_name, top_divider and tv_resend are checked, so any failure while
      // binding the title bar is thrown before those ids are reported missing.
      TitleBarLayoutBinding binding_title = TitleBarLayoutBinding.bind(title);

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned a view; the root cast comes last, so a wrong
      // root type shows up only after every id is found.
      return new FragmentAccountUnRegisterVerifyBinding((ConstraintLayout) rootView, body, code,
          editLayout, hint, sendBtn, binding_title, titleName, topDivider, tvResend);
    }
    // id still holds the lookup that broke out, so the message names that one resource, for
    // example com.zallarel.weather:id/tv_resend when only the resend text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
