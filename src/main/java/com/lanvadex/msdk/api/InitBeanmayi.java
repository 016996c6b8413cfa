package com.lanvadex.msdk.api;

/**
 * What the game gives the SDK at init: its game id, platform id and ad id.
 */
public class InitBeanmayi {
    private final String gameid;
    private final String platform;
    private final String adid;

    public InitBeanmayi(String gameid, String platform, String adid) {
        this.gameid = gameid;
        this.platform = platform;
        this.adid = adid;
    }

    public String getGameid() {
        return gameid;
    }

    public String getplatform() {
        return platform;
    }

    public String getAdid() {
        return adid;
    }
}
