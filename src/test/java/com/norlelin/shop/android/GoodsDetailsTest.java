/*
 * Tests the goods page under Robolectric. It covers the fields and description, the
 * spec-and-quantity dialog that adds cart lines or buys at once, sharing, favouring and customer
 * service. It also covers the page without goods data or without a signed-in member. Dialogs are
 * read through ShadowDialog after the main looper is idled, so anything posted to show them has
 * run. open and row are used by the favourites and history tests as well.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.activity.AccountLoginActivity;
import com.norlelin.shop.android.activity.GoodsDetailsActivity;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.stx.xhb.androidx.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest extends ShopTestBase {

    /** Opens the goods page of id and waits for its data. */
    static GoodsDetailsActivity open(String id) {
        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("goodsId", id)).setup().get();
        // The page is ready once tv_title has text, after which any of its fields can be read.
        waitUntil(() -> text(page, R.id.tv_title).length() > 0);
        return page;
    }

    static String text(Object owner, int id) {
        // owner must be a Dialog or an Activity; anything else fails the cast.
        View view = owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : ((android.app.Activity) owner).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Lays the list out and returns its row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void goodsPageShowsTheGoodsAndAddsTheChosenSpecAndQuantityToTheCart() throws IOException {
        signIn();
        GoodsDetailsActivity page = open("5001");
        assertEquals("双头呆扳手套装", text(page, R.id.tv_title));
        // The price shows the range of its two specs, 89.0 to 129.0.
        assertEquals("￥89.0-129.0", text(page, R.id.tv_price));
        assertEquals("制造商型号：SD-8", text(page, R.id.tv_model));
        assertEquals("最小起订量：1", text(page, R.id.tv_min));
        assertEquals("规格数：2", text(page, R.id.tv_number));
        ViewPager banner = (ViewPager) ((XBanner) page.findViewById(R.id.xbanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // The WebView is only given the description's URL. The description is fetched again with
        // OkHttp, after passing the URL through HttpUtil.url, to check the body's text.
        String description = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(description, description.contains("method=searchDetailForMobile") && description.endsWith("&id=5001"));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(HttpUtil.url(description)).build()).execute()) {
            assertTrue(response.body().string().contains("铬钒钢锻造，适合汽修与设备维护。"));
        }
        waitUntil(() -> "0".equals(text(page, R.id.tv_buy_car_num)));

        page.findViewById(R.id.tv_add_shopping_car).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("￥89.00", text(dialog, R.id.tv_goods_price));
        // Choosing spec row 1 changes the price from 89.00 to 129.00.
        row(dialog.findViewById(R.id.rv_specifications), 1).performClick();
        assertEquals("￥129.00", text(dialog, R.id.tv_goods_price));
        // Starting from 1, two adds and one reduce give 1 + 2 − 1 = 2, which is the number stored
        // on the cart line.
        dialog.findViewById(R.id.tv_add).performClick();
        dialog.findViewById(R.id.tv_add).performClick();
        dialog.findViewById(R.id.tv_reduce).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "1".equals(text(page, R.id.tv_buy_car_num)));
        assertFalse(dialog.isShowing());
        JSONObject line = server.table("carts").getJSONObject(0);
        assertEquals("M1001/5001/9002/2", line.getString("memberId") + "/" + line.getString("wareId") + "/"
                + line.getString("specId") + "/" + line.getIntValue("number"));

        page.findViewById(R.id.tv_sku_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("W5001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void goodsWithoutSpecsAreBoughtNowAndTheRepeatAddsToTheSameLine() {
        signIn();
        GoodsDetailsActivity page = open("5002");
        assertEquals("￥12.5", text(page, R.id.tv_price));
        // Buy-now opens the same dialog. Closing it with iv_close adds nothing, as the single line
        // with number 2 below shows.
        page.findViewById(R.id.tv_add_shopping_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        page.findViewById(R.id.tv_add_shopping_car).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Goods with no specs keep the spec list invisible.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.rv_specifications).getVisibility());
        assertEquals("￥12.50", text(dialog, R.id.tv_goods_price));
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "1".equals(text(page, R.id.tv_buy_car_num)));
        assertFalse(page.isFinishing());

        // Confirming buy-now adds one more to the existing line and does not add a second line,
        // then finishes the page. The line ends with number 2 and no specId.
        page.findViewById(R.id.tv_add_shopping_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(page::isFinishing);
        assertEquals(1, server.table("carts").size());
        JSONObject line = server.table("carts").getJSONObject(0);
        assertEquals(2, line.getIntValue("number"));
        assertFalse(line.containsKey("specId"));
    }

    @Test
    public void shareFavouriteAndCustomerServiceWorkForTheSignedInMember() {
        signIn();
        GoodsDetailsActivity page = open("5003");
        page.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat).performClick();
        // Sharing starts a chooser that wraps a text send. The text begins with the goods name and
        // ends with a link that carries the member's share id.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("充电式电钻_示例工业品\n")
                && shared.endsWith("\nhttps://mobile.mall.example/goods?id=5003&shareId=zhangsan"));

        page.findViewById(R.id.ll_gd_list).performClick();
        waitUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject favourite = server.table("favourites").getJSONObject(0);
        assertEquals("M1001/5003", favourite.getString("memberId") + "/" + favourite.getString("wareId"));

        page.findViewById(R.id.ll_client_service).performClick();
        // After the permission request is answered with a grant, an 在线客服 alert must be shown.
        answerPermissions(page, true);
        assertEquals("在线客服", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void withoutTheGoodsDataTheCartAndFavouriteButtonsWait() {
        signIn();
        // With the server stopped, loading fails and a toast starting with 网络异常 is shown.
        server.stop();
        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("goodsId", "5001")).setup().get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("网络异常"));
        // The latest dialog is kept so the test can check that none of the three clicks opens a
        // new one or leaves the page.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.tv_add_shopping_car, R.id.tv_add_shopping_now, R.id.ll_gd_list}) {
            page.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertFalse(page.isFinishing());
    }

    @Test
    public void signedOutTheCartFavouriteAndServiceButtonsAskForSignInAndNoViewIsRecorded() {
        GoodsDetailsActivity page = open("5004");
        assertEquals("￥6.8-7.2", text(page, R.id.tv_price));
        // Signed out, each of the four buttons starts sign-in instead. getNextStartedActivity
        // takes each start off the list, so every check sees only its own click.
        for (int id : new int[]{R.id.tv_add_shopping_car, R.id.tv_add_shopping_now, R.id.ll_gd_list, R.id.ll_shopping_car}) {
            page.findViewById(id).performClick();
            assertEquals(AccountLoginActivity.class.getName(),
                    shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
        page.findViewById(R.id.ll_client_service).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Opening the page while signed out records no view and no favourite.
        assertTrue(server.table("views").isEmpty());
        assertTrue(server.table("favourites").isEmpty());
    }
}
