/*
 * Checks what the channel reports to the game services once a player is in the game: the begin and
 * end of a play session, the saved role, the float window across pause and resume, and the player
 * info logged by gamePlayExtra. Each test starts a server and a fresh GameActivity, and the
 * recorded events live in static lists on PlayersClient.
 */
package com.lanvadex.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.PlayersClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class GameInfoTest {
    private final SdkServer server = new SdkServer(GameActivity.GAME_ID);
    private final HashMap<String, String> role = new HashMap<>();
    private ActivityController<GameActivity> controller;
    private GameActivity game;

    @Before
    public void start() throws Exception {
        server.start();
        // These lists are static, so they are cleared here to keep entries from earlier tests from
        // shifting the get(0) and get(1) checks.
        PlayersClient.events.clear();
        PlayersClient.savedInfos.clear();
        role.put("rolename", "Zhao Yun");
        role.put("roleLevel", "10");
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void logInAndEnterTheGame() throws InterruptedException {
        ZSwanCore.getInstance().login(game);
        // Waits for a successful login only; a refused one would hang until the time-out.
        game.await("LoginCallback 1");
        ZSwanCore.getInstance().sendInfoAboutGame("enterGameView", role);
    }

    @Test
    public void enterGameViewSubmitsGameBeginForThePlayerAndSavesTheRoleOnlyAfterLogin() throws Exception {
        // Before any login, the enterGameView call must leave both lists empty.
        ZSwanCore.getInstance().sendInfoAboutGame("enterGameView", role);
        assertTrue(PlayersClient.events.isEmpty());
        assertTrue(PlayersClient.savedInfos.isEmpty());

        logInAndEnterTheGame();
        assertTrue(PlayersClient.events.get(0).startsWith("GAMEBEGIN " + PlayersClient.OPEN_ID + " "));
        assertEquals("Zhao Yun", PlayersClient.savedInfos.get(0).role);
        assertEquals("10", PlayersClient.savedInfos.get(0).rank);
        assertEquals(PlayersClient.OPEN_ID, PlayersClient.savedInfos.get(0).playerId);
    }

    @Test
    public void pauseHidesResumeShowsTheFloatWindowAndStopEndsTheSession() throws Exception {
        logInAndEnterTheGame();
        // Events read "GAMEBEGIN <openId> <sessionId>", so field 2 is the session id.
        String sessionId = PlayersClient.events.get(0).split(" ")[2];
        controller.pause();
        assertFalse(BuoyClient.shown);
        controller.resume();
        assertTrue(BuoyClient.shown);
        // Stopping the Activity must close the same session, as the second event.
        controller.pause().stop();
        assertEquals("GAMEEND " + PlayersClient.OPEN_ID + " " + sessionId, PlayersClient.events.get(1));
    }

    @Test
    public void gamePlayExtraLogsThePlayersInfoForTheSession() throws Exception {
        logInAndEnterTheGame();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures standard output to read the log line; the finally block restores it even if the
        // call throws.
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            ZSwanCore.getInstance().gamePlayExtra();
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString("UTF-8").contains("IsRealName: true, IsAdult: true, PlayerId: " + PlayersClient.OPEN_ID));
    }
}
