// Stand-in for MobTech SecVerify one-tap login (com.mob.secverify): no carrier network here, so pre-verify and verify fail.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The base of an app-made login page. Verify fails here, so no page is opened and these views stay unset. */
public abstract class LoginAdapter {
    private Activity activity;
    private ViewGroup bodyView, containerView;
    private RelativeLayout titlelayout;
    private Button loginBtn;
    private TextView securityPhoneText;
    private CheckBox agreementCheckbox;
    private View leftCloseImage, switchAccText;

    public void onCreate() {
    }

    public void onResume() {
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewGroup getBodyView() {
        return bodyView;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public RelativeLayout getTitlelayout() {
        return titlelayout;
    }

    public Button getLoginBtn() {
        return loginBtn;
    }

    public TextView getSecurityPhoneText() {
        return securityPhoneText;
    }

    public CheckBox getAgreementCheckbox() {
        return agreementCheckbox;
    }

    public View getLeftCloseImage() {
        return leftCloseImage;
    }

    public View getSwitchAccText() {
        return switchAccText;
    }
}
