/*
 * Runs the checkout flow end to end under Robolectric against the test server's tables. Cart rows,
 * addresses and invoices are added to those tables, and the cart is settled to start the
 * order-confirm screen. The address, invoice and coupon pickers run as their own activities, and
 * their results are fed back to that screen. The placed order is then checked in the orders table
 * and on the unpaid tab of the order list. The waiting helpers repeatedly idle the main looper and
 * sleep briefly, so replies posted to it from other threads get time to arrive.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.activity.EnsureOrderActivity;
import com.norlelin.shop.android.activity.GoodsListActivity;
import com.norlelin.shop.android.activity.OrderListActivity;
import com.norlelin.shop.android.activity.PayOnLineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends ShopTestBase {

    /**
     * Adds one address row for member M1001 to the addresses table. A defAddress of "Y" marks it
     * as the default, and the street is built from id so each row differs; for example, a1 gives
     * 文三路a1号.
     */
    private void address(String id, String name, String defAddress) {
        JSONObject row = new JSONObject();
        row.put("id", id);
        row.put("memberId", "M1001");
        row.put("name", name);
        row.put("mobile", "13900000000");
        row.put("province", "浙江省");
        row.put("city", "杭州市");
        row.put("district", "西湖区");
        row.put("address", "文三路" + id + "号");
        row.put("defAddress", defAddress);
        row.put("defInvoiceAddress", "N");
        server.table("addresses").add(row);
    }

    /** Signs in, selects the whole cart and settles it: the confirm screen, started as the cart starts it. */
    private static ActivityController<EnsureOrderActivity> settle(int rows) {
        View page = CartTest.openCart(rows);
        page.findViewById(R.id.ll_select_all).performClick();
        page.findViewById(R.id.ll_to_pay).performClick();
        // The cart only records the start of the confirm screen and does not run it. So the
        // recorded intent, with whatever extras the cart put on it, is used to build and set up a
        // real controller.
        Intent intent = shadowOf((Activity) page.getContext()).getNextStartedActivity();
        return Robolectric.buildActivity(EnsureOrderActivity.class, intent).setup();
    }

    /** Opens the picker that view starts, lets pick choose in it, and hands its result back to the screen. */
    private static void pick(ActivityController<EnsureOrderActivity> screen, int view, Consumer<Activity> pick) {
        // The click starts the picker for a result. The recorded request intent names the picker
        // class, which is loaded by name so that any picker activity can be driven the same way.
        screen.get().findViewById(view).performClick();
        Intent started = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The screen is paused while the picker runs, as it would be when another activity covers
        // it, and it is resumed once the result is delivered.
        screen.pause();
        Activity picker;
        try {
            picker = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        pick.accept(picker);
        // A completed pick must finish the picker. If it does not, the test fails here instead of
        // delivering a missing result.
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        // Passing the original request intent lets Robolectric match the request code, so the
        // screen's onActivityResult sees the same request it made.
        shadowOf(screen.get()).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        screen.resume();
        // Gives any requests that the screen makes on the result or on resume time to answer
        // before callers read its fields.
        settleReplies();
    }

    /** Taps row position of the list rvId once it has rows. */
    private static void tapRow(Activity activity, int rvId, int position) {
        RecyclerView rv = activity.findViewById(rvId);
        // Tries at most 500 rounds, each moving the looper clock 20 ms and sleeping 10 ms, which
        // is about 10 s of looper time. It stops as soon as the adapter holds more than position
        // rows; if it never does, the row lookup below fails instead.
        for (int i = 0; i < 500 && rv.getAdapter().getItemCount() <= position; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
        CartTest.row(rv, position).performClick();
    }

    private static void settleReplies() {
        // Thirty rounds of idle plus a 10 ms sleep give replies about 300 ms of real time. The
        // looper clock is not advanced here, so messages due later stay queued.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The TextView under view whose text starts with prefix. */
    private static TextView find(View view, String prefix) {
        // Searches depth-first, children in index order, and returns the first match. The result
        // is null when no TextView under view starts with prefix.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of the order screen's 待付款 tab. */
    private static RecyclerView unpaidTab(OrderListActivity orders) {
        // Each order tab is a fragment that receives its index as the string argument "position",
        // and "1" is the unpaid tab. Its view must already exist, so the activity has to be set up
        // first.
        for (Fragment tab : orders.getSupportFragmentManager().getFragments()) {
            if ("1".equals(tab.getArguments().getString("position"))) {
                return tab.getView().findViewById(R.id.rv_order);
            }
        }
        throw new AssertionError("no 待付款 tab");
    }

    @Test
    public void settledLinesBecomeAnOrderAwaitingPaymentWithPickedAddressInvoiceAndCoupon() {
        CartTest.cartRow(this, "c1", "5001", "9002", 2); // 129 x 2
        CartTest.cartRow(this, "c2", "5005", null, 2);   // 35 x 2, the other shop
        address("a1", "张三", "Y");
        address("a2", "李四", "N");
        JSONObject invoice = new JSONObject();
        invoice.put("id", "i1");
        invoice.put("memberId", "M1001");
        invoice.put("invoiceTitle", "某某科技有限公司");
        invoice.put("unifiedCode", "91330100MA0001");
        server.table("invoices").add(invoice);

        // Settling opens the confirm screen for both cart lines.
        ActivityController<EnsureOrderActivity> screen = settle(4);
        EnsureOrderActivity ensure = screen.get();
        // 328.00 is 129 × 2 + 35 × 2 = 258 + 70. Both the total and the default address (张三,
        // defAddress Y) must be shown before the other fields are read.
        waitUntil(() -> "328.00".equals(text(ensure, R.id.tv_total_money)) && "张三".equals(text(ensure, R.id.tv_name)));
        assertEquals("37.73", text(ensure, R.id.tv_shui_feie));
        assertEquals("数量：2", text(ensure, R.id.tv_num_boottom));

        // Clicking the goods strip's count label starts the full line list. That start is only
        // recorded, so the list is built from the recorded intent.
        find(ensure.findViewById(R.id.ll_goods_base), "共1件商品").performClick();
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class,
                shadowOf(ensure).getNextStartedActivity()).setup().get();
        RecyclerView rv = goods.findViewById(R.id.rv_goods);
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("×2", CartTest.text(CartTest.row(rv, 1), R.id.tv_number));

        // Row 1 of the address list must switch the recipient to 李四, the non-default address.
        pick(screen, R.id.ll_address, list -> tapRow(list, R.id.rv_address, 1));
        assertEquals("李四", text(ensure, R.id.tv_name));
        pick(screen, R.id.ll_fa_piao_xin_xi, list -> tapRow(list, R.id.rv_invoice, 0));
        assertEquals("某某科技有限公司", text(ensure, R.id.tv_fa_piao_xin_xi));
        // The coupon picker needs a row tap and then confirm before it finishes with a result.
        pick(screen, R.id.ll_tv_you_hui_jin, list -> {
            tapRow(list, R.id.rv_card, 0);
            list.findViewById(R.id.tv_confirm).performClick();
        });
        assertEquals("-￥30.00", text(ensure, R.id.tv_you_hui_jin_e));
        // 298.00 = 328.00 − 30.00, the total after the coupon's discount.
        assertEquals("￥298.00", text(ensure, R.id.tv_total_money));

        ((EditText) ensure.findViewById(R.id.et_bei_zhu)).setText("工作日送货");
        // Submitting must finish the confirm screen and start payment, passing the new order's
        // number and the discounted amount.
        ensure.findViewById(R.id.ll_que_ren).performClick();
        waitUntil(ensure::isFinishing);
        Intent pay = shadowOf(ensure).getNextStartedActivity();
        assertEquals(PayOnLineActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("298.00", pay.getStringExtra("amount"));
        // The newest order is the last row in the orders table.
        JSONObject order = server.table("orders").getJSONObject(server.table("orders").size() - 1);
        assertEquals(order.getString("orderNo"), pay.getStringExtra("orderNo"));
        assertEquals(7, order.getIntValue("status"));
        assertEquals("李四", order.getString("realName"));
        assertEquals("某某科技有限公司", order.getJSONObject("invoice").getString("invoiceTitle"));
        assertEquals(298.0, order.getDoubleValue("totalAmount"), 0.001);
        assertEquals("工作日送货", order.getString("remark"));
        assertEquals(2, order.getJSONArray("lines").size());
        // Both settled lines were ordered, so the cart table ends up empty.
        assertTrue(server.table("carts").isEmpty());
        assertEquals("CP0001", order.getString("couponsCode"));
        assertEquals("Y", server.table("memberCoupons").getJSONObject(0).getString("status")); // CP0001, 满300减30

        // A freshly opened order list must show the new order in the first row of its unpaid tab.
        RecyclerView unpaid = unpaidTab(Robolectric.buildActivity(OrderListActivity.class).setup().get());
        waitUntil(() -> unpaid.getAdapter().getItemCount() > 0);
        assertEquals("订单编号：" + order.getString("orderNo"), CartTest.text(CartTest.row(unpaid, 0), R.id.tv_order_num));
    }

    @Test
    public void noAddressAndAVanishedLineAreRefused() {
        // One line of goods 5002 at 12.50 × 1, with no address rows present.
        CartTest.cartRow(this, "c1", "5002", null, 1);
        ActivityController<EnsureOrderActivity> screen = settle(2);
        EnsureOrderActivity ensure = screen.get();
        waitUntil(() -> "请添加收货地址".equals(text(ensure, R.id.tv_address)) && "12.50".equals(text(ensure, R.id.tv_total_money)));
        ensure.findViewById(R.id.ll_que_ren).performClick();
        // Without an address, the confirm click is refused with this toast.
        assertEquals("请先选择收获地址", ShadowToast.getTextOfLatestToast());

        address("a1", "张三", "Y");
        // Pausing and resuming must make the screen show a1, which now exists.
        screen.pause().resume();
        waitUntil(() -> "张三".equals(text(ensure, R.id.tv_name)));
        server.table("carts").clear(); // ordered meanwhile on another device
        // The order count is recorded so the test can check that the refused submit added none.
        int orders = server.table("orders").size();
        ensure.findViewById(R.id.ll_que_ren).performClick();
        // The lines are gone from the cart, so the submit is refused, the screen stays open, and
        // no order is stored.
        waitUntil(() -> "购物车中没有这件商品".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ensure.isFinishing());
        assertEquals(orders, server.table("orders").size());
    }
}
