package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Orders, payment and returns: the member's order list per status, one order, cancel, confirm receipt, the
 * return detail of an order line and a return request; the pay methods, the pay code and the billing
 * service's payment query. Order status: 7 awaiting payment, 1 awaiting receipt, 2 shipped, 3 completed,
 * 4 refund pending, 5 refunded, 6 cancelled.
 */
class OrderApi {
    static final String PATH = "/shop/app/v1/orderManage.htm";
    static final String SHOPPING = "/shop/app/v1/shopping.htm";
    private static final List<String> REASONS = Arrays.asList("质量问题", "发错货", "商品与描述不符", "不想要了", "其他");
    private static final String[][] BACK_MODES = {
            {"快递寄回", "请在7天内寄回，运费自理"},
            {"上门取件", "快递员将上门取件，请保持电话畅通"}};

    static void register(ShopServer server) {
        server.route(PATH, "orderList", call -> {
            JSONObject member = call.requireMember();
            String status = call.param("status");
            List<Object> orders = new ArrayList<>();
            for (JSONObject order : server.rowsOf("orders", member)) {
                int s = order.getIntValue("status");
                // the tab "awaiting receipt" (status 1) also lists shipped orders (2)
                if (status == null || String.valueOf(s).equals(status) || ("1".equals(status) && s == 2)) {
                    JSONObject item = new JSONObject(true);
                    JSONObject form = new JSONObject(true);
                    form.put("orderNo", order.getString("orderNo"));
                    form.put("totalAmount", order.getDoubleValue("totalAmount"));
                    form.put("status", s);
                    form.put("isPay", order.getIntValue("isPay"));
                    form.put("isPayName", statusName(s));
                    form.put("payTypeName", text(order.getString("payTypeName")));
                    form.put("subTime", order.getString("subTime"));
                    item.put("form", form);
                    item.put("list", lines(order));
                    orders.add(item);
                }
            }
            orders.sort((a, b) -> ((JSONObject) b).getJSONObject("form").getString("subTime")
                    .compareTo(((JSONObject) a).getJSONObject("form").getString("subTime")));
            return ShopServer.ok(ShopServer.page(orders, call));
        });

        server.route(PATH, "orderDetail", call -> {
            JSONObject order = order(server, call);
            int s = order.getIntValue("status");
            JSONObject form = new JSONObject(true);
            form.put("orderNo", order.getString("orderNo"));
            form.put("subTime", order.getString("subTime"));
            form.put("status", s);
            form.put("isPay", order.getIntValue("isPay"));
            form.put("isPayName", statusName(s));
            form.put("payTypeName", text(order.getString("payTypeName")));
            form.put("realName", order.getString("realName"));
            form.put("mobile", order.getString("mobile"));
            form.put("address", order.getString("address"));
            form.put("remark", text(order.getString("remark")));
            for (String fee : new String[]{"allRate", "taxFee", "couponsFee", "deliveryFee", "promotionFee", "totalAmount"}) {
                form.put(fee, order.getDoubleValue(fee));
            }
            JSONObject result = ShopServer.form(form);
            result.put("invoiceApplyForm", order.getJSONObject("invoice"));
            result.put("list", lines(order));
            return ShopServer.ok(result);
        });

        server.route(PATH, "cancelOrder", call -> {
            JSONObject order = order(server, call);
            if (order.getIntValue("status") != 7) {
                throw new ShopServer.Failure("400", "当前订单状态不能取消");
            }
            order.put("status", 6);
            order.put("isPay", 0);
            // the coupon the order used can be used again
            String code = order.getString("couponsCode");
            for (Object row : server.table("memberCoupons")) {
                JSONObject coupon = (JSONObject) row;
                if (code != null && code.equals(coupon.getString("couponsCode"))
                        && order.getString("memberId").equals(coupon.getString("memberId"))) {
                    coupon.put("status", "N");
                }
            }
            return done("取消成功");
        });

        server.route(PATH, "confirmDelivery", call -> {
            JSONObject order = order(server, call);
            int s = order.getIntValue("status");
            if (s == 1 || s == 2) {
                order.put("status", 3);
                order.put("isPay", 0);
            } else if (s != 3) {
                throw new ShopServer.Failure("400", "当前订单状态不能确认收货");
            }
            return done("收货成功");
        });

        server.route(PATH, "returned", call -> {
            JSONObject order = order(server, call);
            JSONObject line = line(order, call);
            double price = line.getDoubleValue("price");
            double notReturned = notReturned(line);
            JSONObject result = new JSONObject(true);
            result.put("id", line.getIntValue("id"));
            result.put("orderNo", order.getString("orderNo"));
            for (String key : new String[]{"wareId", "specId", "specValue", "wareName", "wareItem", "mainImgPath", "unit"}) {
                result.put(key, text(line.getString(key)));
            }
            result.put("price", price);
            result.put("number", line.getIntValue("number"));
            result.put("returnedNumber", line.getDoubleValue("returnedNumber"));
            result.put("notReturnedNumber", notReturned);
            result.put("notReturnedTotal", round2(notReturned * price));
            result.put("subtotal", line.getDoubleValue("subtotal"));
            result.put("allRate", line.getDoubleValue("subtotal"));
            result.put("reasonArray", new JSONArray(new ArrayList<>(REASONS)));
            JSONArray modes = new JSONArray();
            for (String[] mode : BACK_MODES) {
                JSONObject item = new JSONObject(true);
                item.put("name", mode[0]);
                item.put("tips", mode[1]);
                modes.add(item);
            }
            result.put("backMode", modes);
            return ShopServer.ok(result);
        });

        server.route(PATH, "submitReturned", call -> {
            JSONObject order = order(server, call);
            JSONObject line = line(order, call);
            if (order.getIntValue("status") != 3) {
                throw new ShopServer.Failure("400", "当前订单状态不能申请退货");
            }
            double num;
            try {
                num = Double.parseDouble(call.require("num", "请选择退货数量"));
            } catch (NumberFormatException e) {
                throw new ShopServer.Failure("400", "退货数量不正确");
            }
            String reason = call.require("reason", "请选择退货原因");
            String model = call.require("model", "请选择返回方式");
            if (num <= 0 || num > notReturned(line)) {
                throw new ShopServer.Failure("400", "退货数量超过可退数量");
            }
            if (!REASONS.contains(reason)) {
                throw new ShopServer.Failure("400", "退货原因不正确");
            }
            if (Arrays.stream(BACK_MODES).noneMatch(mode -> mode[0].equals(model))) {
                throw new ShopServer.Failure("400", "返回方式不正确");
            }
            line.put("returnedNumber", line.getDoubleValue("returnedNumber") + num);
            line.put("notReturnedNumber", notReturned(line));
            JSONObject request = new JSONObject(true);
            request.put("id", server.newId());
            request.put("lineId", line.getIntValue("id"));
            request.put("num", num);
            request.put("reason", reason);
            request.put("model", model);
            request.put("time", now());
            JSONArray returns = order.getJSONArray("returns");
            if (returns == null) {
                returns = new JSONArray();
                order.put("returns", returns);
            }
            returns.add(request);
            order.put("status", 4);
            return done("提交成功");
        });

        server.route(SHOPPING, "getPayMethodList", call -> {
            call.requireMember();
            if (call.param("orderNo") != null) {
                order(server, call);
            }
            JSONObject result = new JSONObject(true);
            result.put("list", new JSONArray(new ArrayList<>(server.table("payMethods"))));
            return ShopServer.ok(result);
        });

        // The billing service: a pay code for an order awaiting payment.
        server.route("/to/pay", null, call -> {
            JSONObject order = order(server, call);
            String payType = call.require("payType", "请选择支付方式");
            if (order.getIntValue("status") != 7) {
                throw new ShopServer.Failure("400", "当前订单状态不能支付");
            }
            boolean known = false;
            for (Object row : server.table("payMethods")) {
                known |= payType.equals(((JSONObject) row).getString("payType"));
            }
            if (!known) {
                throw new ShopServer.Failure("400", "不支持的支付方式");
            }
            JSONObject payment = new JSONObject(true);
            payment.put("id", server.newId());
            payment.put("orderNo", order.getString("orderNo"));
            payment.put("memberId", order.getString("memberId"));
            payment.put("payType", payType);
            payment.put("amount", order.getDoubleValue("totalAmount"));
            payment.put("status", "WAIT");
            payment.put("createTime", now());
            server.table("payments").add(payment);
            JSONObject result = new JSONObject(true);
            // wxqrcod: the content of the QR code; aliqrcod: a page with the code
            result.put("data", "wxqrcod".equals(payType)
                    ? "weixin://wxpay/bizpayurl?pr=" + payment.getString("id")
                    : server.url() + "/to/pay/page?payId=" + payment.getString("id"));
            return ShopServer.ok(result);
        });

        server.route("/to/pay/page", null, call -> {
            JSONObject payment = server.find("payments", call.param("payId"));
            if (payment == null) {
                throw new ShopServer.Failure("404", "没有这笔支付");
            }
            return "<html><body><h3>扫码支付</h3><p>订单号：" + payment.getString("orderNo") + "</p><p>金额：￥"
                    + payment.getString("amount") + "</p></body></html>";
        });

        // The billing service's answer: the stand-in never sees a payment, so every order is unpaid.
        server.route("/to/pay/query", null, call -> {
            String orderNo = call.require("orderNo", "缺少订单号");
            JSONObject payment = null;
            for (Object row : server.table("payments")) {
                if (orderNo.equals(((JSONObject) row).getString("orderNo"))) {
                    payment = (JSONObject) row;
                }
            }
            if (payment == null) {
                throw new ShopServer.Failure("404", "没有这笔支付");
            }
            JSONObject result = new JSONObject(true);
            result.put("orderNo", orderNo);
            result.put("payType", payment.getString("payType"));
            result.put("paySuccess", false);
            return ShopServer.ok(result);
        });
    }

