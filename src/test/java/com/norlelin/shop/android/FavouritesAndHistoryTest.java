/*
 * Tests the favourites and browsing-history lists under Robolectric. Goods pages are opened, or
 * favoured with their favourite button, to fill the server's tables. The list screens are then
 * opened, and their rows are read, searched and clicked. The static helpers build on
 * GoodsDetailsTest's open and row.
 */
package com.norlelin.shop.android;

import static com.norlelin.shop.android.GoodsDetailsTest.open;
import static com.norlelin.shop.android.GoodsDetailsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.shop.android.activity.GoodsCollectActivity;
import com.norlelin.shop.android.activity.GoodsDetailsActivity;
import com.norlelin.shop.android.activity.LiuLanJiLuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndHistoryTest extends ShopTestBase {

    static void favourite(String id) {
        GoodsDetailsActivity page = open(id);
        page.findViewById(R.id.ll_gd_list).performClick();
        // The toasts are reset after the 已收藏 toast, so a later wait for the same text needs a new
        // toast.
        waitUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** The names on the list's rows, once the list has its reply. */
    static String names(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The list is ready when rows have arrived or the empty view shows. The tv_title of each
        // row is then joined in order with commas.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 || screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(i == 0 ? "" : ",").append(((TextView) row(list, i).findViewById(R.id.tv_title)).getText());
        }
        return names.toString();
    }

    static void assertRowOpensGoods(Activity screen, int position, String goodsId) {
        row(screen.findViewById(R.id.rv_list), position).performClick();
        // The row's click only records the start of the goods page, and the check reads the
        // goodsId extra from that recorded start.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(goodsId, next.getStringExtra("goodsId"));
    }

    @Test
    public void favouredGoodsAreListedLatestFirstFilteredByNameAndOpenTheirPage() {
        signIn();
        favourite("5001");
        favourite("5004");
        // 5001 is favoured again after 5004. The list still shows 5004 first and 5001 only once,
        // so the repeat neither adds a row nor moves the existing one.
        favourite("5001");
        GoodsCollectActivity collect = Robolectric.buildActivity(GoodsCollectActivity.class).setup().get();
        assertEquals("丁腈防滑手套,双头呆扳手套装", names(collect));
        RecyclerView list = collect.findViewById(R.id.rv_list);
        assertEquals("商品编码:W5004", ((TextView) row(list, 0).findViewById(R.id.tv_code)).getText().toString());
        // Row 1 is 5001, the goods with two specs.
        assertEquals("2种商品", ((TextView) row(list, 1).findViewById(R.id.tv_type)).getText().toString());
        assertRowOpensGoods(collect, 1, "5001");

        EditText search = collect.findViewById(R.id.et_search);
        search.setText("扳手");
        // Typing hides the hint, and the search itself runs only on the IME search action.
        assertEquals(View.GONE, collect.findViewById(R.id.ll_hint).getVisibility());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("双头呆扳手套装", names(collect));
        search.setText("钻");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No favourite matches 钻, so the list empties and the empty view shows.
        waitUntil(() -> collect.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void viewedGoodsAreInTheHistoryLatestFirstOnceEachAndOpenTheirPage() {
        signIn();
        open("5002");
        open("5005");
        // 5002 is viewed again after 5005 and is listed once, now ahead of 5005.
        open("5002");
        LiuLanJiLuActivity history = Robolectric.buildActivity(LiuLanJiLuActivity.class).setup().get();
        assertEquals("十字螺丝刀,ABS 安全帽", names(history));
        assertEquals("￥35.0", ((TextView) row(history.findViewById(R.id.rv_list), 1).findViewById(R.id.tv_price)).getText().toString());
        assertRowOpensGoods(history, 1, "5005");
    }

    @Test
    public void signedOutTheListsSaySignInFirst() {
        // Each screen shows 请先登录 as it loads. Resetting in between makes the second wait see the
        // favourites screen's own toast.
        Robolectric.buildActivity(LiuLanJiLuActivity.class).setup();
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        Robolectric.buildActivity(GoodsCollectActivity.class).setup();
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
