/*
 * Checks payment after a login. An unpaid answer gives code 2 and no delivery; a paid one is
 * delivered to the server for its order and then consumed. The agreement screen's result reopens
 * the payment, and purchases whose delivery a server refused stay owned until a later login
 * delivers each. IapClient.paid decides how the payment screen answers.
 */
package com.lanvadex.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private final SdkServer server = new SdkServer(GameActivity.GAME_ID);
    private GameActivity game;

    @Before
    public void logIn() throws Exception {
        server.start();
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ZSwanCore.getInstance().login(game);
        // Every test starts logged in, so orders carry the server's uid.
        game.await("LoginCallback 1");
    }

    @After
    public void stop() {
        // Static, so it is reset to unpaid for the next test.
        IapClient.paid = false;
        server.stop();
    }

    /**
     * Filled by the success listener; the tests call it inside until, which asks again on each
     * round.
     */
    private List<String> owned() {
        List<String> owned = new ArrayList<>();
        Iap.getIapClient(game).obtainOwnedPurchases(new OwnedPurchasesReq())
                .addOnSuccessListener(result -> owned.addAll(result.getInAppPurchaseDataList()));
        return owned;
    }

    private static List<String> sorted(List<String> deliveries) {
        List<String> sorted = new ArrayList<>(deliveries);
        Collections.sort(sorted);
        return sorted;
    }

    private String order() {
        // The last order id the channel stored, or "" if none; a second pay overwrites it.
        return game.getSharedPreferences("miya_orderId", 0).getString("orderId", "");
    }

    @Test
    public void unpaidGives2AndNothingIsDelivered() throws Exception {
        game.answer(game.pay("gems60", "60 gems", "6"));
        assertEquals("payCallback 2 Bundle[{}]", game.await("payCallback"));
        assertTrue(server.deliveries.isEmpty());
    }

    @Test
    public void paidIsDeliveredForItsOrderAndConsumed() throws Exception {
        IapClient.paid = true;
        game.answer(game.pay("gems60", "60 gems", "6"));
        assertEquals("payCallback 1 Bundle[{}]", game.await("payCallback"));
        GameActivity.until(() -> owned().isEmpty());
        // A delivery reads "<orderId> 0" on this server.
        assertEquals(List.of(order() + " 0"), server.deliveries);
    }

    @Test
    public void agreementScreenResultOpensThePaymentAgain() throws Exception {
        IapClient.paid = true;
        game.pay("gems60", "60 gems", "6");
        // Request code 8888 with returnCode 0 opens the payment screen again, and that second
        // screen is the one answered.
        ZSwanCore.getInstance().onActivityResult(8888, Activity.RESULT_OK, new Intent().putExtra("returnCode", 0));
        game.answer(shadowOf(game).getNextStartedActivityForResult().intent);
        assertEquals("payCallback 1 Bundle[{}]", game.await("payCallback"));
        GameActivity.until(() -> server.deliveries.size() == 1);
        assertEquals(List.of(order() + " 0"), server.deliveries);
    }

    @Test
    public void refusedDeliveriesStayOwnedUntilTheReplacementAfterALoginDeliversEachForItsOrder() throws Exception {
        IapClient.paid = true;
        Intent firstScreen = game.pay("gems60", "60 gems", "6");
        // Read now, before the second pay replaces it.
        String first = order();
        Intent secondScreen = game.pay("gems300", "300 gems", "30");
        server.stop();
        // A new server for the same game id; its deliveries are recorded as "<orderId> 1", and the
        // purchases stay owned.
        SdkServer unaware = new SdkServer(GameActivity.GAME_ID);
        unaware.start();
        game.answer(firstScreen);
        game.answer(secondScreen);
        GameActivity.until(() -> unaware.deliveries.size() == 2);
        unaware.stop();
        // Sorted because the two deliveries may arrive in either order.
        assertEquals(sorted(List.of(first + " 1", order() + " 1")), sorted(unaware.deliveries));
        assertEquals(2, owned().size());

        server.start();
        // After this login the original server records each order with 0, and the purchases are
        // consumed.
        ZSwanCore.getInstance().login(game);
        GameActivity.until(() -> game.count("payCallback 1") == 4);
        GameActivity.until(() -> owned().isEmpty());
        assertEquals(sorted(List.of(first + " 0", order() + " 0")), sorted(server.deliveries));
    }

    @Test
    public void loginResolutionResultGivesLoginFailure() {
        // Request code 6666 with returnCode 60050 ends as a login failure, checked at once without
        // waiting.
        ZSwanCore.getInstance().onActivityResult(6666, Activity.RESULT_OK, new Intent().putExtra("returnCode", 60050));
        assertEquals("LoginCallback 2 Bundle[{}]", game.callbacks.get(game.callbacks.size() - 1));
    }
}
