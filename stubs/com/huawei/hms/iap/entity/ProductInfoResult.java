// Stand-in for HMS in-app purchase (IAP, a billing service), not served here: the products found (their ids).
package com.huawei.hms.iap.entity;

import java.util.List;

public class ProductInfoResult {
    private final List<String> productInfoList;

    public ProductInfoResult(ProductInfoReq req) {
        productInfoList = req.productIds;
    }

    public List<String> getProductInfoList() {
        return productInfoList;
    }
}
