// Stand-in for HMS game service, not served here: the signed-in player.
package com.huawei.hms.jos.games.player;

public class Player {
    private final String openId;
    private final String unionId;
    private final String accessToken;

    public Player(String openId, String unionId, String accessToken) {
        this.openId = openId;
        this.unionId = unionId;
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Fixed here; HMS gives the signed-in player's own name.
     */
    public String getDisplayName() {
        return "HMS local player";
    }
}
