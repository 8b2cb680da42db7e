package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The goods page, favourites and browsing history; adding to the cart and the cart count.
 */
class GoodsApi {
    static final String SEARCH = "/search/app/v1/appSearch.shtml";
    static final String FAVOURITES = "/shop/app/v1/wareFavoriteSearch.htm";
    static final String ORDER_MANAGE = "/shop/app/v1/orderManage.htm";
    static final String SHOPPING = "/shop/app/v1/shopping.htm";

    static void register(ShopServer server) {
        // The goods page; a signed-in member's view goes into the browsing history.
        server.route(SEARCH, "searchDetail", call -> {
            JSONObject goods = goods(server, call.require("id", "请选择商品"));
            JSONObject member = call.member();
            if (member != null) {
                recordView(server, member, goods);
            }
            JSONArray images = new JSONArray();
            for (Object path : goods.getJSONArray("images") == null ? new JSONArray() : goods.getJSONArray("images")) {
                JSONObject image = new JSONObject(true);
                image.put("imagePath1", path);
                image.put("imageName", goods.getString("wareName"));
                images.add(image);
            }
            JSONObject result = new JSONObject(true);
            result.put("form", goodsForm(goods));
            result.put("list", new JSONArray(new ArrayList<>(specs(goods))));
            result.put("listImage", images);
            return ShopServer.ok(result);
        });

        // The long description, a page for the goods page's web view; an unknown goods gives an empty page.
        server.route(SEARCH, "searchDetailForMobile", call -> {
            JSONObject goods = server.find("goods", call.param("id"));
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>");
            if (goods != null) {
                html.append("<h3>").append(escape(goods.getString("wareName"))).append("</h3>")
                        .append("<p>").append(escape(goods.getString("description"))).append("</p><table>")
                        .append(row("品牌", goods.getString("brand"))).append(row("型号", goods.getString("model")))
                        .append(row("规格", goods.getString("productSpec")))
                        .append(row("单位", goods.getString("unit"))).append("</table>");
            }
            return html.append("</body></html>").toString();
        });

        // The member's browsing history, the latest view first.
        server.route(SEARCH, "browseHistory", call -> {
            JSONObject member = call.requireMember();
            List<Object> list = new ArrayList<>();
            for (Object row : server.table("views")) {
                JSONObject view = (JSONObject) row;
                JSONObject goods = server.find("goods", view.getString("wareId"));
                if (member.getString("id").equals(view.getString("memberId")) && goods != null) {
                    JSONObject item = goodsForm(goods);
                    item.put("browseTime", view.getString("time"));
                    list.add(0, item);
                }
            }
            return ShopServer.ok(ShopServer.page(list, call));
        });

        // Adds goods to the member's favourites; a goods already there stays once.
        server.route(FAVOURITES, "create", call -> {
            JSONObject member = call.requireMember();
            JSONObject goods = goods(server, call.require("wareId", "请选择商品"));
            for (Object row : server.table("favourites")) {
                JSONObject favourite = (JSONObject) row;
                if (member.getString("id").equals(favourite.getString("memberId"))
                        && goods.getString("id").equals(favourite.getString("wareId"))) {
                    return ShopServer.ok(null);
                }
            }
            JSONObject favourite = new JSONObject(true);
            favourite.put("id", server.newId());
            favourite.put("memberId", member.getString("id"));
            favourite.put("wareId", goods.getString("id"));
            server.table("favourites").add(favourite);
            return ShopServer.ok(null);
        });

        // The member's favourites, the latest first, those whose name holds wareName when it is given.
        server.route(FAVOURITES, "query", call -> {
            JSONObject member = call.requireMember();
            String wareName = call.param("wareName");
            List<Object> list = new ArrayList<>();
            for (Object row : server.table("favourites")) {
                JSONObject favourite = (JSONObject) row;
                JSONObject goods = server.find("goods", favourite.getString("wareId"));
                if (member.getString("id").equals(favourite.getString("memberId")) && goods != null
                        && (wareName == null || goods.getString("wareName").contains(wareName))) {
                    JSONObject item = goodsForm(goods);
                    item.put("favoriteId", favourite.getString("id"));
                    item.put("wareId", goods.getString("id"));
                    list.add(0, item);
                }
            }
            return ShopServer.ok(ShopServer.page(list, call));
        });

        // Adds num of the goods (of its spec specId, when it has specs) to the member's cart line for them.
        server.route(ORDER_MANAGE, "addCar", call -> {
            JSONObject member = call.requireMember();
            JSONObject goods = goods(server, call.require("wareId", "请选择商品"));
            int num = call.intParam("num", 0);
            if (num < 1) {
                throw new ShopServer.Failure("400", "购买数量至少为1");
            }
            String specId = call.param("specId");
            if (specs(goods).isEmpty()) {
                if (specId != null) {
                    throw new ShopServer.Failure("404", "该商品没有这个规格");
                }
            } else if (specId == null) {
                throw new ShopServer.Failure("400", "请选择规格");
            } else if (spec(goods, specId) == null) {
                throw new ShopServer.Failure("404", "该商品没有这个规格");
            }
            for (Object row : server.table("carts")) {
                JSONObject line = (JSONObject) row;
                if (member.getString("id").equals(line.getString("memberId"))
                        && goods.getString("id").equals(line.getString("wareId"))
                        && Objects.equals(specId, line.getString("specId"))) {
                    line.put("number", line.getIntValue("number") + num);
                    return added();
                }
            }
            JSONObject line = new JSONObject(true);
            line.put("id", server.newId());
            line.put("memberId", member.getString("id"));
            line.put("wareId", goods.getString("id"));
            if (specId != null) {
                line.put("specId", specId);
            }
            line.put("number", num);
            server.table("carts").add(line);
            return added();
        });

        // The cart badge: how many lines the member's cart holds.
        server.route(SHOPPING, "getCartNum", call -> {
            JSONObject form = new JSONObject(true);
            form.put("allNum", server.rowsOf("carts", call.requireMember()).size());
            return ShopServer.ok(ShopServer.form(form));
        });
    }

