/*
 * Checks browsing: the home page lists, the classification tab, search with its history, and the
 * price enquiry form. list polls with waitUntil and lays the screen out again on each poll,
 * because lists can appear and fill only after their data arrives. click taps a bound row, idles
 * the main looper so the click's posted work runs, and returns the Intent that the activity
 * recorded as started, so most assertions check where a tap leads without opening it. One test
 * does build SearchActivity from such an Intent and follows it to a goods entry.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norlelin.shop.android.activity.AskPriceActivity;
import com.norlelin.shop.android.activity.CardGetListActivity;
import com.norlelin.shop.android.activity.GoodsDetailsActivity;
import com.norlelin.shop.android.activity.MainActivity;
import com.norlelin.shop.android.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest extends ShopTestBase {

    /** Lays the whole screen out, so that lists bind their rows. */
    private static View layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    private static RecyclerView list(Activity activity, int id, int rows) {
        waitUntil(() -> {
            // The lookup repeats inside the lambda because the view or its adapter may not exist
            // yet when polling starts.
            RecyclerView rv = layOut(activity).findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() >= rows;
        });
        // The RecyclerView is looked up again after the wait succeeds; here it is known to hold at
        // least the requested rows.
        return activity.findViewById(id);
    }

    private static Intent click(Activity activity, RecyclerView rv, int row) {
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the recorded start, so successive clicks each return
        // their own Intent, or null when a tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homePageShowsMenuNewGoodsAndCategoryGoods() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = list(main, R.id.rv_menu, 2);
        assertEquals(AskPriceActivity.class.getName(), click(main, menu, 0).getComponent().getClassName());
        assertEquals(CardGetListActivity.class.getName(), click(main, menu, 1).getComponent().getClassName());

        RecyclerView newGoods = list(main, R.id.rv_new_goods, 3);
        Intent goods = click(main, newGoods, 0);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("5001", goods.getStringExtra("goodsId"));

        RecyclerView byCategory = list(main, R.id.rv_home_type_goods, 7);
        // The category list mixes rows: position 0 is a plain TextView heading, and goods rows
        // follow, with position 3 holding goods 5003.
        assertEquals("五金工具", ((TextView) byCategory.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertEquals("5003", click(main, byCategory, 3).getStringExtra("goodsId"));
    }

    @Test
    public void classificationLeadsFromFirstLevelToThirdLevelGoods() {
        // This test does not sign in, so classification works signed out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        RecyclerView first = list(main, R.id.rv_first, 2);
        list(main, R.id.rv_next, 5); // the first category's rows, before the second is asked for
        click(main, first, 1);
        RecyclerView next = list(main, R.id.rv_next, 4);
        // A count of at least 4 could still be the first category's five rows, so the wait
        // requires exactly 4 rows and the second category's title in row 1.
        waitUntil(() -> {
            layOut(main);
            RecyclerView.ViewHolder glove = next.findViewHolderForAdapterPosition(1);
            return next.getAdapter().getItemCount() == 4 && glove != null
                    && "工业手套".equals(((TextView) glove.itemView.findViewById(R.id.tv_title)).getText().toString());
        });
        Intent search = click(main, next, 1);
        // A third-level row opens search with the category's id rather than a keyword.
        assertEquals("C211", search.getStringExtra("categoryId"));

        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        RecyclerView goods = list(screen, R.id.rv_goods, 1);
        assertEquals("5004", click(screen, goods, 0).getStringExtra("goodsId"));
    }

    @Test
    public void searchListsMatchesAndRemembersTheKeyword() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        // An empty keyword is refused before any request is made.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("扳手");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView goods = list(search, R.id.rv_goods, 1);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("5001", click(search, goods, 0).getStringExtra("goodsId"));

        // A fresh SearchActivity lists "扳手" in its history, so the keyword was kept beyond the
        // first instance.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = list(again, R.id.rv_history, 1);
        assertEquals("扳手", ((TextView) history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_history_text)).getText().toString());
    }

    @Test
    public void askPriceSendsTheEnquiryAndRefusesAnEmptyField() {
        signIn();
        AskPriceActivity ask = Robolectric.buildActivity(AskPriceActivity.class).setup().get();
        // The phone field is prefilled with the signed-in account's number.
        assertEquals("13800000000", ((EditText) ask.findViewById(R.id.et_phone)).getText().toString());
        ask.findViewById(R.id.tv_ask).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.et_name)).setText("李四");
        ((EditText) ask.findViewById(R.id.et_word)).setText("扳手 100 套");
        ask.findViewById(R.id.tv_ask).performClick();
        waitUntil(ask::isFinishing);
        assertEquals("询价成功", ShadowToast.getTextOfLatestToast());
        // The enquiry text is stored as the row's "description", and exactly one enquiry row is
        // created.
        assertEquals("扳手 100 套", server.table("enquiries").getJSONObject(0).getString("description"));
        assertTrue(server.table("enquiries").size() == 1);
    }
}
