package com.lanvadex.msdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.huawei.hms.iap.IapClient;
import com.lanvadex.msdk.api.InitBeanmayi;
import com.lanvadex.msdk.api.listener.TgPlatFormListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The game's part, as a game does it: inits the SDK through ZSwanCore, forwards its lifecycle and
 * results, and prints (and keeps) each callback as "Name code Bundle[...]".
 */
public class GameActivity extends Activity implements TgPlatFormListener {
    public static final String GAME_ID = "1001";
    public final List<String> callbacks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZSwanCore.getInstance().init(this, new InitBeanmayi(GAME_ID, "7", "ad-1"), this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZSwanCore.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZSwanCore.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZSwanCore.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZSwanCore.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZSwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void InitCallback(int code, Bundle bundle) {
        called("InitCallback " + code + " " + bundle);
    }

    @Override
    public void LoginCallback(int code, Bundle bundle) {
        called("LoginCallback " + code + " " + bundle);
    }

    @Override
    public void ChangeAccountCallback(int code, Bundle bundle) {
        called("ChangeAccountCallback " + code + " " + bundle);
    }

    @Override
    public void payCallback(int code, Bundle bundle) {
        called("payCallback " + code + " " + bundle);
    }

    private void called(String callback) {
        System.out.println("game: " + callback);
        callbacks.add(callback);
    }

    /** Runs the main looper, as Android does, until the condition holds (10 s at most). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** How many callbacks came that start so. */
    public int count(String start) {
        int count = 0;
        for (String callback : callbacks) {
            if (callback.startsWith(start)) {
                count++;
            }
        }
        return count;
    }

    /** Waits for a callback that starts so, and returns the last such. */
    public String await(final String start) throws InterruptedException {
        until(() -> count(start) > 0);
        for (int i = callbacks.size() - 1; ; i--) {
            if (callbacks.get(i).startsWith(start)) {
                return callbacks.get(i);
            }
        }
    }

    /** Pays for the goods through ZSwanCore and returns the payment screen that opens. */
    public Intent pay(String goodsId, String goodName, String money) throws InterruptedException {
        HashMap<String, String> goods = new HashMap<>();
        goods.put("goodsId", goodsId);
        goods.put("goodName", goodName);
        goods.put("money", money);
        ZSwanCore.getInstance().pay(this, goods);
        until(() -> shadowOf(this).peekNextStartedActivityForResult() != null);
        return shadowOf(this).getNextStartedActivityForResult().intent;
    }

    /** The payment screen answers, and its result comes back to this Activity, as on Android. */
    public void answer(Intent paymentScreen) throws Exception {
        shadowOf(this).receiveResult(paymentScreen, RESULT_OK, IapClient.payScreen(paymentScreen));
    }
}
