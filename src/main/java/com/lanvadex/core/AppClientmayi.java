/*
 * Runs one form POST per call on its own thread and reports to an Android Handler, so the caller
 * never blocks. The body comes from RequestParams.getBody, so field order and encoding follow that
 * class.
 */
package com.lanvadex.core;

import android.os.Handler;

import com.lanvadex.msdk.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppClientmayi {
    /**
     * Applied separately to connecting and to reading, so a slow server can take up to 15 s for
     * each.
     */
    private static final int TIMEOUT = 15 * 1000;

    /**
     * Posts the form to the url off the main thread, then sends the handler what=1 with the reply's
     * body, or what=-1 when the request failed.
     */
    public static void postAbsoluterUrl(final String url, final RequestParams params, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    // Enabling output makes HttpURLConnection send the request as a POST, with the
                    // form as its body.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(params.getBody().getBytes("UTF-8"));
                    }
                    // getInputStream throws an IOException for an error status such as 404 or 500,
                    // so those replies also end up as what=-1.
                    try (InputStream in = connection.getInputStream()) {
                        handler.obtainMessage(1, new String(in.readAllBytes(), "UTF-8")).sendToTarget();
                    }
                } catch (IOException e) {
                    handler.obtainMessage(-1, e.toString()).sendToTarget();
                }
            }
        }).start();
    }
}
