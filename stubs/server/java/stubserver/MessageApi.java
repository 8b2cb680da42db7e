package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Messages and points: the signed-in member's messages (all, or by status "N" unread / "Y" read) and
 * points records, newest first, one page at a time.
 */
class MessageApi {
    static final String MESSAGE_PATH = "/shop/app/v1/messageSearch.htm";
    static final String SCORE_PATH = "/shop/app/v1/scoreSearch.htm";

    static void register(ShopServer server) {
        server.route(MESSAGE_PATH, "commonMessageSearch", call -> {
            String status = call.param("status");
            List<Object> rows = new ArrayList<>();
            for (JSONObject message : server.rowsOf("messages", call.requireMember())) {
                if (status == null || status.equals(message.getString("status"))) {
                    rows.add(message);
                }
            }
            return ShopServer.ok(ShopServer.page(newestFirst(rows), call));
        });

        server.route(SCORE_PATH, "queryScore", call -> {
            List<Object> rows = new ArrayList<>(server.rowsOf("scores", call.requireMember()));
            return ShopServer.ok(ShopServer.page(newestFirst(rows), call));
        });
    }

    /** Sorted by createTime ("yyyy-MM-dd HH:mm:ss" sorts as text), the latest first. */
    private static List<Object> newestFirst(List<Object> rows) {
        rows.sort(Comparator.comparing((Object row) -> String.valueOf(((JSONObject) row).getString("createTime")))
                .reversed());
        return rows;
    }
}
