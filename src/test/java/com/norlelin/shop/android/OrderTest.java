/*
 * Robolectric tests of the order flows against the ShopServer's orders, payments and route table.
 * They cover the status tabs of OrderListActivity, cancelling and confirming receipt, order detail
 * and its picture viewer, QR-code payment with its polling, and a return of one line of a
 * completed order. Each test starts from the seeded orders named by the constants and checks both
 * the screens and the rows the server now holds. Polling is watched through PayCodeActivity's
 * mHandler: a pending message with what 3 means the next result query is scheduled. Routes can be
 * replaced per test to script the billing answer or to hold it back with latches.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.norlelin.shop.android.activity.BigImageActivity;
import com.norlelin.shop.android.activity.OrderDetailActivity;
import com.norlelin.shop.android.activity.OrderListActivity;
import com.norlelin.shop.android.activity.PayCodeActivity;
import com.norlelin.shop.android.activity.PayOnLineActivity;
import com.norlelin.shop.android.activity.PaySuccessActivity;
import com.norlelin.shop.android.activity.SelectShouHouTypeActivity;
import com.norlelin.shop.android.activity.TuiHuoActivity;
import com.norlelin.shop.android.httputil.HttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends ShopTestBase {
    /**
     * Order numbers of the seeded orders in the states the tests need: unpaid, awaiting receipt,
     * shipped and completed.
     */
    static final String UNPAID = "O202406070001", AWAITING = "O202406060001", SHIPPED = "O202406050001",
            COMPLETED = "O202406010001";

    @Test
    public void tabsListOrdersOfTheirStatusAndCancelOrConfirmMovesThem() {
        signIn();
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Row 0 lists the all tab's seven orders with their statuses in display order. The other
        // rows list tabs 1 to 4: unpaid, awaiting or shipped, completed, and cancelled.
        String[][] expected = {{"待付款", "待收货", "已发货", "已取消", "已退款", "待退款", "已完成"},
                {"待付款"}, {"待收货", "已发货"}, {"已完成"}, {"已取消"}};
        for (int tab = 0; tab < 5; tab++) {
            // The tab's fragment is found by its position argument even when the tab is not
            // selected.
            RecyclerView rv = tab(list, tab);
            waitUntil(() -> rv.getAdapter().getItemCount() > 0);
            assertEquals(List.of(expected[tab]), texts(rv, R.id.tv_status));
        }
        assertEquals("订单编号：" + UNPAID, texts(tab(list, 1), R.id.tv_order_num).get(0));
        assertEquals("共2种产品", texts(tab(list, 1), R.id.tv_goods_type_num).get(0));

        row(tab(list, 1), 0).itemView.findViewById(R.id.tv_qu_xiao).performClick();
        confirmDialog();
        waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling sets the stored status to 6, and confirming receipt below sets 3.
        assertEquals(6, order(UNPAID).getIntValue("status"));

        row(tab(list, 2), 0).itemView.findViewById(R.id.tv_que_ren).performClick();
        confirmDialog();
        waitUntil(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, order(AWAITING).getIntValue("status"));

        TabLayout tabs = list.findViewById(R.id.tab_goods);
        tabs.getTabAt(4).select();
        // After the cancel, the cancelled tab holds 1 + 1 = 2 orders, and after the receipt the
        // completed tab holds 2 as well. The unpaid tab is left with none.
        waitUntil(() -> tab(list, 4).getAdapter().getItemCount() == 2);
        tabs.getTabAt(3).select();
        waitUntil(() -> tab(list, 3).getAdapter().getItemCount() == 2);
        tabs.getTabAt(1).select();
        waitUntil(() -> tab(list, 1).getVisibility() == View.GONE);
        // With no rows the list is hidden, and the tv_empty two levels up, beside it, is shown
        // instead.
        assertEquals(View.VISIBLE, ((View) tab(list, 1).getParent().getParent()).findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void detailOpensFromTheListItsPictureOpensLargeAndAShippedOrderIsConfirmed() {
        signIn();
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView shipped = tab(list, 2);
        waitUntil(() -> shipped.getAdapter().getItemCount() == 2);
        // In the awaiting-or-shipped tab the shipped order is row 1. Its pictures sit in a nested
        // rv_pic list inside that row.
        RecyclerView pics = row(shipped, 1).itemView.findViewById(R.id.rv_pic);
        row(pics, 0).itemView.findViewById(R.id.iv_pic).performClick();
        Intent big = shadowOf(list).getNextStartedActivity();
        // The picture tap hands BigImageActivity the image path as "url". Building that activity
        // below checks that it starts with it.
        assertEquals("ware/5003.png", big.getStringExtra("url"));
        Robolectric.buildActivity(BigImageActivity.class, big).setup();

        row(shipped, 1).itemView.performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail loads after setup, so the status text is waited for before the other fields
        // are read.
        waitUntil(() -> text(detail, R.id.tv_order_status).equals("已发货"));
        assertEquals("订单号：" + SHIPPED, text(detail, R.id.tv_order_num));
        assertEquals("张三", text(detail, R.id.tv_name));
        assertEquals("￥499.0", text(detail, R.id.tv_shi_fu));
        assertEquals("充电式电钻", texts(detail.findViewById(R.id.rv_goods), R.id.tv_name).get(0));
        // A shipped order offers no pay button. tv_aaa confirms receipt, after which that button
        // hides and the after-sales button tv_shou_hou appears.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_pay).getVisibility());

        detail.findViewById(R.id.tv_aaa).performClick();
        confirmDialog();
        waitUntil(() -> text(detail, R.id.tv_order_status).equals("已完成"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_aaa).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_shou_hou).getVisibility());
    }

    @Test
    public void payingShowsTheQrCodeStaysUnpaidAndEndsInTheOrderList() throws Exception {
        signIn();
        PayCodeActivity code = openPayCode();
        // A BitmapDrawable in iv_code means the QR code was drawn as a bitmap.
        assertTrue(((ImageView) code.findViewById(R.id.iv_code)).getDrawable() instanceof BitmapDrawable);
        Handler handler = polling(code);
        for (int polls = 0; polls < 3; polls++) {
            // Each 5-second idle runs the query scheduled on the handler. The wait holds until its
            // answer has come back and scheduled the next one as message 3, three rounds in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            waitUntil(() -> handler.hasMessages(3));
        }
        // still unpaid after three answers; the user leaves the code
        code.findViewById(R.id.ll_back).performClick();
        assertTrue(code.isFinishing());
        assertEquals(OrderListActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        // Leaving the code screen changes nothing stored: the order keeps status 7 and the payment
        // row stays "WAIT".
        assertEquals(7, order(UNPAID).getIntValue("status"));
        assertEquals("WAIT", ((JSONObject) server.table("payments").get(0)).getString("status"));
    }

    @Test
    public void aFailedQueryIsAskedAgainAndAnAnswerAfterLeavingOpensNothing() throws Exception {
        signIn();
        PayCodeActivity code = openPayCode();
        Handler handler = polling(code);
        // A server is started and stopped only to obtain an address with nothing listening.
        // Pointing HttpUtil's server setting there makes the next query fail.
        ShopServer gone = ShopServer.start();
        String unreachable = gone.url();
        gone.stop();
        System.setProperty(HttpUtil.SERVER_SETTING, unreachable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A failed query still schedules the next one, and its toast starts with "网络异常".
        waitUntil(() -> handler.hasMessages(3));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络异常"));

        // the next answer, paid, arrives only after the user has left the code
        System.setProperty(HttpUtil.SERVER_SETTING, server.url());
        // asked opens when the query reaches the route. The route then blocks on left, so the paid
        // answer can only leave after the back tap.
        CountDownLatch asked = new CountDownLatch(1), left = new CountDownLatch(1);
        server.route("/to/pay/query", null, call -> {
            asked.countDown();
            try {
                left.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            JSONObject result = new JSONObject();
            result.put("paySuccess", true);
            return ShopServer.ok(result);
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(asked.await(10, TimeUnit.SECONDS));
        code.findViewById(R.id.ll_back).performClick();
        assertEquals(OrderListActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        left.countDown();
        // Fifty rounds of idling and short sleeps give the released answer time to return on its
        // own thread and post back to the main looper. Afterwards no activity has started and no
        // query is pending.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(20);
        }
        assertNull(shadowOf(code).getNextStartedActivity());
        assertFalse(handler.hasMessages(3));
    }

    @Test
    public void aPaidAnswerOfTheBillingServiceShowsPaySuccess() {
        signIn();
        // the billing service, here told by the test alone that the order has been paid
        server.route("/to/pay/query", null, call -> {
            // order() returns the object held in the table, so these puts change the order the
            // server serves afterwards. The detail screen then reads status 1 as "待收货".
            JSONObject order = order(call.param("orderNo"));
            order.put("status", 1);
            order.put("isPay", 1);
            order.put("payTypeName", call.param("payType"));
            JSONObject result = new JSONObject();
            result.put("paySuccess", true);
            return ShopServer.ok(result);
        });
        PayCodeActivity code = openPayCode();
        // One 5-second idle lets the first scheduled query run, and its paid answer finishes the
        // code screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(code::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class,
                shadowOf(code).getNextStartedActivity()).setup().get();
        assertEquals("订单编号：" + UNPAID, text(success, R.id.tv_order_num));
        // The payment way shown comes from the method chosen in openPayCode.
        assertEquals("支付方式：微信扫码支付", text(success, R.id.tv_pay_way));
        success.findViewById(R.id.tv_see_order).performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(success).getNextStartedActivity()).setup().get();
        waitUntil(() -> text(detail, R.id.tv_order_status).equals("待收货"));
    }

    @Test
    public void aReturnOfACompletedOrdersLineIsSubmittedAndTheOrderShowsIt() {
        signIn();
        // A completed order's detail shows the after-sales button once loaded, and it leads to the
        // per-line type picker.
        OrderDetailActivity detail = detail(COMPLETED);
        waitUntil(() -> detail.findViewById(R.id.tv_shou_hou).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_shou_hou).performClick();
        SelectShouHouTypeActivity types = Robolectric.buildActivity(SelectShouHouTypeActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView goods = types.findViewById(R.id.rv_list);
        assertEquals(List.of("ABS 安全帽", "双头呆扳手套装"), texts(goods, R.id.tv_name));
        row(goods, 0).itemView.findViewById(R.id.tv_tui_huo).performClick();
        Intent form = shadowOf(types).getNextStartedActivity();
        TuiHuoActivity tuiHuo = Robolectric.buildActivity(TuiHuoActivity.class, form).setup().get();
        waitUntil(() -> text(tuiHuo, R.id.tv_title).equals("ABS 安全帽"));
        // The first line was bought twice at ￥35.0 each, so the form opens at 2.0 and ￥70.0. One
        // tap on tv_jian lowers it to 1, which is ￥35.0.
        assertEquals("2.0", text(tuiHuo, R.id.tv_num));
        assertEquals("￥70.0", text(tuiHuo, R.id.tv_money_num));

        tuiHuo.findViewById(R.id.tv_commit).performClick();
        // Submitting checks the reason first, then the return way; each stops with its own toast.
        assertEquals("还未选择退货原因", ShadowToast.getTextOfLatestToast());
        tuiHuo.findViewById(R.id.tv_jian).performClick();
        assertEquals("￥35.0", text(tuiHuo, R.id.tv_money_num));
        pick(tuiHuo, R.id.ll_reason, 1);
        assertEquals("发错货", text(tuiHuo, R.id.tv_reason));
        tuiHuo.findViewById(R.id.tv_commit).performClick();
        assertEquals("还未选择返回方式", ShadowToast.getTextOfLatestToast());
        pick(tuiHuo, R.id.ll_back_way, 0);
        assertEquals("快递寄回", text(tuiHuo, R.id.tv_back_way));
        assertEquals("请在7天内寄回，运费自理", text(tuiHuo, R.id.tv_tips));

        // The permission is granted before the tap, so the upload tap goes on to start a
        // GET_CONTENT chooser for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tuiHuo.findViewById(R.id.iv_up_load).performClick();
        Uri photo = Uri.parse("content://media/external/images/1");
        // The content resolver is given bytes for the photo's uri, so the activity can read the
        // picked image once the result arrives.
        shadowOf(tuiHuo.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        Intent chooser = shadowOf(tuiHuo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // Delivering the chosen uri as the chooser's result adds one picture to rv_pics.
        shadowOf(tuiHuo).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        waitUntil(() -> ((RecyclerView) tuiHuo.findViewById(R.id.rv_pics)).getAdapter().getItemCount() == 1);

        tuiHuo.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = order(COMPLETED);
        // The submit moves the order to status 4 and records 1.0 returned on the first line, along
        // with the chosen reason. The detail then shows "待退款".
        assertEquals(4, order.getIntValue("status"));
        assertEquals(1.0, order.getJSONArray("lines").getJSONObject(0).getDoubleValue("returnedNumber"), 0);
        assertEquals("发错货", order.getJSONArray("returns").getJSONObject(0).getString("reason"));
        OrderDetailActivity after = detail(COMPLETED);
        waitUntil(() -> text(after, R.id.tv_order_status).equals("待退款"));

        // the order is no longer completed: a second return is refused by the server
        TuiHuoActivity again = Robolectric.buildActivity(TuiHuoActivity.class, form).setup().get();
        waitUntil(() -> text(again, R.id.tv_num).equals("1.0"));
        pick(again, R.id.ll_reason, 0);
        pick(again, R.id.ll_back_way, 1);
        again.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> "当前订单状态不能申请退货".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The pay code's handler, which holds the next result query. */
    private static Handler polling(PayCodeActivity code) throws ReflectiveOperationException {
        // mHandler is private, so reflection is used to see whether the next result query (what 3)
        // is pending.
        Field field = PayCodeActivity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        return (Handler) field.get(code);
    }

    /** Opens the unpaid order's detail, pays it, chooses the first pay method and opens the pay code. */
    private PayCodeActivity openPayCode() {
        // The unpaid order's detail shows tv_pay once loaded. Its amount, ￥190.5, is carried on to
        // PayOnLineActivity.
        OrderDetailActivity detail = detail(UNPAID);
        waitUntil(() -> detail.findViewById(R.id.tv_pay).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_pay).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayOnLineActivity.class.getName(), intent.getComponent().getClassName());
        PayOnLineActivity pay = Robolectric.buildActivity(PayOnLineActivity.class, intent).setup().get();
        assertEquals("￥190.5", text(pay, R.id.tv_money));
        RecyclerView methods = pay.findViewById(R.id.rv_pay_method);
        waitUntil(() -> methods.getAdapter().getItemCount() == 2);
        // Paying before choosing a method is refused with a toast and leaves the screen open.
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("微信扫码支付", "支付宝扫码支付"), texts(methods, R.id.tv_name));
        // Choosing the first method, then paying, finishes this screen and starts the code screen
        // with the "which" extra checked below.
        row(methods, 0).itemView.findViewById(R.id.ll_out).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        waitUntil(pay::isFinishing);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals("wxqrcod", next.getStringExtra("which"));
        return Robolectric.buildActivity(PayCodeActivity.class, next).setup().get();
    }

    private OrderDetailActivity detail(String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        // The order number travels as "orderNumber", which the detail uses to load that order.
        return Robolectric.buildActivity(OrderDetailActivity.class, intent.putExtra("orderNumber", orderNo)).setup().get();
    }

    /** Opens the dialog behind the view opener and taps its row. */
    private static void pick(Activity activity, int opener, int row) {
        activity.findViewById(opener).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The choice dialog lists its rows in rv_reason, and a tap on a row's name selects it.
        // Idling afterwards lets the dialog's close and the text update run.
        row(dialog.findViewById(R.id.rv_reason), row).itemView.findViewById(R.id.tv_reason_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject order(String orderNo) {
        // This is a linear search over the live orders table by orderNo; an unknown number fails
        // the test.
        for (Object row : server.table("orders")) {
            if (orderNo.equals(((JSONObject) row).getString("orderNo"))) {
                return (JSONObject) row;
            }
        }
        throw new AssertionError(orderNo);
    }

    private static RecyclerView tab(OrderListActivity list, int position) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            // Only fragments with arguments can be tabs. The position is compared as a string
            // because that is how the argument is stored.
            if (fragment.getArguments() != null && (position + "").equals(fragment.getArguments().getString("position"))) {
                return fragment.getView().findViewById(R.id.rv_order);
            }
        }
        throw new AssertionError(position);
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Laying the list out 8000 pixels tall gives every row of these short lists a holder. The
        // assertNotNull turns a row that was still not laid out into a clear failure.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder;
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        // The list is laid out again for every row, so rows below the first screen are read too.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(rv, i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
