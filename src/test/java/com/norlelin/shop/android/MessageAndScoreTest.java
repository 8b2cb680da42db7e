/*
 * Robolectric tests of the paged lists on the message screen and the points screen. Both load 10
 * rows per page: pulling up appends the next page, and pulling down reloads from the first.
 * MessageListActivity has three tabs (all, unread, read), each a MessageFragment found by its
 * "position" argument. Failing loads and empty tables leave the list empty or swap it for
 * tv_empty. pull() waits out the previous SmartRefreshLayout animation before it triggers the next
 * one, because a new pull is only accepted from the idle state.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.norlelin.shop.android.activity.MessageListActivity;
import com.norlelin.shop.android.activity.MyScorActivity;
import com.norlelin.shop.android.fragment.MessageFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MessageAndScoreTest extends ShopTestBase {

    @Test
    public void messageTabsShowTheirStatusAndPage() {
        signIn();
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        assertEquals("消息", text(activity.findViewById(R.id.tv_title_top)));
        TabLayout tabs = activity.findViewById(R.id.tab_message);
        assertEquals("未读消息", tabs.getTabAt(1).getText().toString());

        // The seeded messages split into 12 unread and 11 read, so the all tab pages 10, 20 and
        // then 23, with a last page of 3.
        View all = page(activity, 0);
        RecyclerView rv = all.findViewById(R.id.rv_message);
        waitUntil(() -> count(rv) == 10);
        assertEquals("系统通知", text(row(activity, rv, 0, R.id.tv_title)));
        assertEquals("2024-03-12 09:41:00", text(row(activity, rv, 0, R.id.tv_time)));
        assertEquals("未读", text(row(activity, rv, 0, R.id.tv_status)));
        loadMore(all, rv, 20);
        loadMore(all, rv, 23);
        assertEquals("已读", text(row(activity, rv, 22, R.id.tv_status)));
        // A refresh drops the loaded pages and returns to the first 10 rows.
        pull(all, false);
        waitUntil(() -> count(rv) == 10);

        // The unread page exists without its tab being selected, while the read page below needs
        // tab 2 selected and the looper idled before the pager creates it. Its 12 rows load as 10
        // and then 12.
        View unread = page(activity, 1);
        RecyclerView rvUnread = unread.findViewById(R.id.rv_message);
        waitUntil(() -> count(rvUnread) == 10);
        loadMore(unread, rvUnread, 12);

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        View read = page(activity, 2);
        RecyclerView rvRead = read.findViewById(R.id.rv_message);
        waitUntil(() -> count(rvRead) == 10);
        // Every row on the read tab shows the read status, so that tab filters rather than only
        // reorders.
        for (int i = 0; i < 10; i++) {
            assertEquals("已读", text(row(activity, rvRead, i, R.id.tv_status)));
        }
        // The read tab's 11 rows load as 10 and then 11.
        loadMore(read, rvRead, 11);

        // away to the first tab and back: the pager makes this tab's view anew, from the first page
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView again = page(activity, 2).findViewById(R.id.rv_message);
        waitUntil(() -> count(again) == 10);
    }

    @Test
    public void pointsScreenListsRecordsPageByPage() {
        signIn();
        // The points screen pages its records the same way: 10 at first, then 13 after one pull
        // up.
        MyScorActivity activity = Robolectric.buildActivity(MyScorActivity.class).setup().get();
        assertEquals("我的积分", text(activity.findViewById(R.id.tv_title_top)));
        View root = activity.getWindow().getDecorView();
        RecyclerView rv = activity.findViewById(R.id.rv_goods);
        waitUntil(() -> count(rv) == 10);
        assertEquals("订单完成赠送", text(row(activity, rv, 0, R.id.tv_remark)));
        // An earning record shows a plus sign and its order number. The spending record at row 1
        // shows a minus sign and hides tv_order_no.
        assertEquals("+85", text(row(activity, rv, 0, R.id.tv_score)));
        assertEquals("订单号：O202402010013", text(row(activity, rv, 0, R.id.tv_order_no)));
        assertEquals("-20", text(row(activity, rv, 1, R.id.tv_score)));
        assertEquals(View.GONE, row(activity, rv, 1, R.id.tv_order_no).getVisibility());
        loadMore(root, rv, 13);
        assertEquals("2024-02-02 10:11:00", text(row(activity, rv, 12, R.id.tv_time)));
    }

    @Test
    public void signedOutIsRefusedAndNoRecordsShowTheEmptyView() {
        // Signed out, the points load ends with the sign-in toast and leaves the adapter empty.
        MyScorActivity signedOut = Robolectric.buildActivity(MyScorActivity.class).setup().get();
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(signedOut.findViewById(R.id.rv_goods)));

        signIn();
        server.table("scores").clear();
        // Messages with status "Y" are removed, and the read tab then shows tv_empty, so "Y" is
        // the status that tab lists.
        server.table("messages").removeIf(m -> "Y".equals(((JSONObject) m).getString("status")));
        MyScorActivity scores = Robolectric.buildActivity(MyScorActivity.class).setup().get();
        // With no records, tv_empty is shown and the list itself is hidden.
        waitUntil(() -> scores.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, scores.findViewById(R.id.rv_goods).getVisibility());

        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        ((TabLayout) messages.findViewById(R.id.tab_message)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        View read = page(messages, 2);
        waitUntil(() -> read.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, read.findViewById(R.id.rv_message).getVisibility());
    }

    /** The view of the message tab at position (created by the pager). */
    private static View page(MessageListActivity activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Each MessageFragment carries its tab position as a string argument. A page the pager
            // has not created fails here with an AssertionError.
            if (f instanceof MessageFragment && String.valueOf(position).equals(f.getArguments().getString("position"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** Pulls up at the end of the list, as a user does, until it holds expected rows. */
    private static void loadMore(View page, RecyclerView rv, int expected) {
        pull(page, true);
        waitUntil(() -> count(rv) == expected);
    }

    /** Once the last pull's animation has ended, pulls the list up (load more) or down (refresh). */
    private static void pull(View page, boolean up) {
        SmartRefreshLayout sw = page.findViewById(R.id.sw_message);
        // The one-second idle lets the previous refresh or load-more animation settle, so the
        // state is None and a new pull can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, sw.getState());
        // autoLoadMore and autoRefresh return false when the layout refuses to start, so asserting
        // true catches a pull that never happened. The idle after it lets the request begin.
        assertTrue(up ? sw.autoLoadMore() : sw.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    private static View row(Activity activity, RecyclerView rv, int position, int id) {
        View decor = activity.getWindow().getDecorView();
        // Scrolling only takes effect at the next layout, so the decor view is laid out once
        // before scrolling and again after it. That gives a far row, such as position 22, a
        // holder.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        rv.scrollToPosition(position);
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
