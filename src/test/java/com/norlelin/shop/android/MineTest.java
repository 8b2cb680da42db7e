/*
 * Robolectric tests of the member page, tab 3 of MainActivity's tab_main. After signIn they wait
 * for the member data, then tap each entry and check which activity it starts, including the
 * order-list tab each order entry asks for. Signing out empties the session, switches back to tab
 * 0, and leaves member screens redirecting to login. tap() returns and consumes the next started
 * intent, so each check sees only its own tap.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.tools.SPUtils;
import com.norlelin.shop.android.activity.AboutActivity;
import com.norlelin.shop.android.activity.AccountLoginActivity;
import com.norlelin.shop.android.activity.AddressListActivity;
import com.norlelin.shop.android.activity.CardListActivity;
import com.norlelin.shop.android.activity.FeedBackActivity;
import com.norlelin.shop.android.activity.GoodsCollectActivity;
import com.norlelin.shop.android.activity.InvoiceListActivity;
import com.norlelin.shop.android.activity.LiuLanJiLuActivity;
import com.norlelin.shop.android.activity.MainActivity;
import com.norlelin.shop.android.activity.MessageListActivity;
import com.norlelin.shop.android.activity.ModifyPasswordActivity;
import com.norlelin.shop.android.activity.ModifyPersonalMsgActivity;
import com.norlelin.shop.android.activity.MyScorActivity;
import com.norlelin.shop.android.activity.OrderListActivity;
import com.norlelin.shop.android.activity.ServiceActivity;
import com.norlelin.shop.android.utils.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends ShopTestBase {

    private static MainActivity minePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Intent tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // getNextStartedActivity also removes the intent, so each tap in the loops reads only the
        // intent of its own click.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void minePageShowsTheMemberAndOpensEachEntry() {
        signIn();
        MainActivity main = minePage();
        TextView coupons = main.findViewById(R.id.tv_you_hui_quan_num);
        // The coupon count arrives from the server after setup, so waiting for "1" also means the
        // member's name has loaded.
        waitUntil(() -> "1".equals(coupons.getText().toString()));
        assertEquals("小张", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());

        Object[][] entries = {{R.id.ll_message_center, MessageListActivity.class}, {R.id.ll_shou_cang, GoodsCollectActivity.class},
                {R.id.ll_ji_lu, LiuLanJiLuActivity.class}, {R.id.ll_ji_fen, MyScorActivity.class},
                {R.id.ll_fa_piao, InvoiceListActivity.class}, {R.id.ll_address, AddressListActivity.class},
                {R.id.ll_modify_password, ModifyPasswordActivity.class}, {R.id.ll_feed_back, FeedBackActivity.class},
                {R.id.ll_ke_fu, ServiceActivity.class}, {R.id.tv_about, AboutActivity.class},
                {R.id.iv_set, ModifyPersonalMsgActivity.class}, {R.id.tv_see, CardListActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), tap(main, (int) entry[0]).getComponent().getClassName());
        }
        // Each order entry opens OrderListActivity with a currentItem tab index, and two entries
        // both ask for tab 3. In OrderTest, tab 3 lists completed orders and tab 4 cancelled ones.
        int[][] orders = {{R.id.ll_my_order, 0}, {R.id.ll_dai_fu_kuan, 1}, {R.id.ll_dai_shou_huo, 2},
                {R.id.ll_li_shi, 3}, {R.id.ll_yi_wan_cheng, 3}, {R.id.ll_yi_qu_xiao, 4}};
        for (int[] order : orders) {
            Intent intent = tap(main, order[0]);
            assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(order[1], intent.getIntExtra("currentItem", -1));
        }
    }

    @Test
    public void signOutClearsTheSessionShowsHomeAndMemberScreensAskForSignIn() {
        signIn();
        MainActivity main = minePage();
        // Signing out empties the stored user id and token, and switches the main tabs back to
        // position 0.
        main.findViewById(R.id.tv_login_out).performClick();
        assertEquals("", SPUtils.getInstance().getString(Word.userId));
        assertEquals("", SPUtils.getInstance().getString(Word.token));
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tab_main)).getSelectedTabPosition());

        // The entry still opens the invoice list while signed out; that screen then starts the
        // login screen. peek leaves the intent in place for the get that follows.
        Intent invoices = tap(main, R.id.ll_fa_piao);
        InvoiceListActivity screen = Robolectric.buildActivity(InvoiceListActivity.class, invoices).setup().get();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(AccountLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
