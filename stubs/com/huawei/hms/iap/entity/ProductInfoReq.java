// Stand-in for HMS in-app purchase (IAP, a billing service), not served here: the products asked for.
package com.huawei.hms.iap.entity;

import java.util.List;

public class ProductInfoReq {
    List<String> productIds;

    public void setPriceType(int priceType) {
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }
}
