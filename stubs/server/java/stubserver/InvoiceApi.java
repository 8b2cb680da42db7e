package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Invoice headers: the member's list and one header (invoiceSearch.htm), add or edit and delete
 * (invoiceManage.htm). Rows of table invoices: {id, memberId, invoiceTitle, unifiedCode, regAddress, regTel,
 * bankName, bankAccount}.
 */
class InvoiceApi {
    static final String SEARCH = "/shop/app/v1/invoiceSearch.htm";
    static final String MANAGE = "/shop/app/v1/invoiceManage.htm";
    /** The fields the app sends and reads, besides id. */
    private static final String[] FIELDS = {"invoiceTitle", "unifiedCode", "regAddress", "regTel", "bankName",
            "bankAccount"};

    static void register(ShopServer server) {
        server.route(SEARCH, "query", call -> {
            List<Object> mine = new ArrayList<>();
            for (JSONObject row : server.rowsOf("invoices", call.requireMember())) {
                mine.add(view(row));
            }
            return ShopServer.ok(ShopServer.page(mine, call));
        });

        server.route(SEARCH, "invoiceInfo", call -> ShopServer.ok(ShopServer.form(view(mine(server, call)))));

        server.route(MANAGE, "create", call -> {
            String memberId = call.requireMember().getString("id");
            call.require("invoiceTitle", "请填写发票抬头");
            call.require("unifiedCode", "请填写统一社会信用代码");
            JSONObject row;
            if (call.param("id") != null) {
                row = mine(server, call);
            } else {
                row = new JSONObject(true);
                row.put("id", server.newId());
                row.put("memberId", memberId);
                server.table("invoices").add(row);
            }
            for (String field : FIELDS) {
                String value = call.params.get(field);
                row.put(field, value == null ? "" : value);
            }
            JSONObject reply = ShopServer.ok(null);
            reply.put("message", "保存成功");
            return reply;
        });

        server.route(MANAGE, "delete", call -> {
            server.table("invoices").remove(mine(server, call));
            return ShopServer.ok(null);
        });
    }

    /** The signed-in member's header named by the parameter id. */
    private static JSONObject mine(ShopServer server, ShopServer.Call call) throws ShopServer.Failure {
        return server.own("invoices", call.require("id", "缺少发票编号"), call.requireMember(), "发票信息不存在");
    }

    /** A header as the app reads it: id and its fields. */
    private static JSONObject view(JSONObject row) {
        JSONObject bean = new JSONObject(true);
        bean.put("id", row.getString("id"));
        for (String field : FIELDS) {
            bean.put(field, row.getString(field));
        }
        return bean;
    }
}
