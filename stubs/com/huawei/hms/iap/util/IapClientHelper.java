// Stand-in for HMS in-app purchase (IAP, a billing service), not served here: reads a result intent.
package com.huawei.hms.iap.util;

import android.content.Intent;

public class IapClientHelper {
    public static int parseRespCodeFromIntent(Intent data) {
        return data.getIntExtra("returnCode", 1);
    }

    public static String parseCarrierIdFromIntent(Intent data) {
        return data.getStringExtra("carrierId");
    }
}
