// Stand-in for HMS in-app purchase (IAP, a billing service), not served here. The environment is
// ready and every product asked for exists. A purchase intent opens the payment screen
// (payScreen), which answers unpaid (60000, cancelled) unless a test sets paid; a paid purchase
// stays owned until it is consumed by its token.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IapClient {
    public static boolean paid = false;
    private static final Map<String, String> owned = new LinkedHashMap<>();

    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.done(new IsEnvReadyResult("local"));
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        return Task.done(new ProductInfoResult(req));
    }

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        return Task.done(new PurchaseIntentResult(req));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data);
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.done(new OwnedPurchasesResult(new ArrayList<>(owned.values())));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (owned.remove(req.getPurchaseToken()) == null) {
            return Task.failed(new IapApiException(new Status(60051, null)));
        }
        return Task.done(new ConsumeOwnedPurchaseResult());
    }

    /** The payment screen: the result data for a purchase intent. */
    public static Intent payScreen(Intent purchase) throws JSONException {
        if (!paid) {
            return new Intent().putExtra("returnCode", 60000);
        }
        String token = UUID.randomUUID().toString();
        String data = new JSONObject().put("productId", purchase.getStringExtra("productId"))
                .put("purchaseToken", token).put("purchaseState", 0)
                .put("developerPayload", purchase.getStringExtra("developerPayload")).toString();
        owned.put(token, data);
        return new Intent().putExtra("returnCode", 0).putExtra("inAppPurchaseData", data)
                .putExtra("inAppDataSignature", "");
    }
}
