/*
 * Binds the account screen: bind looks up eleven views under the root LinearLayout, among them the
 * avatar and nickname rows, the sex row, the phone number text and the quit and cancel texts, and
 * keeps them in final fields. Callers get the object from inflate or bind and read the fields
 * directly, while getRoot hands back the LinearLayout to use as the screen's content. No field can
 * be null once the object exists, because construction happens only after every lookup has
 * succeeded.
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

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountCancel;

  @NonNull
  public final LinearLayout avatar;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView goBindPhone;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView quit;

  @NonNull
  public final TextView sex;

  @NonNull
  public final LinearLayout sexLayout;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView accountCancel, @NonNull LinearLayout avatar, @NonNull ImageView goBack, @NonNull TextView goBindPhone, @NonNull ImageView imgAvatar, @NonNull TextView nickName, @NonNull LinearLayout nicknameLayout, @NonNull TextView phoneNumber, @NonNull TextView quit, @NonNull TextView sex, @NonNull LinearLayout sexLayout) {
    this.rootView = rootView;
    this.accountCancel = accountCancel;
    this.avatar = avatar;
    this.goBack = goBack;
    this.goBindPhone = goBindPhone;
    this.imgAvatar = imgAvatar;
    this.nickName = nickName;
    this.nicknameLayout = nicknameLayout;
    this.phoneNumber = phoneNumber;
    this.quit = quit;
    this.sex = sex;
    this.sexLayout = sexLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root element are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is done separately below so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in this fixed order and the first miss ends the block; for example, with
    // go_back absent and sex also absent, id still holds R.id.go_back when the break fires, so
    // only go_back is reported.
    missingId: {
      id = R.id.account_cancel;
      TextView accountCancel = ViewBindings.findChildViewById(rootView, id);
      if (accountCancel == null) {
        break missingId;
      }

      id = R.id.avatar;
      LinearLayout avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.go_bind_phone;
      TextView goBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (goBindPhone == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.quit;
      TextView quit = ViewBindings.findChildViewById(rootView, id);
      if (quit == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast fails with ClassCastException if rootView is not a
      // LinearLayout.
      return new ActivityAccountBinding((LinearLayout) rootView, accountCancel, avatar, goBack, goBindPhone, imgAvatar, nickName, nicknameLayout, phoneNumber, quit, sex, sexLayout);
    }
    // Converts the failing ID to its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
