// Stand-in for the OPPO/HeyTap ad SDK (com.heytap.msp.mobad.api): no ad service here, so loads answer "no ad".
package com.heytap.msp.mobad.api.params;

public class NativeAdSize {
    public static class Builder {
        public Builder setWidthInDp(int width) {
            return this;
        }

        public Builder setHeightInDp(int height) {
            return this;
        }

        public NativeAdSize build() {
            return new NativeAdSize();
        }
    }
}