    /**
     * A goods as the catalogue answers it (the app's SearchResultGoodsBean): its own fields, price the highest
     * and lowPrice the lowest price of its specs (both the goods' price when it has none), specNum their count.
     */
    static JSONObject goodsForm(JSONObject goods) {
        JSONObject form = new JSONObject(true);
        for (String key : goods.keySet()) {
            if (!key.equals("specs") && !key.equals("images") && !key.equals("description")) {
                form.put(key, goods.get(key));
            }
        }
        double price = goods.getDoubleValue("price");
        double lowPrice = price;
        List<JSONObject> specs = specs(goods);
        for (int i = 0; i < specs.size(); i++) {
            double specPrice = specs.get(i).getDoubleValue("price");
            price = i == 0 ? specPrice : Math.max(price, specPrice);
            lowPrice = i == 0 ? specPrice : Math.min(lowPrice, specPrice);
        }
        form.put("price", price);
        form.put("lowPrice", lowPrice);
        form.put("specNum", specs.size());
        return form;
    }

    static List<JSONObject> specs(JSONObject goods) {
        JSONArray specs = goods.getJSONArray("specs");
        return specs == null ? new ArrayList<>() : specs.toJavaList(JSONObject.class);
    }

    static JSONObject spec(JSONObject goods, String specId) {
        for (JSONObject spec : specs(goods)) {
            if (spec.getString("id").equals(specId)) {
                return spec;
            }
        }
        return null;
    }

    private static JSONObject goods(ShopServer server, String id) throws ShopServer.Failure {
        JSONObject goods = server.find("goods", id);
        if (goods == null) {
            throw new ShopServer.Failure("404", "商品不存在");
        }
        return goods;
    }

    /** One row per member and goods: a new view moves it to the end, with the time of the view. */
    private static void recordView(ShopServer server, JSONObject member, JSONObject goods) {
        JSONArray views = server.table("views");
        views.removeIf(row -> member.getString("id").equals(((JSONObject) row).getString("memberId"))
                && goods.getString("id").equals(((JSONObject) row).getString("wareId")));
        JSONObject view = new JSONObject(true);
        view.put("id", server.newId());
        view.put("memberId", member.getString("id"));
        view.put("wareId", goods.getString("id"));
        view.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        views.add(view);
    }

    private static JSONObject added() {
        JSONObject reply = ShopServer.ok(null);
        reply.put("message", "已添加到购物车");
        return reply;
    }

    private static String row(String label, String value) {
        return "<tr><td>" + label + "</td><td>" + escape(value) + "</td></tr>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
