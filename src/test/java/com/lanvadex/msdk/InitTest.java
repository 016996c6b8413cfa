/*
 * Checks start-up: init calls back once with code 1 and shows the float window, and a new Activity
 * started after a login logs in by itself.
 */
package com.lanvadex.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.jos.games.BuoyClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
    @Test
    public void initCallsBackShowsTheFloatWindowAndLogsInByItselfAfterALogin() throws Exception {
        SdkServer server = new SdkServer(GameActivity.GAME_ID);
        server.start();
        try {
            GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
            // isexit mirrors the false that GameActivity passes to init.
            assertEquals("InitCallback 1 Bundle[{isexit=false}]", game.callbacks.get(0));
            assertTrue(BuoyClient.shown);
            // No login callback comes before a login is asked for.
            assertEquals(1, game.callbacks.size());
            ZSwanCore.getInstance().login(game);
            game.await("LoginCallback 1");

            // The new Activity re-inits the SDK and reports the earlier login's uid.
            GameActivity again = Robolectric.buildActivity(GameActivity.class).setup().get();
            assertEquals("LoginCallback 1 Bundle[{uid=uid1}]", again.await("LoginCallback"));
        } finally {
            server.stop();
        }
    }
}
