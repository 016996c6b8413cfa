// Stand-in for HMS (Huawei Mobile Services), not served here: where HMS would load its resources from.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    public static void setmContext(Context mContext) {
    }
}
