// Stand-in for HMS in-app purchase (IAP, a billing service), not served here: a purchase at the
// caller's price, carried to the payment screen as intent extras.
package com.huawei.hms.iap.entity;

import android.content.Intent;

public class PurchaseIntentWithPriceReq {
    final Intent intent = new Intent("com.huawei.hms.iap.PAY");

    public void setProductId(String productId) {
        intent.putExtra("productId", productId);
    }

    public void setProductName(String productName) {
        intent.putExtra("productName", productName);
    }

    public void setAmount(String amount) {
        intent.putExtra("amount", amount);
    }

    public void setCurrency(String currency) {
    }

    public void setCountry(String country) {
    }

    public void setDeveloperPayload(String developerPayload) {
        intent.putExtra("developerPayload", developerPayload);
    }

    public void setPriceType(int priceType) {
    }

    public void setSdkChannel(String sdkChannel) {
    }

    public void setServiceCatalog(String serviceCatalog) {
    }
}
