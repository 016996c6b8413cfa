// Stand-in for HMS in-app purchase (IAP, a billing service), not served here: a purchase whose
// status is resolved by the payment screen.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private final PurchaseIntentWithPriceReq req;

    public PurchaseIntentResult(PurchaseIntentWithPriceReq req) {
        this.req = req;
    }

    public String getPaymentData() {
        return req.intent.getStringExtra("productId") + " " + req.intent.getStringExtra("amount");
    }

    public String getPaymentSignature() {
        return "";
    }

    public Status getStatus() {
        return new Status(0, req.intent);
    }
}
