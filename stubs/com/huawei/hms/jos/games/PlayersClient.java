// Stand-in for HMS game service, not served here: the signed-in local player (a new access token
// each time), the player events it was sent ("EVENT playerId transactionId") and the role
// information saved with it.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps everything in static memory of this process, and getGamePlayer always gives the fixed open
 * id, unlike HMS, which gives the signed-in player's own ids.
 */
public class PlayersClient {
    public static final String OPEN_ID = "hms-open-1";
    public static final List<String> events = new ArrayList<>();
    public static final List<AppPlayerInfo> savedInfos = new ArrayList<>();
    private static final Map<String, Long> sessionStarts = new HashMap<>();

    public Task<Player> getGamePlayer() {
        return Task.done(new Player(OPEN_ID, "union-" + OPEN_ID, UUID.randomUUID().toString()));
    }

    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        String transactionId = eventId;
        if ("GAMEBEGIN".equals(eventType)) {
            transactionId = UUID.randomUUID().toString();
            sessionStarts.put(transactionId, System.currentTimeMillis());
        }
        events.add(eventType + " " + playerId + " " + transactionId);
        return Task.done("{\"transactionId\":\"" + transactionId + "\"}");
    }

    public Task<PlayerExtraInfo> getPlayerExtraInfo(String sessionId) {
        Long start = sessionStarts.get(sessionId);
        if (start == null) {
            return Task.done(null);
        }
        int minutes = (int) ((System.currentTimeMillis() - start) / 60000);
        return Task.done(new PlayerExtraInfo(true, true, OPEN_ID, minutes));
    }

    public Task<Void> savePlayerInfo(AppPlayerInfo info) {
        savedInfos.add(info);
        return Task.done(null);
    }
}
