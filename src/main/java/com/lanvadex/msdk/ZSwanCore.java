/*
 * Holds one eagerly created instance and the current channel, and passes each call straight to
 * that channel without checks. Calling init again builds and starts a new channel, replacing the
 * old one, as LoginTest does to switch the game id.
 */
package com.lanvadex.msdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanvadex.msdk.api.InitBeanmayi;
import com.lanvadex.msdk.api.listener.TgPlatFormListener;
import com.lanvadex.msdk.api.sdk.Huawei;

import java.util.HashMap;

/**
 * The game's one entry to the SDK: init with the game's Activity and listener, then the calls
 * below; the Activity forwards its lifecycle and results here.
 */
public class ZSwanCore extends BaseZHwanCore {
    private static final ZSwanCore instance = new ZSwanCore();
    /**
     * Null until init runs; any forwarding call made before then throws NullPointerException.
     */
    private Huawei platform;

    public static ZSwanCore getInstance() {
        return instance;
    }

    public void init(Activity activity, InitBeanmayi initBean, TgPlatFormListener listener, boolean isExit) {
        platform = new Huawei(activity, initBean, listener);
        platform.start(isExit);
    }

    public void login(Context context) {
        platform.login();
    }

    /** goods: goodsId, goodName and money (yuan). */
    public void pay(Context context, HashMap<String, String> goods) {
        platform.pay(context, goods);
    }

    public void changeAccount(Context context) {
        // Both switching account and zhuxiao report back through the listener's
        // ChangeAccountCallback, as LoginTest shows.
        platform.changeAccount1(context);
    }

    public void zhuxiao(Context context) {
        platform.zhuxiao(context);
    }

    public void sendInfoAboutGame(String method, HashMap<String, String> gameRoleInfo) {
        platform.sendInfoAboutGame(method, gameRoleInfo);
    }

    public void gamePlayExtra() {
        platform.gamePlayExtra();
    }

    public void exitGame(Context context) {
        platform.exitGame(context);
    }

    /**
     * In the tests, pause hides and resume shows the float window through these calls.
     */
    public void onResume() {
        platform.onResume();
    }

    public void onPause() {
        platform.onPause();
    }

    public void onStop() {
        platform.onStop();
    }

    public void onDestroy() {
        platform.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        platform.onActivityResult(requestCode, resultCode, data);
    }
}
