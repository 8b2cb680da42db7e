/*
 * Robolectric tests that drive the invoice-header screens against the test server's invoices
 * table. They add, edit and delete headers through InvoiceListActivity and
 * InvoiceAddOrEditActivity, pick a header in picker mode, and check form validation, the
 * signed-out redirect and a failed refresh. Robolectric does not launch child screens, so each
 * helper takes the intent the list started, builds that activity itself, and then pauses and
 * resumes the list so it reloads. Row helpers lay out the RecyclerView before reading a holder.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.activity.AccountLoginActivity;
import com.norlelin.shop.android.activity.EnsureOrderActivity;
import com.norlelin.shop.android.activity.InvoiceAddOrEditActivity;
import com.norlelin.shop.android.activity.InvoiceListActivity;
import com.norlelin.shop.android.bean.InvoiceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends ShopTestBase {

    @Test
    public void addEditAndDeleteHeadersAndTheListFollows() {
        // Signing in comes first, because a signed-out list opens the login screen instead of
        // loading, as the third test shows.
        signIn();
        ActivityController<InvoiceListActivity> list = Robolectric.buildActivity(InvoiceListActivity.class).setup();
        // The empty-list toast marks the end of the first load, so the row count that add() reads
        // afterwards is the loaded count.
        waitUntil(() -> "暂无发票信息".equals(ShadowToast.getTextOfLatestToast()));

        add(list, "甲公司", "91110000AAAA");
        add(list, "乙公司", "91110000BBBB");
        // The header added second sits at position 1 and the first at position 0.
        assertEquals("乙公司", row(list, 1, R.id.tv_title));
        assertEquals("91110000AAAA", row(list, 0, R.id.tv_number));

        // edit the first: the form is filled from the server, the change is saved
        InvoiceAddOrEditActivity edit = openEdit(list, 0);
        EditText bank = edit.findViewById(R.id.et_bank);
        // The edit form fills itself from the server after setup, so the fields are only changed
        // once the loaded title has arrived; typing earlier would be overwritten by the load.
        waitUntil(() -> "甲公司".equals(text(edit, R.id.et_title)));
        ((EditText) edit.findViewById(R.id.et_title)).setText("甲公司北京分公司");
        bank.setText("某银行");
        edit.findViewById(R.id.tv_sumit).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the list is how it is brought back after the edit screen finishes,
        // and it triggers the reload this wait observes.
        list.pause().resume();
        waitUntil(() -> "甲公司北京分公司".equals(row(list, 0, R.id.tv_title)));
        // The saved record in the server table is read directly, which proves the bank name was
        // sent and not only shown.
        assertEquals("某银行", server.table("invoices").getJSONObject(0).getString("bankName"));

        // Removing the header at position 1 leaves the renamed header alone at position 0.
        delete(list, 1);
        waitUntil(() -> list.get().<RecyclerView>findViewById(R.id.rv_invoice).getAdapter().getItemCount() == 1);
        assertEquals("甲公司北京分公司", row(list, 0, R.id.tv_title));

        // the last one: the list empties instead of keeping the deleted row
        delete(list, 0);
        waitUntil(() -> list.get().<RecyclerView>findViewById(R.id.rv_invoice).getAdapter().getItemCount() == 0);
        // The empty toast shows again once the last row is gone, and the server table is empty
        // too.
        assertEquals("暂无发票信息", ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("invoices").isEmpty());
    }

    @Test
    public void pickerModeReturnsTheTappedHeader() {
        signIn();
        // The row is seeded straight into the table under member M1001, the member that signIn
        // stores in LoginTest.
        server.table("invoices").add(JSONObject.parseObject("{\"id\":\"7\",\"memberId\":\"M1001\","
                + "\"invoiceTitle\":\"某公司\",\"unifiedCode\":\"91110000XXXX\"}"));
        // The CODE_INVOICE extra puts the list into picker mode, which changes the top title to
        // the picker prompt.
        Intent pick = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), InvoiceListActivity.class)
                .putExtra("CODE_INVOICE", EnsureOrderActivity.CODE_INVOICE);
        ActivityController<InvoiceListActivity> list = Robolectric.buildActivity(InvoiceListActivity.class, pick).setup();
        assertEquals("点击列表选择发票信息", text(list.get(), R.id.tv_title_top));
        waitUntil(() -> list.get().<RecyclerView>findViewById(R.id.rv_invoice).getAdapter().getItemCount() == 1);

        // In picker mode a tap on the row itself, not the edit icon, finishes the list with
        // RESULT_OK and the tapped InvoiceBean under "invoice".
        holder(list, 0).itemView.performClick();
        assertTrue(list.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).getResultCode());
        InvoiceBean chosen = (InvoiceBean) shadowOf(list.get()).getResultIntent().getSerializableExtra("invoice");
        assertEquals("7", chosen.getId());
        assertEquals("某公司", chosen.getInvoiceTitle());
    }

    @Test
    public void missingFieldsAreRefusedAndSignedOutOpensLogin() {
        // Without signIn the list starts AccountLoginActivity during setup.
        ActivityController<InvoiceListActivity> signedOut = Robolectric.buildActivity(InvoiceListActivity.class).setup();
        assertEquals(AccountLoginActivity.class.getName(),
                shadowOf(signedOut.get()).getNextStartedActivity().getComponent().getClassName());
        signedOut.pause().resume(); // back from login without signing in: the list closes
        assertTrue(signedOut.get().isFinishing());
        // getNextStartedActivity already consumed the login intent above, so null here means the
        // resume started no second login.
        assertNull(shadowOf(signedOut.get()).getNextStartedActivity());

        signIn();
        // Built with no intent extras, the form is in add mode, so its delete button is hidden.
        InvoiceAddOrEditActivity add = Robolectric.buildActivity(InvoiceAddOrEditActivity.class).setup().get();
        assertEquals(View.GONE, add.findViewById(R.id.tv_delete).getVisibility());
        // Each submit stops at the first empty field with a toast: the title is checked first,
        // then the tax code. The screen stays open and nothing reaches the server.
        add.findViewById(R.id.tv_sumit).performClick();
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_title)).setText("甲公司");
        add.findViewById(R.id.tv_sumit).performClick();
        assertEquals("统一社会信用代码", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(server.table("invoices").isEmpty());
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() {
        signIn();
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
        waitUntil(() -> "暂无发票信息".equals(ShadowToast.getTextOfLatestToast()));
        // The awaited toast means the first load has finished before the swipe layout is handed to
        // the shared refresh check.
        assertAFailedRefreshEnds(list.findViewById(R.id.srl_invoice));
    }

    /** Taps 添加, fills title and code, saves, and comes back to the reloaded list. */
    private void add(ActivityController<InvoiceListActivity> list, String title, String code) {
        // The count before the add sets the target after the reload. For example, 0 rows before
        // means the final wait ends at 1.
        int before = list.get().<RecyclerView>findViewById(R.id.rv_invoice).getAdapter().getItemCount();
        // tv_right starts the add screen. The started intent is read back and built into an
        // activity here, since Robolectric does not launch it.
        list.get().findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        InvoiceAddOrEditActivity add = Robolectric.buildActivity(InvoiceAddOrEditActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_taxes_number)).setText(code);
        add.findViewById(R.id.tv_sumit).performClick();
        waitUntil(add::isFinishing);
        // Resuming the list reloads it, and the wait below holds until the new row shows.
        list.pause().resume();
        waitUntil(() -> list.get().<RecyclerView>findViewById(R.id.rv_invoice).getAdapter().getItemCount() == before + 1);
    }

    /** Opens a row's edit screen, confirms 删除 and comes back to the list. */
    private void delete(ActivityController<InvoiceListActivity> list, int position) {
        InvoiceAddOrEditActivity edit = openEdit(list, position);
        // Only the edit mode, reached from a row's edit icon, shows the delete button.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_delete).getVisibility());
        edit.findViewById(R.id.tv_delete).performClick();
        // Idling the main looper lets the confirmation dialog appear, so getLatestDialog returns
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The reload is not awaited here; callers wait on the row count they expect.
        list.pause().resume();
    }

    private InvoiceAddOrEditActivity openEdit(ActivityController<InvoiceListActivity> list, int position) {
        // The edit icon iv_eidt on the row's item view starts the edit screen, and that intent is
        // built into a live activity.
        holder(list, position).itemView.findViewById(R.id.iv_eidt).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        return Robolectric.buildActivity(InvoiceAddOrEditActivity.class, next).setup().get();
    }

    private static RecyclerView.ViewHolder holder(ActivityController<InvoiceListActivity> list, int position) {
        RecyclerView rv = list.get().findViewById(R.id.rv_invoice);
        // RecyclerView only creates view holders during layout, so the list is measured and laid
        // out at a fixed 1080x1920 first. Otherwise findViewHolderForAdapterPosition returns null
        // for rows that were never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static String row(ActivityController<InvoiceListActivity> list, int position, int id) {
        return ((TextView) holder(list, position).itemView.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
