// Stand-in for the AnyThink/TopOn ad SDK (com.anythink): no ad network here, so loads answer "no ad".
package com.anythink.core.api;

public class ATBiddingResult {
    private ATBiddingResult() {
    }

    public static ATBiddingResult success(double price, String requestId, ATBiddingNotice notice, ATAdConst.CURRENCY currency) {
        return new ATBiddingResult();
    }

    public static ATBiddingResult fail(String errorMsg) {
        return new ATBiddingResult();
    }
}
