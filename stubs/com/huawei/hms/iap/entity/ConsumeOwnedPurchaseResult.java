// Stand-in for HMS in-app purchase (IAP, a billing service), not served here: a consumed purchase.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
