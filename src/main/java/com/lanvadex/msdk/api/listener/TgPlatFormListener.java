package com.lanvadex.msdk.api.listener;

import android.os.Bundle;

/**
 * Implemented by the game: the SDK's answers. Code 1 is success, 2 failure.
 */
public interface TgPlatFormListener {
    void InitCallback(int code, Bundle bundle);

    void LoginCallback(int code, Bundle bundle);

    void ChangeAccountCallback(int code, Bundle bundle);

    void payCallback(int code, Bundle bundle);
}
