// Stand-in for HMS in-app purchase (IAP, a billing service), not served here: the payment screen's result.
package com.huawei.hms.iap.entity;

import android.content.Intent;

public class PurchaseResultInfo {
    private final Intent data;

    public PurchaseResultInfo(Intent data) {
        this.data = data;
    }

    public int getReturnCode() {
        return data.getIntExtra("returnCode", 1);
    }

    public String getInAppPurchaseData() {
        return data.getStringExtra("inAppPurchaseData");
    }

    public String getInAppDataSignature() {
        return data.getStringExtra("inAppDataSignature");
    }
}
