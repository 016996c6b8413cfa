// Stand-in for HMS game service (JOS), not served here: told when the anti-addiction check ends the game.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
