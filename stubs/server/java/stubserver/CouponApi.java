package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Coupons: the coupon centre (templates in "coupons"), the member's coupons ("memberCoupons":
 * couponsCode, memberId, couponId, status N unused / Y used / X expired), the count of usable ones,
 * and the coupons that apply to chosen cart lines, with the order totals recomputed.
 */
class CouponApi {
    static final String PATH = "/shop/app/v1/couponsSearch.htm";
    private static final String[] TEMPLATE_FIELDS = {"cpnsType", "name", "beginTime", "endTime", "ruleType",
            "discount", "moneyFrom"};

    static void register(ShopServer server) {
        server.route(PATH, "getAvailableCouponsList", call -> {
            JSONObject member = call.member();
            List<Object> list = new ArrayList<>();
            for (Object row : server.table("coupons")) {
                JSONObject coupon = (JSONObject) row;
                if (!expired(coupon) && (member == null || claimed(server, member, coupon) == null)) {
                    list.add(coupon);
                }
            }
            return ShopServer.ok(ShopServer.page(list, call));
        });

        server.route(PATH, "addMyCoupons", call -> {
            JSONObject member = call.requireMember();
            JSONObject coupon = server.find("coupons", call.require("cpnsId", "请选择优惠券"));
            if (coupon == null) {
                throw new ShopServer.Failure("404", "优惠券不存在");
            }
            if (expired(coupon)) {
                throw new ShopServer.Failure("400", "优惠券已过期");
            }
            if (claimed(server, member, coupon) != null) {
                throw new ShopServer.Failure("400", "您已领取过该优惠券");
            }
            JSONObject mine = new JSONObject(true);
            mine.put("couponsCode", "CP" + server.newId());
            mine.put("memberId", member.getString("id"));
            mine.put("couponId", coupon.getString("id"));
            mine.put("status", "N");
            server.table("memberCoupons").add(mine);
            return ShopServer.ok(ShopServer.form(mine));
        });

        // My coupons, one tab at a time: status N / Y / X, or all without it.
        server.route(PATH, "getMyCouponsList", call -> {
            JSONObject member = call.requireMember();
            String status = call.param("status");
            List<Object> list = new ArrayList<>();
            for (JSONObject mine : server.rowsOf("memberCoupons", member)) {
                JSONObject reply = reply(server, mine);
                if (status == null || status.equals(reply.getString("status"))) {
                    // The list prints discount as it comes, followed by 元 or 折: a rate of 0.85 goes as 8.5.
                    if ("4".equals(reply.getString("ruleType"))) {
                        BigDecimal zhe = reply.getBigDecimal("discount").movePointRight(1).stripTrailingZeros();
                        reply.put("discount", zhe.scale() < 0 ? zhe.setScale(0) : zhe);
                    }
                    list.add(reply);
                }
            }
            return ShopServer.ok(ShopServer.page(list, call));
        });

        // Signed out or unknown token: 0, so that the mine page shows no error.
        server.route(PATH, "getCouponsCount", call -> {
            JSONObject member = call.member();
            int count = 0;
            if (member != null) {
                for (JSONObject mine : server.rowsOf("memberCoupons", member)) {
                    if ("N".equals(status(server, mine))) {
                        count++;
                    }
                }
            }
            JSONObject form = new JSONObject(true);
            form.put("count", count);
            return ShopServer.ok(ShopServer.form(form));
        });

        server.route(PATH, "getCanUseCouponsList", call -> {
            JSONObject member = call.requireMember();
            BigDecimal allRate = allRate(server, member, call.param("cartIds"));
            List<Object> list = new ArrayList<>();
            for (JSONObject mine : server.rowsOf("memberCoupons", member)) {
                JSONObject reply = reply(server, mine);
                if (!"N".equals(reply.getString("status")) || !started(reply)) {
                    continue;
                }
                if (reply.getBigDecimal("moneyFrom").compareTo(allRate) > 0) {
                    continue;
                }
                BigDecimal couponsFee = couponsFee(reply, allRate);
                reply.put("allRate", allRate);
                reply.put("couponsFee", couponsFee);
                reply.put("totalAmount", allRate.subtract(couponsFee));
                list.add(reply);
            }
            return ShopServer.ok(ShopServer.page(list, call));
        });
    }

    /** What coupon (a template or a member's coupon with its template's fields) takes off allRate. */
    static BigDecimal couponsFee(JSONObject coupon, BigDecimal allRate) {
        BigDecimal discount = coupon.getBigDecimal("discount");
        BigDecimal fee = "4".equals(coupon.getString("ruleType"))
                ? allRate.multiply(BigDecimal.ONE.subtract(discount))
                : discount.min(allRate);
        return fee.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * The goods amount of the member's cart lines named in cartIds ({"cartIds":[...]}): price (the spec's,
     * else the goods') times number.
     */
    static BigDecimal allRate(ShopServer server, JSONObject member, String cartIds) throws ShopServer.Failure {
        JSONArray ids;
        try {
            JSONObject parsed = cartIds == null ? null : JSON.parseObject(cartIds);
            ids = parsed == null ? null : parsed.getJSONArray("cartIds");
        } catch (JSONException e) {
            ids = null;
        }
        if (ids == null || ids.isEmpty()) {
            throw new ShopServer.Failure("400", "请选择商品");
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (Object id : ids) {
            JSONObject line = server.own("carts", String.valueOf(id), member, "购物车中没有该商品");
            sum = sum.add(price(server, line).multiply(BigDecimal.valueOf(line.getIntValue("number"))));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal price(ShopServer server, JSONObject line) throws ShopServer.Failure {
        JSONObject goods = server.find("goods", line.getString("wareId"));
        if (goods == null) {
            throw new ShopServer.Failure("404", "商品不存在");
        }
        JSONArray specs = goods.getJSONArray("specs");
        String specId = line.getString("specId");
        if (specId != null && specs != null) {
            for (Object spec : specs) {
                if (specId.equals(((JSONObject) spec).getString("id"))) {
                    return ((JSONObject) spec).getBigDecimal("price");
                }
            }
        }
        return goods.getBigDecimal("price");
    }


    private static JSONObject claimed(ShopServer server, JSONObject member, JSONObject coupon) {
        for (JSONObject mine : server.rowsOf("memberCoupons", member)) {
            if (coupon.getString("id").equals(mine.getString("couponId"))) {
                return mine;
            }
        }
        return null;
    }

    private static boolean expired(JSONObject coupon) {
        return coupon.getString("endTime").compareTo(LocalDate.now().toString()) < 0;
    }

    private static boolean started(JSONObject coupon) {
        return coupon.getString("beginTime").compareTo(LocalDate.now().toString()) <= 0;
    }

    /** The member coupon's status as shown: an unused one whose time has passed reads as expired, "X". */
    private static String status(ShopServer server, JSONObject mine) {
        JSONObject coupon = server.find("coupons", mine.getString("couponId"));
        String status = mine.getString("status");
        return "N".equals(status) && (coupon == null || expired(coupon)) ? "X" : status;
    }

    /** A member coupon as the lists show it: its code and status with its template's fields. */
    private static JSONObject reply(ShopServer server, JSONObject mine) {
        JSONObject coupon = server.find("coupons", mine.getString("couponId"));
        JSONObject reply = new JSONObject(true);
        reply.put("id", mine.getString("couponsCode"));
        reply.put("couponsCode", mine.getString("couponsCode"));
        for (String field : TEMPLATE_FIELDS) {
            reply.put(field, coupon == null ? null : coupon.get(field));
        }
        reply.put("status", status(server, mine));
        return reply;
    }
}
