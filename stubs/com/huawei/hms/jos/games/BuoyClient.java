// Stand-in for HMS game service, not served here: the float window (buoy), kept as a shown flag.
package com.huawei.hms.jos.games;

public class BuoyClient {
    public static boolean shown;

    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }
}
