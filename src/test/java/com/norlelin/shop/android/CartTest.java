/*
 * Tests the cart page of the main screen against rows seeded into the server's "carts" table. The
 * helpers are static and package-visible, and those that write server state take the test
 * instance, so other test classes can reuse them. openCart signs in, switches MainActivity to page
 * 2, finds the BuyCarFragment among its fragments, and waits until the list holds the expected row
 * count; shop headers count as rows, so three goods from two shops give five. row lays out only
 * the RecyclerView, at a tall 5000 px so that every row binds, and bottom reaches the summary bar
 * through ll_to_pay's parent.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.activity.EnsureOrderActivity;
import com.norlelin.shop.android.activity.MainActivity;
import com.norlelin.shop.android.bean.BuyCarListBean;
import com.norlelin.shop.android.fragment.BuyCarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends ShopTestBase {

    /** A cart row of the seeded member, as the goods page's addCar leaves it. */
    static void cartRow(ShopTestBase test, String id, String wareId, String specId, int number) {
        // specId is left out of the row entirely when it is null, rather than being stored as
        // null.
        JSONObject row = new JSONObject();
        row.put("id", id);
        row.put("memberId", "M1001");
        row.put("wareId", wareId);
        if (specId != null) {
            row.put("specId", specId);
        }
        row.put("number", number);
        test.server.table("carts").add(row);
    }

    /** Signs in and opens the cart page of the main screen, once its rows have arrived. */
    static View openCart(int rows) {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setCurrentItem(2);
        BuyCarFragment cart = null;
        // The loop keeps the last BuyCarFragment it finds; if there is none, cart stays null and
        // getView below throws.
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BuyCarFragment) {
                cart = (BuyCarFragment) fragment;
            }
        }
        View page = cart.getView();
        RecyclerView rv = page.findViewById(R.id.rv_goods);
        // Waiting on the exact count means openCart fails if the list never settles at that
        // number.
        waitUntil(() -> rv.getAdapter().getItemCount() == rows);
        return page;
    }

    static View row(View page, int position) {
        return row((RecyclerView) page.findViewById(R.id.rv_goods), position);
    }

    static View row(RecyclerView rv, int position) {
        // The 5000 px height lets all rows of these small carts bind at once, unlike a 1920 px
        // screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The bar under the list (the rows have a tv_total_money of their own). */
    static View bottom(View page) {
        return (View) page.findViewById(R.id.ll_to_pay).getParent();
    }

    /**
     * Reads the quantity stored on the server, not the one the page shows.
     */
    private int number(String cartId) {
        return server.find("carts", cartId).getIntValue("number");
    }

    @Test
    public void cartGroupsByShopCountsSelectionDeletesAndSettles() {
        cartRow(this, "c1", "5001", "9001", 2);
        cartRow(this, "c2", "5004", "9005", 1);
        cartRow(this, "c3", "5002", null, 1);
        // The five rows are: 0 header of the first shop, 1 c1, 2 c3 (the screwdriver), 3 header of
        // the second shop, 4 c2.
        View page = openCart(5);
        assertEquals("诺林五金旗舰店", text(row(page, 0), R.id.tv_shop_name));
        assertEquals("十字螺丝刀", text(row(page, 2), R.id.tv_title));
        assertEquals("安达劳保专营店", text(row(page, 3), R.id.tv_shop_name));
        // A row's own tv_total_money shows the unit price as stored (6.8), while the bar below
        // pads to two decimals.
        assertEquals("￥6.8", text(row(page, 4), R.id.tv_total_money));

        page.findViewById(R.id.ll_select_all).performClick();
        // Selecting all gives 2 × 89.00 for c1, plus 12.50 for c3, plus 6.80 for c2, which is
        // 197.30.
        assertEquals("￥197.30", text(bottom(page), R.id.tv_total_money));
        row(page, 1).findViewById(R.id.tv_jia).performClick();
        waitUntil(() -> number("c1") == 3 && "3".equals(text(row(page, 1), R.id.tv_num)));
        // A quantity change clears the selection, so the total drops to 0.00; selecting all again
        // gives 3 × 89.00 + 19.30 = 286.30.
        assertEquals("￥0.00", text(bottom(page), R.id.tv_total_money));
        page.findViewById(R.id.ll_select_all).performClick();
        assertEquals("￥286.30", text(bottom(page), R.id.tv_total_money));
        page.findViewById(R.id.ll_select_all).performClick();

        row(page, 2).findViewById(R.id.ll_select).performClick();
        assertEquals("￥12.50", text(bottom(page), R.id.tv_total_money));
        page.findViewById(R.id.tv_edit).performClick();
        // With only c3 selected, two taps on tv_edit end with c3 removed from the server.
        page.findViewById(R.id.tv_edit).performClick();
        waitUntil(() -> server.find("carts", "c3") == null);
        RecyclerView rv = page.findViewById(R.id.rv_goods);
        // The list shrinks to four rows (header, c1, header, c2), and the total goes back to 0.00.
        waitUntil(() -> rv.getAdapter().getItemCount() == 4 && "￥0.00".equals(text(bottom(page), R.id.tv_total_money)));

        row(page, 1).findViewById(R.id.ll_select).performClick();
        row(page, 3).findViewById(R.id.ll_select).performClick();
        // c1 at quantity 3 plus c2 is 267.00 + 6.80 = 273.80.
        assertEquals("￥273.80", text(bottom(page), R.id.tv_total_money));
        row(page, 2).performClick(); // the second shop's row: off with its goods
        assertEquals("￥267.00", text(bottom(page), R.id.tv_total_money));
        // Tapping the header again selects the second shop's goods once more, so both c1 and c2
        // are passed on in list order.
        row(page, 2).performClick();
        page.findViewById(R.id.ll_to_pay).performClick();
        Intent intent = shadowOf((Activity) page.getContext()).getNextStartedActivity();
        assertEquals(EnsureOrderActivity.class.getName(), intent.getComponent().getClassName());
        List<BuyCarListBean> list = (List<BuyCarListBean>) intent.getSerializableExtra("list");
        assertEquals("c1", list.get(0).getId());
        assertEquals("c2", list.get(1).getId());
    }

    @Test
    public void emptySettlementStaleLineAndFailedLoadAreReported() {
        // One line of goods gives two rows: its shop header and the goods itself.
        cartRow(this, "c1", "5005", null, 1);
        View page = openCart(2);
        page.findViewById(R.id.ll_to_pay).performClick();
        assertEquals("至少选择一件商品", ShadowToast.getTextOfLatestToast());

        // Changing the quantity of a line the server no longer has is reported with a toast, not
        // by a crash.
        server.table("carts").clear(); // removed meanwhile, say from another device
        row(page, 1).findViewById(R.id.tv_jia).performClick();
        waitUntil(() -> "购物车中没有这件商品".equals(ShadowToast.getTextOfLatestToast()));

        assertAFailedRefreshEnds(page.findViewById(R.id.srl_refresh));
    }
}
