// Stand-in for the AnyThink/TopOn ad SDK (com.anythink): no ad network here, so loads answer "no ad".
package com.anythink.core.api;

public class ATAdInfo {
    public double ecpm;
    public int isHeaderBiddingAdsource;
    public String adsourceId;
    public int networkFirmId;
}
