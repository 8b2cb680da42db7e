/*
 * Tests the coupon screens under Robolectric against the test server. These are the member's
 * coupon list split into four tabs, the coupon centre where coupons are claimed, and the checkout
 * picker, which lists only coupons usable on the given cart lines and returns the totals. The
 * coupon count that the mine page asks for is requested directly over HTTP. Rows are read by
 * laying each RecyclerView out at a fixed 1080×1920 and taking its view holders. awaitNames lets
 * the looper clock run until the names shown match the ones expected. The signed-out test shows
 * that three member coupons exist before any test adds more.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.activity.AccountLoginActivity;
import com.norlelin.shop.android.activity.CardGetListActivity;
import com.norlelin.shop.android.activity.CardListActivity;
import com.norlelin.shop.android.activity.CardSelectActivity;
import com.norlelin.shop.android.activity.MainActivity;
import com.norlelin.shop.android.bean.CanUseCardNumBean;
import com.norlelin.shop.android.bean.CardSelectBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CouponTest extends ShopTestBase {

    @Test
    public void myCouponsShowInFourTabsAndUseGoesHome() {
        signIn();
        server.table("memberCoupons").add(memberCoupon("CP0009", "C07", "N")); // unused, but its time has passed
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen is put on page 3 so the test can see the use button send it back to page
        // 0.
        main.setCurrentItem(3);
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class).setup().get();

        // Tab 0 lists all four coupons, including the added CP0009, and tabs 1 to 3 split them
        // between them.
        awaitNames(list, 0, "满300减30", "满200打8折", "满20减2", "满20减2");
        awaitNames(list, 1, "满300减30");
        awaitNames(list, 2, "满200打8折");
        awaitNames(list, 3, "满20减2", "满20减2");
        assertEquals("满300元可用", text(row(list, 1, 0), R.id.tv_man));
        // A discount coupon's rate is shown across two views, which are joined here.
        assertEquals("8折", text(row(list, 2, 0), R.id.tv_money) + text(row(list, 2, 0), R.id.tv_yuan));
        // The rows checked in tabs 2 and 3 hide their use button, so only the tab 1 row can be
        // used.
        assertEquals(View.GONE, row(list, 2, 0).findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, row(list, 3, 1).findViewById(R.id.tv_pay).getVisibility());

        // Using a coupon finishes the list and moves the home screen built above back to page 0.
        row(list, 1, 0).findViewById(R.id.tv_pay).performClick();
        assertTrue(list.isFinishing());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void claimTwoInCouponCentreThenSeeThemUnused() {
        signIn();
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class).setup().get();
        // tv_right starts the coupon centre. That start is only recorded, so the centre is built
        // from the recorded intent.
        list.findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        CardGetListActivity centre = Robolectric.buildActivity(CardGetListActivity.class, next).setup().get();
        RecyclerView rv = centre.findViewById(R.id.rv_card);
        // Four coupons can be claimed by this member here, and 满1000打85折 shows 85 in tv_zhe.
        awaitNames(rv, "满50减5", "满100打9折", "满1000打85折", "满2000减200");
        assertEquals("85", text(holder(rv, 2), R.id.tv_zhe));

        // A claim removes its row and shows 领取成功.
        holder(rv, 0).findViewById(R.id.tv_get).performClick();
        awaitNames(rv, "满100打9折", "满1000打85折", "满2000减200");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // a second claim once the first answer has come, before it is shown: each removes its own row
        View first = holder(rv, 0), second = holder(rv, 1);
        // Idling first runs everything already queued, so the loop below sees only the first
        // claim's answer arrive.
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.tv_get).performClick();
        // Waits up to 500 × 10 ms, without running the looper, until something has been posted to
        // it. The second click then comes after the first answer has arrived but before it is
        // shown.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            sleep();
        }
        second.findViewById(R.id.tv_get).performClick();
        // Only 满2000减200 is left, so each answer removed the row it was claimed from rather than a
        // row chosen by position.
        awaitNames(rv, "满2000减200");

        CardListActivity again = Robolectric.buildActivity(CardListActivity.class).setup().get();
        // Tab 1 now lists the three claimed coupons after 满300减30, the member coupon that is
        // already there.
        awaitNames(again, 1, "满300减30", "满50减5", "满100打9折", "满1000打85折");
        // Row 2 is 满100打9折, whose rate is shown as 9 and 折.
        assertEquals("9折", text(row(again, 1, 2), R.id.tv_money) + text(row(again, 1, 2), R.id.tv_yuan));
    }

    @Test
    public void pickAtCheckoutListsOnlyCouponsThatApplyAndReturnsTotals() {
        signIn();
        server.table("carts").add(JSONObject.parseObject(
                "{\"id\":\"K1\",\"memberId\":\"M1001\",\"wareId\":\"5002\",\"number\":4}"));             // 12.5 x 4
        server.table("carts").add(JSONObject.parseObject(
                "{\"id\":\"K2\",\"memberId\":\"M1001\",\"wareId\":\"5004\",\"specId\":\"9006\",\"number\":10}")); // 7.2 x 10
        // Adds coupons C01, C03 and C04 as unused coupons for the member.
        for (String id : new String[]{"C01", "C03", "C04"}) {
            server.table("memberCoupons").add(memberCoupon("CP" + id, id, "N"));
        }
        // The picker reads the cart ids from a JSON string in the extra cartIds.
        Intent intent = new Intent().putExtra("cartIds", "{\"cartIds\":[\"K1\",\"K2\"]}");
        CardSelectActivity select = Robolectric.buildActivity(CardSelectActivity.class, intent).setup().get();
        RecyclerView rv = select.findViewById(R.id.rv_card);
        // Only two of the three added coupons are listed for these lines. The lines total 12.5 × 4
        // + 7.2 × 10 = 50 + 72 = 122.
        awaitNames(rv, "满50减5", "满100打9折");

        // Confirming with no coupon chosen must not finish the picker.
        select.findViewById(R.id.tv_confirm).performClick();
        assertTrue(!select.isFinishing());
        // Selects row 1, 满100打9折, which is coupon CPC03.
        holder(rv, 1).performClick();
        select.findViewById(R.id.tv_confirm).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        CardSelectBean bean = (CardSelectBean) shadowOf(select).getResultIntent().getSerializableExtra("bean");
        assertEquals("CPC03", bean.getCouponsCode());
        // allRate is the lines' total of 122. A 9折 coupon takes 10 % of it, so the fee is 12.2 and
        // the total left is 122 − 12.2 = 109.8.
        assertEquals(122.0, bean.getAllRate(), 0.001);
        assertEquals(12.2, bean.getCouponsFee(), 0.001);
        assertEquals(109.8, bean.getTotalAmount(), 0.001);
    }

    @Test
    public void signedOutCentreAsksForSignInAndCountIsZero() {
        // Signed out, the centre lists all six coupons.
        CardGetListActivity centre = Robolectric.buildActivity(CardGetListActivity.class).setup().get();
        RecyclerView rv = centre.findViewById(R.id.rv_card);
        awaitNames(rv, "满50减5", "满300减30", "满100打9折", "满1000打85折", "满2000减200", "满200打8折");
        // A claim while signed out shows 请先登录 and starts the sign-in screen, and no member coupon
        // is added.
        holder(rv, 0).findViewById(R.id.tv_get).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(AccountLoginActivity.class.getName(),
                shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, server.table("memberCoupons").size());
        assertEquals(0, couponsCount());

        signIn();
        server.table("memberCoupons").add(memberCoupon("CP0009", "C07", "N"));
        // Once the member is signed in and CP0009 has been added, the count is 1.
        assertEquals(1, couponsCount());
    }

    /** The count the mine page asks for, sent and read the way MineFragment does. */
    private static int couponsCount() {
        // Builds the same form the mine page sends. When signed out, the token and account fields
        // carry whatever SPUtils returns for missing keys.
        Map<String, String> map = new HashMap<>();
        map.put("method", "getCouponsCount");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        // A one-element array lets the anonymous callback hand back its parsed reply. onFailure
        // leaves it null, so the wait keeps going.
        CanUseCardNumBean[] reply = new CanUseCardNumBean[1];
        HttpUtil.postRequest("https://pc.market.example/shop/app/v1/couponsSearch.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                reply[0] = new DefaultParser<CanUseCardNumBean>().parser(json, CanUseCardNumBean.class);
            }

            @Override
            public void onFailure(Result result) {
            }
        });
        waitUntil(() -> reply[0] != null);
        assertTrue(reply[0].isSuccess());
        return reply[0].getResult().getForm().getCount();
    }

    /**
     * Builds a memberCoupons row for M1001, for callers to add to that table.
     */
    private static JSONObject memberCoupon(String code, String couponId, String status) {
        JSONObject row = new JSONObject();
        row.put("couponsCode", code);
        row.put("memberId", "M1001");
        row.put("couponId", couponId);
        row.put("status", status);
        return row;
    }

    private static RecyclerView tab(CardListActivity activity, int tab) {
        // Each tab fragment carries its index as the string argument "position".
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (String.valueOf(tab).equals(fragment.getArguments().getString("position"))) {
                return fragment.getView().findViewById(R.id.rv_card);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private static View row(CardListActivity activity, int tab, int position) {
        return holder(tab(activity, tab), position);
    }

    private static View holder(RecyclerView rv, int position) {
        // Measuring and laying out at an exact 1080×1920 makes the RecyclerView bind its rows, so
        // holders can be looked up. A position outside that laid-out space has no holder, and
        // reading its itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void awaitNames(CardListActivity activity, int tab, String... names) {
        awaitNames(tab(activity, tab), names);
    }

    /** Waits, letting the main looper's clock run, until the rows' names are these. */
    private static void awaitNames(RecyclerView rv, String... names) {
        // Each round moves the looper clock 20 ms, reads every row's tv_name again, and sleeps 10
        // ms only on a mismatch. After 500 rounds the assertion reports the last names seen, and a
        // list with no adapter counts as having no rows.
        List<String> expected = Arrays.asList(names);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 500 && !expected.equals(shown); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            shown.clear();
            int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            for (int p = 0; p < count; p++) {
                shown.add(text(holder(rv, p), R.id.tv_name));
            }
            if (!expected.equals(shown)) {
                sleep();
            }
        }
        assertEquals(expected, shown);
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
