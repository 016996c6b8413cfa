/*
 * Runs a whole game session against a SdkServer under Robolectric and prints each step, so the
 * output reads as a walkthrough rather than as assertions. It drives the SDK only through
 * ZSwanCore and the GameActivity helpers, and each await runs the main looper until the
 * asynchronous callback arrives.
 */
package com.lanvadex.msdk;

import com.huawei.hms.jos.games.BuoyClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

import sdkserver.SdkServer;

/**
 * The example game: starts, logs in, enters the game with a role, pays once (the billing
 * stand-in answers unpaid), pauses, resumes, switches account, exits, and starts again, which
 * logs in by itself. Run it with: mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() throws Exception {
        // The server knows this game id; LoginTest shows that another id is refused at login.
        SdkServer server = new SdkServer(GameActivity.GAME_ID);
        server.start();
        try {
            // setup runs onCreate, which inits the SDK and produces InitCallback.
            ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
            GameActivity game = controller.get();
            System.out.println("example: float window shown " + BuoyClient.shown);
            ZSwanCore.getInstance().login(game);
            game.await("LoginCallback");

            HashMap<String, String> role = new HashMap<>();
            role.put("serverName", "S1");
            role.put("rolename", "Zhao Yun");
            role.put("roleLevel", "10");
            ZSwanCore.getInstance().sendInfoAboutGame("createRoleInfo", role);
            ZSwanCore.getInstance().sendInfoAboutGame("enterGameView", role);
            ZSwanCore.getInstance().gamePlayExtra();

            // pay waits for the payment screen to open, and answer feeds that screen's result back
            // through onActivityResult.
            game.answer(game.pay("gems60", "60 gems", "6"));
            game.await("payCallback");

            controller.pause();
            System.out.println("example: paused, float window shown " + BuoyClient.shown);
            controller.resume();
            System.out.println("example: resumed, float window shown " + BuoyClient.shown);

            ZSwanCore.getInstance().changeAccount(game);
            game.await("ChangeAccountCallback");
            ZSwanCore.getInstance().exitGame(game);
            controller.pause().stop().destroy();

            System.out.println("example: the game starts again");
            // The await is on the new Activity, whose own callback list records the login.
            Robolectric.buildActivity(GameActivity.class).setup().get().await("LoginCallback");
        } finally {
            // Stopped even when a wait times out or a step throws.
            server.stop();
        }
    }
}
