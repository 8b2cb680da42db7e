package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart and placing orders.
 */
class CartApi {
    static final String CART_PATH = "/shop/app/v1/orderManage.htm";
    static final String SHOPPING_PATH = "/shop/app/v1/shopping.htm";
    /** The VAT rate that allRate includes; taxFee is the part of allRate it makes up. */
    private static final double TAX_RATE = 0.13;

    static void register(ShopServer server) {
        server.route(CART_PATH, "shoppingCar", call -> {
            JSONObject member = call.requireMember();
            if (call.param("cartIds") == null) {
                // The whole cart on one page; later pages are empty.
                List<JSONObject> lines = call.intParam("currentPage", 1) > 1 ? new ArrayList<>() : server.rowsOf("carts", member);
                return ShopServer.ok(reply(server, lines));
            }
            return ShopServer.ok(reply(server, chosenLines(server, member, call.param("cartIds"))));
        });
        server.route(CART_PATH, "updateWareNumCon", call -> {
            JSONObject member = call.requireMember();
            JSONObject line = ownLine(server, member, call.require("cartId", "请选择商品"));
            int num = call.intParam("num", 0);
            if (num < 1) {
                throw new ShopServer.Failure("400", "数量至少为1");
            }
            line.put("number", num);
            return ShopServer.ok(reply(server, server.rowsOf("carts", member)));
        });
        server.route(CART_PATH, "delGwc", call -> {
            JSONObject member = call.requireMember();
            List<String> ids = call.param("cartIds") == null ? new ArrayList<>() : ids(call.param("cartIds"));
            boolean all = "all".equals(call.param("clear"));
            server.table("carts").removeIf(row -> {
                JSONObject line = (JSONObject) row;
                return member.getString("id").equals(line.getString("memberId"))
                        && (all || ids.contains(line.getString("id")));
            });
            return ShopServer.ok(reply(server, server.rowsOf("carts", member)));
        });
        server.route(SHOPPING_PATH, "createOrder", call -> createOrder(server, call));
    }

    private static JSONObject createOrder(ShopServer server, ShopServer.Call call) throws ShopServer.Failure {
        JSONObject member = call.requireMember();
        String memberId = member.getString("id");
        List<JSONObject> lines = chosenLines(server, member, call.require("cartIds", "请选择商品"));
        JSONObject address = server.own("addresses", call.require("addressId", "请先选择收货地址"), member, "收货地址不存在");
        JSONObject invoice = null;
        if (call.param("invoiceId") != null) {
            invoice = server.own("invoices", call.param("invoiceId"), member, "发票抬头不存在");
        }
        JSONObject totals = totals(server, lines);
        double allRate = totals.getDoubleValue("allRate");
        JSONObject memberCoupon = chosenCoupon(server, memberId, call.param("discountList"));
        double couponsFee = 0;
        if (memberCoupon != null) {
            couponsFee = couponsFee(server, memberCoupon, allRate);
            totals.put("couponsFee", couponsFee);
            totals.put("totalAmount", round2(allRate + totals.getDoubleValue("deliveryFee")
                    - totals.getDoubleValue("promotionFee") - couponsFee));
        }

        JSONArray orderLines = new JSONArray();
        for (JSONObject line : lines) {
            JSONObject view = lineView(server, line);
            JSONObject orderLine = new JSONObject(true);
            orderLine.put("id", Integer.parseInt(server.newId()));
            for (String key : new String[]{"wareId", "specId", "wareName", "wareItem", "specValue", "unit",
                    "mainImgPath", "price", "number"}) {
                orderLine.put(key, view.get(key));
            }
            orderLine.put("subtotal", round2(view.getDoubleValue("price") * view.getIntValue("number")));
            orderLine.put("returnedNumber", 0);
            orderLine.put("notReturnedNumber", view.getIntValue("number"));
            orderLines.add(orderLine);
        }

        Date now = new Date();
        JSONObject order = new JSONObject(true);
        order.put("id", server.newId());
        order.put("orderNo", "O" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + server.newId());
        order.put("memberId", memberId);
        order.put("status", 7);
        order.put("isPay", 0);
        order.put("payTypeName", "");
        order.put("subTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        for (String key : new String[]{"totalAmount", "allRate", "taxFee", "couponsFee", "deliveryFee", "promotionFee"}) {
            order.put(key, totals.getDoubleValue(key));
        }
        order.put("remark", call.param("remark") == null ? "" : call.param("remark"));
        order.put("realName", address.getString("name"));
        order.put("mobile", address.getString("mobile"));
        order.put("address", fullAddress(address));
        if (invoice != null) {
            JSONObject snapshot = new JSONObject(true);
            snapshot.put("invoiceTitle", invoice.getString("invoiceTitle"));
            snapshot.put("unifiedCode", invoice.getString("unifiedCode"));
            order.put("invoice", snapshot);
        }
        if (memberCoupon != null) {
            order.put("couponsCode", memberCoupon.getString("couponsCode"));
            memberCoupon.put("status", "Y");
        }
        order.put("lines", orderLines);
        server.table("orders").add(order);
        server.table("carts").removeAll(lines);

        JSONObject form = new JSONObject(true);
        form.put("orderNo", order.getString("orderNo"));
        form.put("totalAmount", order.getDoubleValue("totalAmount"));
        form.put("status", 7);
        return ShopServer.ok(ShopServer.form(form));
    }


