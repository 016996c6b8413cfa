/*
 * Builds the SDK server's login and order requests and hands them to the channel class's static
 * sendRequest, together with this manager, the full URL, the form and the callback. The server
 * address is read once, from the ZSmultil asset, when the manager is built. encodingtoStr is a
 * standalone helper that unescapes text.
 */
package com.lanvadex.core;

import android.content.Context;

import com.lanvadex.msdk.api.InitBeanmayi;
import com.lanvadex.msdk.api.LoginInfomayi;
import com.lanvadex.msdk.api.sdk.Huawei;
import com.lanvadex.msdk.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The SDK server's requests; its address is server_url in the ZSmultil asset.
 */
public class RequestManager {
    private final String serverUrl;

    public RequestManager(Context context) {
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open("ZSmultil");
            properties.load(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the asset is missing or unreadable, the address falls back to "", so the requests go
        // to the bare paths "/login" and "/order".
        serverUrl = properties.getProperty("server_url", "");
    }

    public void loginPlatformRequst(RequestParams params, String uid, String token, String openId, LoginInfomayi info,
                                    RequestCallBack callBack, InitBeanmayi init, boolean isShowLoadingDialog) {
        params.put("uid", uid);
        params.put("token", token);
        params.put("openId", openId);
        params.put("gid", init.getGameid());
        params.put("pid", init.getplatform());
        params.put("adid", init.getAdid());
        Huawei.sendRequest(this, serverUrl + "/login", params, callBack, isShowLoadingDialog, true);
    }

    public void payOrderRequest(RequestParams params, RequestCallBack callBack) {
        Huawei.sendRequest(this, serverUrl + "/order", params, callBack, false, false);
    }

    /** The text with its \\uXXXX escapes turned into the characters, for the log. */
    public static String encodingtoStr(String str) {
        Matcher matcher = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(str);
        StringBuffer text = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(text, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(text);
        return text.toString();
    }
}
