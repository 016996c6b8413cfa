/*
 * Checks the login paths: the server's uid on success, code 2 when the server refuses or cannot be
 * reached, the sign-in screen's result, and that switching account and zhuxiao both report through
 * ChangeAccountCallback.
 */
package com.lanvadex.msdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.lanvadex.msdk.api.InitBeanmayi;
import com.lanvadex.msdk.api.LoginInfomayi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final SdkServer server = new SdkServer(GameActivity.GAME_ID);
    private GameActivity game;

    @Before
    public void start() throws Exception {
        server.start();
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginGivesTheServersUid() throws Exception {
        ZSwanCore.getInstance().login(game);
        assertEquals("LoginCallback 1 Bundle[{uid=uid1}]", game.await("LoginCallback"));
        // The uid is also kept statically for later orders.
        assertEquals("uid1", LoginInfomayi.zhognshangUid);
    }

    @Test
    public void refusedLoginAndUnreachableServerGive2() throws Exception {
        // Re-inits with game id 9999, which the server does not know, so the server refuses the
        // login.
        ZSwanCore.getInstance().init(game, new InitBeanmayi("9999", "7", "ad-1"), game, false);
        ZSwanCore.getInstance().login(game);
        assertEquals("LoginCallback 2 Bundle[{}]", game.await("LoginCallback"));

        // With the server gone the request fails too, giving a second LoginCallback 2.
        server.stop();
        ZSwanCore.getInstance().login(game);
        GameActivity.until(() -> game.count("LoginCallback 2") == 2);
    }

    @Test
    public void signInScreenResultLogsInWhenItSucceeded() throws Exception {
        // Request code 3000 carries the sign-in result; an empty one and a status code of 2001
        // must not log in.
        ZSwanCore.getInstance().onActivityResult(3000, Activity.RESULT_OK, new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", ""));
        ZSwanCore.getInstance().onActivityResult(3000, Activity.RESULT_OK,
                new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", "{\"status\":{\"statusCode\":2001}}"));
        // Only InitCallback has come so far.
        assertEquals(1, game.callbacks.size());

        // Status code 0 is success and leads on to the server login.
        ZSwanCore.getInstance().onActivityResult(3000, Activity.RESULT_OK,
                new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", "{\"status\":{\"statusCode\":0}}"));
        assertEquals("LoginCallback 1 Bundle[{uid=uid1}]", game.await("LoginCallback"));
    }

    @Test
    public void switchAccountAndLogOutLogInAgain() throws Exception {
        ZSwanCore.getInstance().login(game);
        game.await("LoginCallback 1");
        ZSwanCore.getInstance().changeAccount(game);
        assertEquals("ChangeAccountCallback 1 Bundle[{uid=uid1}]", game.await("ChangeAccountCallback"));
        // zhuxiao sends a second ChangeAccountCallback 1 and no new LoginCallback.
        ZSwanCore.getInstance().zhuxiao(game);
        GameActivity.until(() -> game.count("ChangeAccountCallback 1") == 2);
        assertEquals(1, game.count("LoginCallback"));
    }
}
