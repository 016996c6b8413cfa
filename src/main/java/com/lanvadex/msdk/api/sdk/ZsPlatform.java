/*
 * Common base of the SDK channels. It owns the server requests for login and orders and turns
 * their replies into the game listener's callbacks, leaving channel-specific steps to abstract
 * methods. A subclass is built first, then start runs its initPaltform, and login hands off to
 * loginPaltform. pay first asks the server for an order and calls payPaltform only on a reply
 * containing "order". A subclass passes the server's login reply to loginGetCallBack, whose tag
 * picks the login or the change-account callback.
 */
package com.lanvadex.msdk.api.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanvadex.core.RequestCallBack;
import com.lanvadex.core.RequestManager;
import com.lanvadex.msdk.api.InitBeanmayi;
import com.lanvadex.msdk.api.LoginInfomayi;
import com.lanvadex.msdk.api.listener.TgPlatFormListener;
import com.lanvadex.msdk.api.listener.TgQQvipListener;
import com.lanvadex.msdk.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * A channel of the SDK: the SDK server's login and order, and what each channel does its own way.
 */
public abstract class ZsPlatform {
    /**
     * Static, so every instance shares it and the last one constructed wins.
     */
    protected static Context context;
    protected InitBeanmayi init;
    protected RequestManager requestManager;
    protected boolean upingData25g;
    private final TgPlatFormListener platFormListener;

    public ZsPlatform(Context context, InitBeanmayi init, TgPlatFormListener tgPlatFormListener) {
        ZsPlatform.context = context;
        this.init = init;
        this.platFormListener = tgPlatFormListener;
        requestManager = new RequestManager(context);
    }

    /** Starts the channel once it is built (its own fields are set by then). */
    public void start(boolean isExt) {
        initPaltform(platFormListener, isExt);
    }

    public void login() {
        loginPaltform(new RequestParams(), loginInfo(), 1);
    }

    /** Has the SDK server make the order for the goods, then pays it through the channel. */
    public void pay(final Context ctx, final HashMap<String, String> goods) {
        final RequestParams params = new RequestParams();
        // Read from the static uid set by the last successful login; before any login it is null
        // and is sent as an empty value (uid=).
        params.put("uid", LoginInfomayi.zhognshangUid);
        params.put("goodsId", goods.get("goodsId"));
        params.put("goodName", goods.get("goodName"));
        params.put("money", goods.get("money"));
        params.put("gid", init.getGameid());
        params.put("pid", init.getplatform());
        requestManager.payOrderRequest(params, new RequestCallBack() {
            @Override
            public void onRequestTimeout(String content) {
                platFormListener.payCallback(2, new Bundle());
            }

            @Override
            public void onRequestSuccess(String content) {
                try {
                    JSONObject paysJson = new JSONObject(content);
                    // Only a JSON reply with an "order" key continues to the channel's payment,
                    // and the same params and goods go along with it.
                    if (paysJson.has("order")) {
                        payPaltform(params, ctx, goods, paysJson);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached for a reply that is not JSON or lacks "order"; either way the game gets
                // payCallback 2 with an empty bundle.
                platFormListener.payCallback(2, new Bundle());
            }

            @Override
            public void onRequestError(String content) {
                platFormListener.payCallback(2, new Bundle());
            }
        });
    }

    protected LoginInfomayi loginInfo() {
        return new LoginInfomayi();
    }

    /** Reads the SDK server's login reply: 1 with the player's uid, 2 when it refused. */
    protected void loginGetCallBack(String content, int tag) {
        // Starts as failure, so an unparsable reply or a missing status or uid also gives 2 with
        // an empty bundle.
        int code = 2;
        Bundle bundle = new Bundle();
        try {
            JSONObject reply = new JSONObject(content);
            // Status 0 is the only success; for example, {"status":0,"uid":"uid1"} gives code 1
            // and Bundle[{uid=uid1}].
            if (reply.getInt("status") == 0) {
                // Kept statically for later orders; a failed login leaves the previous uid in
                // place.
                LoginInfomayi.zhognshangUid = reply.getString("uid");
                bundle.putString("uid", LoginInfomayi.zhognshangUid);
                code = 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tag 1 is a login; any other tag reports through ChangeAccountCallback with the same code
        // and bundle.
        if (tag == 1) {
            platFormListener.LoginCallback(code, bundle);
        } else {
            platFormListener.ChangeAccountCallback(code, bundle);
        }
    }

    protected abstract void initPaltform(TgPlatFormListener listener, boolean isExt);

    protected abstract void loginPaltform(RequestParams params, LoginInfomayi info, int type);

    protected abstract void payPaltform(RequestParams params, Context ctx, HashMap<String, String> miyaPays, JSONObject paysJson);

    protected abstract void overTimePlatfromDeal();

    protected abstract void polling_judge();

    protected abstract void game_more_realname();

    protected abstract void game_more_realname_login(Bundle huyinparams, int tag);

    public abstract void changeAccount1(Context ctx);

    public abstract void zhuxiao(Context ctx);

    public abstract void openLeDouUserCenter(Context context);

    public abstract void tgpla_qq_members(HashMap<String, String> initData, TgQQvipListener tgQQvipListener);

    /**
     * Empty by default; a channel overrides only the hooks it needs, and ZSwanCore forwards the
     * game's calls and lifecycle to these.
     */
    public void sendInfoAboutGame(String method, HashMap<String, String> gameRoleInfo) {
    }

    public void exitGame(Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
