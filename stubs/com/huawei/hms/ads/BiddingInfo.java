// Stand-in for Huawei HMS Ads (com.huawei.hms.ads): no ad service here, so a splash load answers "no ad".
package com.huawei.hms.ads;

public class BiddingInfo {
}
