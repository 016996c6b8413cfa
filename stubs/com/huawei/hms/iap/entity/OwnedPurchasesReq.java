// Stand-in for HMS in-app purchase (IAP, a billing service), not served here: the owned purchases asked for.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    public void setPriceType(int priceType) {
    }
}
