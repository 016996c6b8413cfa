/*
 * Receives a server request's outcome: timeout, success with its reply, or error.
 */
package com.lanvadex.core;

public interface RequestCallBack {
    void onRequestTimeout(String content);

    void onRequestSuccess(String content);

    void onRequestError(String content);
}
