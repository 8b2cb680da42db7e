package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Home page, categories, search and price enquiries.
 */
class CatalogueApi {
    static final String SEARCH = "/search/app/v1/appSearch.shtml";
    static final String FEEDBACK = "/shop/app/v1/feedbackManage.htm";

    static void register(ShopServer server) {
        server.route(SEARCH, "indexNewGoods", call -> {
            List<Object> goods = new ArrayList<>();
            for (Object row : server.table("goods")) {
                if ("Y".equals(((JSONObject) row).getString("isNew"))) {
                    goods.add(GoodsApi.goodsForm((JSONObject) row));
                }
            }
            return ShopServer.ok(ShopServer.page(goods, call));
        });
        server.route(SEARCH, "indexCategoryGoods", call -> {
            JSONArray groups = new JSONArray();
            for (JSONObject category : children(server, "0")) {
                JSONObject group = new JSONObject(true);
                group.put("form", category);
                group.put("list", goodsUnder(server, category.getString("id")));
                groups.add(group);
            }
            JSONObject result = new JSONObject();
            result.put("list", groups);
            return ShopServer.ok(result);
        });
        server.route(SEARCH, "selectCategory", call -> {
            String parentId = call.param("parentId") == null ? "0" : call.param("parentId");
            JSONArray list = new JSONArray();
            for (JSONObject category : children(server, parentId)) {
                if (!parentId.equals("0")) {
                    category.put("list", children(server, category.getString("id")));
                }
                list.add(category);
            }
            JSONObject result = new JSONObject();
            result.put("list", list);
            return ShopServer.ok(result);
        });
        server.route(SEARCH, "search", call -> {
            String keyword = call.param("keyword");
            List<Object> goods = new ArrayList<>();
            for (Object found : goodsUnder(server, call.param("categoryId"))) {
                JSONObject form = (JSONObject) found;
                if (keyword == null || form.getString("wareName").contains(keyword)
                        || form.getString("categoryName").contains(keyword) || form.getString("brand").contains(keyword)) {
                    goods.add(form);
                }
            }
            return ShopServer.ok(ShopServer.page(goods, call));
        });
        server.route(FEEDBACK, "createEnquiry", call -> {
            JSONObject member = call.requireMember();
            JSONObject enquiry = new JSONObject(true);
            enquiry.put("id", server.newId());
            enquiry.put("memberId", member.getString("id"));
            enquiry.put("contact", call.require("contact", "请输入手机号"));
            enquiry.put("remark", call.require("remark", "请输入姓名"));
            enquiry.put("description", call.require("description", "请输入留言"));
            server.table("enquiries").add(enquiry);
            return ShopServer.ok(null);
        });
    }

    /** The categories whose parent is parentId, without their children. */
    private static List<JSONObject> children(ShopServer server, String parentId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object row : server.table("categories")) {
            JSONObject category = (JSONObject) row;
            if (parentId.equals(category.getString("parentId"))) {
                list.add(new JSONObject(new LinkedHashMap<>(category)));
            }
        }
        return list;
    }

    /** The goods of categoryId or of any category below it; every goods when it is null. */
    private static JSONArray goodsUnder(ShopServer server, String categoryId) {
        JSONArray list = new JSONArray();
        for (Object row : server.table("goods")) {
            JSONObject goods = (JSONObject) row;
            for (String id = goods.getString("categoryId"); id != null; id = parentOf(server, id)) {
                if (categoryId == null || id.equals(categoryId)) {
                    list.add(GoodsApi.goodsForm(goods));
                    break;
                }
            }
        }
        return list;
    }

    private static String parentOf(ShopServer server, String categoryId) {
        JSONObject category = server.find("categories", categoryId);
        return category == null || "0".equals(category.getString("parentId")) ? null : category.getString("parentId");
    }
}
