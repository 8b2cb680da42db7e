package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Addresses and regions: a member's shipping addresses (table addresses, address = the street) and the
 * province / city / district tree (table regions, parentId "0" for a province).
 */
class AddressApi {
    static final String SEARCH = "/shop/app/v1/addressSearch.htm";
    static final String MANAGE = "/shop/app/v1/addressManage.htm";
    static final String REGION = "/search/app/v1/appSearch.shtml";
    /** The fields that create stores from the form. */
    private static final String[] FIELDS = {"name", "mobile", "province", "city", "district", "address"};

    static void register(ShopServer server) {
        // All the member's addresses, the default first; address is the full text, street the street alone.
        server.route(SEARCH, "query", call -> {
            List<Object> list = new ArrayList<>();
            for (JSONObject address : server.rowsOf("addresses", call.requireMember())) {
                JSONObject item = new JSONObject(true);
                item.putAll(address);
                item.put("address", fullText(address));
                item.put("street", address.getString("address"));
                list.add("Y".equals(address.getString("defAddress")) ? 0 : list.size(), item);
            }
            return ShopServer.ok(ShopServer.page(list, call));
        });

        // One address as stored, for the edit form.
        server.route(SEARCH, "addressInfo", call -> ShopServer.ok(ShopServer.form(own(server, call))));

        // Adds an address, or with id changes one; a "Y" flag takes that flag from the member's other addresses.
        server.route(MANAGE, "create", call -> {
            String memberId = call.requireMember().getString("id");
            call.require("name", "请输入联系人");
            call.require("mobile", "请输入电话号码");
            call.require("address", "请输入详细地址");
            JSONObject address;
            if (call.param("id") == null) {
                address = new JSONObject(true);
                address.put("id", server.newId());
                address.put("memberId", memberId);
                server.table("addresses").add(address);
            } else {
                address = own(server, call);
            }
            for (String field : FIELDS) {
                String value = call.param(field);
                address.put(field, value == null ? "" : value);
            }
            for (String flag : new String[]{"defAddress", "defInvoiceAddress"}) {
                boolean on = "Y".equals(call.param(flag));
                address.put(flag, on ? "Y" : "N");
                if (on) {
                    for (Object row : server.table("addresses")) {
                        JSONObject other = (JSONObject) row;
                        if (other != address && memberId.equals(other.getString("memberId"))) {
                            other.put(flag, "N");
                        }
                    }
                }
            }
            JSONObject reply = ShopServer.ok(ShopServer.form(address));
            reply.put("message", "保存成功");
            return reply;
        });

        // The regions under parentId ("0": the provinces); no sign-in needed.
        server.route(REGION, "selectRegion", call -> {
            String parentId = call.param("parentId") == null ? "0" : call.param("parentId");
            JSONArray list = new JSONArray();
            for (Object row : server.table("regions")) {
                if (parentId.equals(((JSONObject) row).getString("parentId"))) {
                    list.add(row);
                }
            }
            JSONObject result = new JSONObject(true);
            result.put("list", list);
            return ShopServer.ok(result);
        });
    }

    /** The address named by the parameter id, which must be the signed-in member's. */
    private static JSONObject own(ShopServer server, ShopServer.Call call) throws ShopServer.Failure {
        return server.own("addresses", call.require("id", "缺少地址编号"), call.requireMember(), "地址不存在");
    }

    /** Province, city, district and street as one text. */
    private static String fullText(JSONObject address) {
        StringBuilder text = new StringBuilder();
        for (String field : new String[]{"province", "city", "district", "address"}) {
            String part = address.getString(field);
            if (part != null) {
                text.append(part);
            }
        }
        return text.toString();
    }
}