    static String statusName(int status) {
        switch (status) {
            case 7: return "待付款";
            case 1: return "待收货";
            case 2: return "已发货";
            case 3: return "已完成";
            case 4: return "待退款";
            case 5: return "已退款";
            case 6: return "已取消";
            default: return "";
        }
    }


    /** The signed-in member's order named by orderNo. */
    private static JSONObject order(ShopServer server, ShopServer.Call call) throws ShopServer.Failure {
        JSONObject member = call.requireMember();
        String orderNo = call.require("orderNo", "缺少订单号");
        for (JSONObject order : server.rowsOf("orders", member)) {
            if (orderNo.equals(order.getString("orderNo"))) {
                return order;
            }
        }
        throw new ShopServer.Failure("404", "订单不存在");
    }

    /** The order's line of wareId and specId (no spec matches a line without one). */
    private static JSONObject line(JSONObject order, ShopServer.Call call) throws ShopServer.Failure {
        String wareId = call.require("wareId", "缺少商品");
        String specId = call.param("specId");
        for (Object row : order.getJSONArray("lines")) {
            JSONObject line = (JSONObject) row;
            String lineSpec = line.getString("specId");
            if (wareId.equals(line.getString("wareId"))
                    && Objects.equals(specId, lineSpec == null || lineSpec.isEmpty() ? null : lineSpec)) {
                return line;
            }
        }
        throw new ShopServer.Failure("404", "订单中没有这件商品");
    }

    /** The order's lines as the app reads them, each with its order number. */
    private static JSONArray lines(JSONObject order) {
        JSONArray lines = new JSONArray();
        for (Object row : order.getJSONArray("lines")) {
            JSONObject line = new JSONObject(true);
            line.putAll((JSONObject) row);
            line.put("orderNo", order.getString("orderNo"));
            line.put("returnedNumber", line.getDoubleValue("returnedNumber"));
            line.put("notReturnedNumber", notReturned(line));
            lines.add(line);
        }
        return lines;
    }

    private static double notReturned(JSONObject line) {
        return line.getIntValue("number") - line.getDoubleValue("returnedNumber");
    }

    private static JSONObject done(String message) {
        JSONObject reply = ShopServer.ok(null);
        reply.put("message", message);
        return reply;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
