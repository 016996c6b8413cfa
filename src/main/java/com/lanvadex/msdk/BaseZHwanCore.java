/*
 * Writes SDK log lines to standard output through sendLog.
 */
package com.lanvadex.msdk;

public class BaseZHwanCore {
    public static void sendLog(String log) {
        System.out.println(log);
    }
}
