// Stand-in for MobTech SecVerify one-tap login (com.mob.secverify): no carrier network here, so pre-verify and verify fail.
package com.mob.secverify;

import android.view.View;

import java.util.List;

public class CustomUIRegister {
    public interface OnClick {
        void onClick(View view);
    }

    public static void addCustomizedUi(List<View> views, OnClick onClick) {
    }

    public static void addTitleBarCustomizedUi(List<View> views, OnClick onClick) {
    }
}
