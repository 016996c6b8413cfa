// Stand-in for the ReYun analytics SDK, not served here: logs each event it is sent.
package com.reyun;

import android.content.Context;

import java.util.HashMap;

public class ReYunUtil {
    public ReYunUtil(Context context) {
    }

    public static void init() {
        System.out.println("ReYun: init");
    }

    public static void setRigster() {
        System.out.println("ReYun: register");
    }

    public static void setLoginSuccessBusiness(String uid) {
        System.out.println("ReYun: login " + uid);
    }

    public static void setOrder(HashMap<String, String> order) {
        System.out.println("ReYun: order " + order);
    }

    public static void exit() {
        System.out.println("ReYun: exit");
    }
}
