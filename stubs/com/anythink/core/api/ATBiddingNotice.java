// Stand-in for the AnyThink/TopOn ad SDK (com.anythink): no ad network here, so loads answer "no ad".
package com.anythink.core.api;

import java.util.Map;

public interface ATBiddingNotice {
    void notifyBidWin(double costPrice, double secondPrice, Map<String, Object> extra);

    void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extra);

    ATAdConst.CURRENCY getNoticePriceCurrency();

    void notifyBidDisplay(boolean isWinner, double displayPrice);
}