    private static JSONObject ownLine(ShopServer server, JSONObject member, String id) throws ShopServer.Failure {
        return server.own("carts", id, member, "购物车中没有这件商品");
    }

    /** The member's lines named by cartIds, the JSON text {"cartIds":[id, ...]}. */
    private static List<JSONObject> chosenLines(ShopServer server, JSONObject member, String cartIds)
            throws ShopServer.Failure {
        List<JSONObject> lines = new ArrayList<>();
        for (String id : ids(cartIds)) {
            lines.add(ownLine(server, member, id));
        }
        if (lines.isEmpty()) {
            throw new ShopServer.Failure("400", "请选择商品");
        }
        return lines;
    }

    private static List<String> ids(String cartIds) throws ShopServer.Failure {
        List<String> ids = new ArrayList<>();
        try {
            JSONArray array = JSON.parseObject(cartIds).getJSONArray("cartIds");
            if (array != null) {
                for (Object id : array) {
                    ids.add(String.valueOf(id));
                }
            }
        } catch (RuntimeException e) {
            throw new ShopServer.Failure("400", "商品参数有误");
        }
        return ids;
    }

    /** result {form: totals, list: [{form: shop, list: lines}]}, the lines grouped by shop. */
    private static JSONObject reply(ShopServer server, List<JSONObject> lines) {
        Map<String, JSONArray> byShop = new LinkedHashMap<>();
        for (JSONObject line : lines) {
            JSONObject view = lineView(server, line);
            byShop.computeIfAbsent(view.getString("shopId"), shop -> new JSONArray()).add(view);
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> entry : byShop.entrySet()) {
            JSONObject shop = server.find("shops", entry.getKey());
            JSONObject form = new JSONObject(true);
            form.put("companyName", shop == null ? "" : shop.getString("companyName"));
            form.put("shopAccounts", shop == null ? "" : shop.getString("shopAccounts"));
            JSONObject group = new JSONObject(true);
            group.put("form", form);
            group.put("list", entry.getValue());
            list.add(group);
        }
        JSONObject result = new JSONObject(true);
        result.put("form", totals(server, lines));
        result.put("list", list);
        return result;
    }

