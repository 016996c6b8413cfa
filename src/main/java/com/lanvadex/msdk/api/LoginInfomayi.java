package com.lanvadex.msdk.api;

public class LoginInfomayi {
    /** The SDK server's uid of the player logged in. */
    public static String zhognshangUid;
}
