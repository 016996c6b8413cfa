// Stand-in for HMS in-app purchase (IAP, a billing service), not served here: hands out the client.
package com.huawei.hms.iap;

import android.content.Context;

public class Iap {
    public static IapClient getIapClient(Context context) {
        return new IapClient();
    }
}
