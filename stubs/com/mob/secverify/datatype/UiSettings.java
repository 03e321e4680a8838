// Stand-in for MobTech SecVerify one-tap login (com.mob.secverify): page settings are taken and unused, as no login page opens here.
package com.mob.secverify.datatype;

/**
 * Every setter ignores its argument and returns the same builder, so none of these values take
 * effect here, unlike the real library, where they shape its login page.
 */
public class UiSettings {
    public static class Builder {
        public Builder setAgreementCmccText(int value) {
            return this;
        }

        public Builder setAgreementColorId(int value) {
            return this;
        }

        public Builder setAgreementCtccText(int value) {
            return this;
        }

        public Builder setAgreementCuccText(int value) {
            return this;
        }

        public Builder setAgreementOffsetRightX(int value) {
            return this;
        }

        public Builder setAgreementOffsetX(int value) {
            return this;
        }

        public Builder setAgreementOffsetY(int value) {
            return this;
        }

        public Builder setAgreementTextAnd1(String value) {
            return this;
        }

        public Builder setAgreementTextEnd(String value) {
            return this;
        }

        public Builder setAgreementTextStart(int value) {
            return this;
        }

        public Builder setAgreementUncheckHintText(String value) {
            return this;
        }

        public Builder setAgreementUncheckHintType(int value) {
            return this;
        }

        public Builder setBottomTranslateAnim(boolean value) {
            return this;
        }

        public Builder setCheckboxDefaultState(boolean value) {
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            return this;
        }

        public Builder setCheckboxImgId(int value) {
            return this;
        }

        public Builder setCusAgreementNameId1(int value) {
            return this;
        }

        public Builder setCusAgreementNameId2(int value) {
            return this;
        }

        public Builder setCusAgreementUrl1(String value) {
            return this;
        }

        public Builder setCusAgreementUrl2(String value) {
            return this;
        }

        public Builder setDialogAlignBottom(boolean value) {
            return this;
        }

        public Builder setDialogHeight(int value) {
            return this;
        }

        public Builder setDialogMaskBackgroundClickClose(boolean value) {
            return this;
        }

        public Builder setDialogOffsetX(int value) {
            return this;
        }

        public Builder setDialogTheme(boolean value) {
            return this;
        }

        public Builder setDialogWidth(int value) {
            return this;
        }

        public Builder setLoginBtnImgId(int value) {
            return this;
        }

        public Builder setLoginBtnOffsetRightX(int value) {
            return this;
        }

        public Builder setLoginBtnOffsetX(int value) {
            return this;
        }

        public Builder setLoginBtnOffsetY(int value) {
            return this;
        }

        public Builder setLoginBtnTextId(int value) {
            return this;
        }

        public Builder setLogoHeight(int value) {
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            return this;
        }

        public Builder setLogoImgId(int value) {
            return this;
        }

        public Builder setLogoOffsetX(int value) {
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            return this;
        }

        public Builder setLogoWidth(int value) {
            return this;
        }

        public Builder setNavCloseImgHidden(boolean value) {
            return this;
        }

        public Builder setNavCloseImgOffsetRightX(int value) {
            return this;
        }

        public Builder setNavColorId(int value) {
            return this;
        }

        public Builder setNumberBold(boolean value) {
            return this;
        }

        public Builder setNumberColorId(int value) {
            return this;
        }

        public Builder setNumberOffsetY(int value) {
            return this;
        }

        public Builder setNumberSizeId(int value) {
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            return this;
        }

        public Builder setSloganTextSize(int value) {
            return this;
        }

        public Builder setSwitchAccAlignParentRight(boolean value) {
            return this;
        }

        public Builder setSwitchAccColorId(int value) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            return this;
        }

        public Builder setSwitchAccOffsetRightX(int value) {
            return this;
        }

        public Builder setSwitchAccOffsetX(int value) {
            return this;
        }

        public Builder setSwitchAccOffsetY(int value) {
            return this;
        }

        public Builder setSwitchAccText(String value) {
            return this;
        }

        public Builder setSwitchAccTextSize(int value) {
            return this;
        }

        /**
         * Keeps nothing from the earlier calls, so every UiSettings it returns is the same
         * whatever was set.
         */
        public UiSettings build() {
            return new UiSettings();
        }
    }
}
