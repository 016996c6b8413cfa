// Stand-in for HMS (Huawei Mobile Services), not served here: keeps the context HMS loads resources from.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    private static Context context;

    public static void setmContext(Context mContext) {
        context = mContext;
    }
}
