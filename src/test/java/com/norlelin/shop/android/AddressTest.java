/*
 * Exercises the address book under Robolectric: the address list, the new and edit form, and the
 * region picker, all backed by the server's "addresses" table from ShopTestBase. Each screen is
 * built by hand from the Intent that the previous screen recorded as started, and picker results
 * are handed back with receiveResult, so list → form → picker is chained through shadow records
 * instead of a real back stack. Loads and saves finish asynchronously, so every click that depends
 * on server data waits with waitUntil first. seedAddress adds rows directly to the table and
 * returns the row object, so assertions can read what the server later changed in that row.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.activity.AccountLoginActivity;
import com.norlelin.shop.android.activity.AddressListActivity;
import com.norlelin.shop.android.activity.EnsureOrderActivity;
import com.norlelin.shop.android.activity.NewAddressActivity;
import com.norlelin.shop.android.activity.SelectAreaActivity;
import com.norlelin.shop.android.bean.AddressListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ShopTestBase {

    /** Lays the screen out and returns the row at position of the RecyclerView id. */
    private static View row(Activity activity, int rvId, int position) {
        // A RecyclerView only binds view holders after measure and layout, so the decor view is
        // given a fixed 1080×1920 size first; rows that fall below that height are not bound.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        RecyclerView rv = activity.findViewById(rvId);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, so
        // this call throws if the requested row is off screen or not yet loaded.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts adapter items rather than bound rows, so waitUntil can use it as a readiness check
     * before any layout has happened.
     */
    private static int rows(Activity activity, int rvId) {
        return ((RecyclerView) activity.findViewById(rvId)).getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This overload searches inside one row, so ids that repeat in every row resolve to that row's
     * own view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps province, city and district in the picker that form opens, and hands its result back. */
    private static void pickArea(NewAddressActivity form, int province, int city, int district) {
        // ll_city starts the picker for a result; getNextStartedActivityForResult then consumes
        // that recorded start, including the Intent the result must be matched against.
        form.findViewById(R.id.ll_city).performClick();
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picker is built from the recorded Intent so that it sees the extras the form sent.
        SelectAreaActivity picker = Robolectric.buildActivity(SelectAreaActivity.class, started).setup().get();
        // Each level loads asynchronously, after the tap on the level above, so every tap waits
        // for the next list to fill.
        waitUntil(() -> rows(picker, R.id.rv_provine) > 0);
        row(picker, R.id.rv_provine, province).performClick();
        waitUntil(() -> rows(picker, R.id.rv_city) > 0);
        row(picker, R.id.rv_city, city).performClick();
        waitUntil(() -> rows(picker, R.id.rv_dis) > 0);
        row(picker, R.id.rv_dis, district).performClick();
        // The district tap alone finishes the picker, with no confirm button involved.
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        // Robolectric does not route a result between separately built activities, so the picker's
        // result code and Intent are delivered to the form by hand, keyed by the Intent that
        // started it.
        shadowOf(form).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Opens the new-address form from the list's "添加", fills it and saves. */
    private static void addAddress(AddressListActivity list, String name, String phone, String street,
                                   int province, int city, int district) {
        // tv_right on the list is the add action; it starts the form without asking for a result.
        list.findViewById(R.id.tv_right).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, started).setup().get();
        // The title confirms that the form opened in new mode rather than edit mode.
        assertEquals("新增地址信息", text(form, R.id.tv_title_top));
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_detail)).setText(street);
        pickArea(form, province, city, district);
        form.findViewById(R.id.tv_save).performClick();
        // Saving waits for the server's reply, so the form finishes only after a successful save;
        // the toast is checked once that has happened.
        waitUntil(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Seeded rows belong to member M1001, the member that the other tests expect signIn to use;
     * the last test relies on a row with a different memberId staying hidden.
     */
    private JSONObject seedAddress(String id, String name, String defAddress) {
        JSONObject row = new JSONObject();
        row.put("id", id);
        row.put("memberId", "M1001");
        row.put("name", name);
        row.put("mobile", "13900000000");
        row.put("province", "浙江省");
        row.put("city", "杭州市");
        row.put("district", "西湖区");
        row.put("address", "文三路1号");
        row.put("defAddress", defAddress);
        row.put("defInvoiceAddress", "N");
        server.table("addresses").add(row);
        return row;
    }

    @Test
    public void newUserAddsTwoAddressesWithPickedRegionsAndSeesBoth() {
        signIn();
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = controller.get();
        // An empty view that is visible shows the first load has finished, so the adds below
        // cannot race with it.
        waitUntil(() -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        // Picker positions turn into text: province 0, city 0 and district 2 end up as "北京市北京市朝阳区"
        // ahead of the street, and 1, 1, 1 ends up as "广东省深圳市南山区".
        addAddress(list, "李四", "13911112222", "中关村大街1号", 0, 0, 2);
        addAddress(list, "王五", "13933334444", "天河路2号", 1, 1, 1);

        // The list only shows the new rows after pause and resume, so it reloads in its resume
        // path; rows come back in the order they were added.
        controller.pause().resume();
        waitUntil(() -> rows(list, R.id.rv_address) == 2);
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
        View first = row(list, R.id.rv_address, 0);
        assertEquals("李四", text(first, R.id.tv_name));
        assertEquals("13911112222", text(first, R.id.tv_phone));
        assertEquals("北京市北京市朝阳区中关村大街1号", text(first, R.id.tv_address));
        assertEquals("广东省深圳市南山区天河路2号", text(row(list, R.id.rv_address, 1), R.id.tv_address));
    }

    @Test
    public void signedOutTheListAsksForSignInOnceAndLoadsAfterIt() {
        seedAddress("7001", "赵六", "Y");
        // Opening the list while signed out starts the login screen at once.
        ActivityController<AddressListActivity> backedOut = Robolectric.buildActivity(AddressListActivity.class).setup();
        assertEquals(AccountLoginActivity.class.getName(),
                shadowOf(backedOut.get()).getNextStartedActivity().getComponent().getClassName());
        // Resuming without a sign-in finishes the list, and getNextStartedActivity returning null
        // shows that login is not started a second time.
        backedOut.pause().resume(); // back from login without signing in
        assertTrue(backedOut.get().isFinishing());
        assertNull(shadowOf(backedOut.get()).getNextStartedActivity());

        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class).setup();
        assertEquals(AccountLoginActivity.class.getName(),
                shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
        signIn();
        // After signIn, the same resume path loads the list instead of finishing it.
        list.pause().resume();
        waitUntil(() -> rows(list.get(), R.id.rv_address) == 1);
        assertEquals("赵六", text(row(list.get(), R.id.rv_address, 0), R.id.tv_name));
        assertFalse(list.get().isFinishing());
    }

    @Test
    public void editOpensTheAddressFilledAndSavesTheChange() {
        JSONObject stored = seedAddress("7001", "赵六", "Y");
        signIn();
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = controller.get();
        waitUntil(() -> rows(list, R.id.rv_address) == 1);
        row(list, R.id.rv_address, 0).findViewById(R.id.tv_edit).performClick();

        Intent started = shadowOf(list).getNextStartedActivity();
        // The edit row passes "which" set to "eidt", and the form uses that value to choose edit
        // mode.
        assertEquals("eidt", started.getStringExtra("which"));
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, started).setup().get();
        assertEquals("编辑地址信息", text(form, R.id.tv_title_top));
        // The form fetches the stored address asynchronously, so the fields fill only after a
        // wait.
        waitUntil(() -> text(form, R.id.et_name).equals("赵六"));
        assertEquals("西湖区", text(form, R.id.tv_qu));
        assertEquals("文三路1号", text(form, R.id.et_detail));
        ((EditText) form.findViewById(R.id.et_detail)).setText("文一路9号");
        form.findViewById(R.id.tv_save).performClick();
        waitUntil(form::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // The edit changes the street in the stored row and leaves its default flag as it was.
        assertEquals("文一路9号", stored.getString("address"));
        assertEquals("Y", stored.getString("defAddress"));

        controller.pause().resume();
        waitUntil(() -> text(row(list, R.id.rv_address, 0), R.id.tv_address).equals("浙江省杭州市西湖区文一路9号"));
        // Editing updates the existing row in place; the table still holds exactly one address.
        assertEquals(1, server.table("addresses").size());
    }

    @Test
    public void pickerModeReturnsTheTappedAddress() {
        seedAddress("7001", "赵六", "N");
        seedAddress("7002", "钱七", "Y");
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                AddressListActivity.class).putExtra("CODE_ADDRESS", EnsureOrderActivity.CODE_ADDRESS);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        assertEquals("点击列表选择地址", text(list, R.id.tv_title_top));
        waitUntil(() -> rows(list, R.id.rv_address) == 2);
        View defaultRow = row(list, R.id.rv_address, 0);
        // 钱七 was seeded second but is shown first, because it carries the default flag "Y" and the
        // default address is listed on top.
        assertEquals("钱七", text(defaultRow, R.id.tv_name));
        assertEquals(View.VISIBLE, defaultRow.findViewById(R.id.tv_default).getVisibility());

        // In picker mode, tapping a row finishes the list with RESULT_OK and puts that row's bean
        // into the result as the serializable "address" extra.
        row(list, R.id.rv_address, 1).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressListBean.ResultBean.ListBean picked = (AddressListBean.ResultBean.ListBean)
                shadowOf(list).getResultIntent().getSerializableExtra("address");
        assertEquals("7001", picked.getId());
        assertEquals("赵六", picked.getName());
        // The returned bean's address is the full joined text of province, city, district and
        // street, not the street field alone.
        assertEquals("浙江省杭州市西湖区文三路1号", picked.getAddress());
    }

    @Test
    public void missingFieldsAndUnpickedAreasAreRefused() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                NewAddressActivity.class).putExtra("which", "new");
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, intent).setup().get();
        // Each save is checked against the fields in a fixed order (name, then phone, then
        // street), and the toast names the first one that is missing.
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13911112222");
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // None of the refused saves reached the server.
        assertTrue(server.table("addresses").isEmpty());

        // Built without an Intent, the picker still loads its three top-level provinces.
        SelectAreaActivity picker = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
        waitUntil(() -> rows(picker, R.id.rv_provine) == 3);
        // tv_right confirms the picker's choice, and it is refused until a province and then a
        // city have been chosen.
        picker.findViewById(R.id.tv_right).performClick();
        assertEquals("还未选择省", ShadowToast.getTextOfLatestToast());
        row(picker, R.id.rv_provine, 1).performClick();
        waitUntil(() -> rows(picker, R.id.rv_city) == 2);
        picker.findViewById(R.id.tv_right).performClick();
        assertEquals("还未选择市", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void aNewDefaultTakesTheFlagAndOtherMembersAddressesStayHidden() {
        JSONObject old = seedAddress("7001", "赵六", "Y");
        JSONObject foreign = seedAddress("7002", "外人", "Y");
        // The foreign row also carries "Y"; only its memberId marks it as another member's.
        foreign.put("memberId", "M9999");
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                NewAddressActivity.class).putExtra("which", "new");
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13911112222");
        ((EditText) form.findViewById(R.id.et_detail)).setText("中关村大街1号");
        // ll_mo_ren marks the new address as the default before it is saved.
        form.findViewById(R.id.ll_mo_ren).performClick();
        form.findViewById(R.id.tv_save).performClick();
        waitUntil(form::isFinishing);
        // Saving a new default clears the flag on the member's old default, while the other
        // member's default stays "Y".
        assertEquals("N", old.getString("defAddress"));
        assertEquals("Y", foreign.getString("defAddress"));

        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        waitUntil(() -> rows(list, R.id.rv_address) == 2);
        // Only two of the three stored rows are listed, and the new default comes first.
        assertEquals("李四", text(row(list, R.id.rv_address, 0), R.id.tv_name));

        // Someone else's address cannot be opened for editing.
        AddressListBean.ResultBean.ListBean other = new AddressListBean.ResultBean.ListBean();
        other.setId("7002");
        // A bean carrying only the other member's id is passed in edit mode, so the form has to
        // load the row from the server by that id.
        Intent edit = new Intent(list, NewAddressActivity.class).putExtra("which", "eidt").putExtra("listBean", other);
        NewAddressActivity otherForm = Robolectric.buildActivity(NewAddressActivity.class, edit).setup().get();
        // The server refuses the load, the form shows the "地址不存在" toast, and its fields stay
        // empty.
        waitUntil(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(otherForm, R.id.et_name));
    }
}