    /** A cart line as the app reads it: name, price, item code, image and shop from its goods and spec. */
    private static JSONObject lineView(ShopServer server, JSONObject line) {
        JSONObject goods = server.find("goods", line.getString("wareId"));
        JSONObject spec = null;
        if (goods != null && line.getString("specId") != null && goods.getJSONArray("specs") != null) {
            for (Object row : goods.getJSONArray("specs")) {
                if (line.getString("specId").equals(((JSONObject) row).getString("id"))) {
                    spec = (JSONObject) row;
                }
            }
        }
        JSONObject view = new JSONObject(true);
        view.put("id", line.getString("id"));
        view.put("wareId", line.getString("wareId"));
        view.put("specId", spec == null ? "" : spec.getString("id"));
        view.put("specValue", spec == null ? "" : spec.getString("specValue"));
        view.put("wareName", goods == null ? "" : goods.getString("wareName"));
        view.put("wareItem", spec != null ? spec.getString("wareItem") : goods == null ? "" : goods.getString("wareItems"));
        view.put("unit", goods == null ? "" : goods.getString("unit"));
        view.put("price", spec != null ? spec.getDoubleValue("price") : goods == null ? 0 : goods.getDoubleValue("price"));
        view.put("number", line.getIntValue("number"));
        view.put("mainImgPath", goods == null ? "" : goods.getString("mainImgPath"));
        view.put("shopId", goods == null ? "" : goods.getString("shopId"));
        return view;
    }

    /** The quote of lines: no freight, no promotion and no coupon yet. */
    private static JSONObject totals(ShopServer server, List<JSONObject> lines) {
        double allRate = 0;
        for (JSONObject line : lines) {
            JSONObject view = lineView(server, line);
            allRate += view.getDoubleValue("price") * view.getIntValue("number");
        }
        allRate = round2(allRate);
        JSONObject form = new JSONObject(true);
        form.put("allRate", allRate);
        form.put("taxFee", round2(allRate - allRate / (1 + TAX_RATE)));
        form.put("promotionFee", 0.0);
        form.put("deliveryFee", 0.0);
        form.put("couponsFee", 0.0);
        form.put("totalAmount", allRate);
        form.put("allNum", lines.size());
        return form;
    }

    /** The member coupon that discountList {"coupons":{"codes": code or [code]}} names, checked usable; or null. */
    private static JSONObject chosenCoupon(ShopServer server, String memberId, String discountList)
            throws ShopServer.Failure {
        Object codes;
        try {
            JSONObject coupons = discountList == null ? null : JSON.parseObject(discountList).getJSONObject("coupons");
            codes = coupons == null ? null : coupons.get("codes");
        } catch (RuntimeException e) {
            throw new ShopServer.Failure("400", "优惠参数有误");
        }
        if (codes instanceof JSONArray) {
            codes = ((JSONArray) codes).isEmpty() ? null : ((JSONArray) codes).get(0);
        }
        if (codes == null || String.valueOf(codes).isEmpty()) {
            return null;
        }
        for (Object row : server.table("memberCoupons")) {
            JSONObject coupon = (JSONObject) row;
            if (String.valueOf(codes).equals(coupon.getString("couponsCode")) && memberId.equals(coupon.getString("memberId"))) {
                JSONObject template = server.find("coupons", coupon.getString("couponId"));
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                if (!"N".equals(coupon.getString("status"))) {
                    throw new ShopServer.Failure("400", "优惠券已使用");
                }
                if (template == null || template.getString("endTime").compareTo(today) < 0
                        || template.getString("beginTime").compareTo(today) > 0) {
                    throw new ShopServer.Failure("400", "优惠券不在有效期内");
                }
                return coupon;
            }
        }
        throw new ShopServer.Failure("404", "优惠券不存在");
    }

    /** What the coupon takes off allRate once its moneyFrom is reached, as the coupon picker quoted it. */
    private static double couponsFee(ShopServer server, JSONObject memberCoupon, double allRate) throws ShopServer.Failure {
        JSONObject template = server.find("coupons", memberCoupon.getString("couponId"));
        if (allRate < template.getDoubleValue("moneyFrom")) {
            throw new ShopServer.Failure("400", "未达到优惠券的使用金额");
        }
        return CouponApi.couponsFee(template, BigDecimal.valueOf(allRate)).doubleValue();
    }

    private static String fullAddress(JSONObject address) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"province", "city", "district", "address"}) {
            if (address.getString(key) != null) {
                text.append(address.getString(key));
            }
        }
        return text.toString();
    }

    private static double round2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
