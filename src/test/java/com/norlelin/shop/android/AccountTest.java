/*
 * Robolectric tests that drive the account screens through their views against a test server:
 * editing the profile, changing the password, sending feedback, and the about page. Each tap idles
 * the main looper afterwards, so work the click posted is done before the next check. Server
 * replies come later and are waited for with waitUntil. signIn, server and waitUntil are inherited
 * from ShopTestBase.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.activity.AboutActivity;
import com.norlelin.shop.android.activity.AccountLoginActivity;
import com.norlelin.shop.android.activity.FeedBackActivity;
import com.norlelin.shop.android.activity.ModifyPasswordActivity;
import com.norlelin.shop.android.activity.ModifyPersonalMsgActivity;
import com.norlelin.shop.android.dialog.MyDatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ShopTestBase {

    /**
     * Reads the current text of the TextView with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        // Idling runs everything queued on the main thread, such as a dialog being shown, before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the field's text directly, with no focus or key events.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void profileIsSavedAndShownOnReopen() {
        // Signs in first, so the screen finds the stored session of member M1001 with account
        // 13800000000.
        signIn();
        ModifyPersonalMsgActivity profile = Robolectric.buildActivity(ModifyPersonalMsgActivity.class).setup().get();
        assertEquals("13800000000", text(profile, R.id.tv_username));
        assertEquals("小张", text(profile, R.id.tv_nickname));

        tap(profile.findViewById(R.id.ll_nickname));
        // Confirming before any name is typed must be refused with a toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_que_ding));
        assertEquals("还未输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText("老张");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_que_ding));
        tap(profile.findViewById(R.id.ll_sex));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_nv));
        tap(profile.findViewById(R.id.ll_birthday));
        MyDatePickerDialog date = (MyDatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 4 is May and the screen must show 1995-05-20.
        date.updateStartDate(1995, 4, 20);
        tap(date.findViewById(R.id.tv_que_ding));
        assertEquals("老张", text(profile, R.id.tv_nickname));
        assertEquals("女", text(profile, R.id.tv_sex));
        assertEquals("1995-05-20", text(profile, R.id.tv_birthday));

        // With the image permission already granted, tapping the icon must go straight to the
        // picture chooser instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(profile.findViewById(R.id.ll_icon));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(profile).getNextStartedActivityForResult().intent.getAction());

        tap(profile.findViewById(R.id.tv_modify));
        // The screen closes only after the server has answered, so the test waits for that before
        // it checks the toast and the stored member.
        waitUntil(profile::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The edits must reach the server's member record, not just the screen.
        JSONObject member = server.find("members", "M1001");
        assertEquals("老张", member.getString("petName"));
        assertEquals("女", member.getString("sex"));
        assertEquals("1995-05-20", member.getString("birthday"));

        // A newly built screen must show the edits, so they outlive the screen that made them.
        ModifyPersonalMsgActivity again = Robolectric.buildActivity(ModifyPersonalMsgActivity.class).setup().get();
        assertEquals("老张", text(again, R.id.tv_nickname));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1995-05-20", text(again, R.id.tv_birthday));
    }

    @Test
    public void passwordChangeIsCheckedAndTakesEffect() {
        signIn();
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        assertEquals("13800000000", text(screen, R.id.tv_name));
        // Each row gives the old, new and repeated password and the toast expected. The rows run
        // from the first empty field to the length rule; abc12 has 5 characters, one short of 6.
        String[][] refused = {
                {"", "", "", "还未输入原密码"},
                {"123456", "", "", "还未输入新密码"},
                {"123456", "abc123", "", "还未再次输入新密码"},
                {"123456", "abc123", "abc124", "两次输入的密码不一致"},
                {"123456", "abc12", "abc12", "密码长度必须在6到20位之间"}};
        for (String[] row : refused) {
            type(screen, R.id.et_old_password, row[0]);
            type(screen, R.id.et_new_password, row[1]);
            type(screen, R.id.et_password_again, row[2]);
            // These checks are expected to fail on the device itself, so the toast is there right
            // after the tap, without waiting.
            tap(screen.findViewById(R.id.tv_reset));
            assertEquals(row[3], ShadowToast.getTextOfLatestToast());
        }
        type(screen, R.id.et_old_password, "654321");
        type(screen, R.id.et_new_password, "abc123");
        type(screen, R.id.et_password_again, "abc123");
        tap(screen.findViewById(R.id.tv_reset));
        // A wrong old password passes the local checks and is refused by the server, and the
        // screen must stay open.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        // The new and repeated fields still hold abc123, so only the old password changes.
        type(screen, R.id.et_old_password, "123456");
        tap(screen.findViewById(R.id.tv_reset));
        waitUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // After the change the old password must be refused and the new one must sign in, which
        // closes the login screen.
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        type(login, R.id.et_account, "13800000000");
        type(login, R.id.et_password, "123456");
        tap(login.findViewById(R.id.tv_login));
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_password, "abc123");
        tap(login.findViewById(R.id.tv_login));
        waitUntil(login::isFinishing);
    }

    @Test
    public void feedbackOfAChosenTypeIsStored() {
        FeedBackActivity anonymous = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Without a session, submitting must open the login screen instead of sending anything.
        tap(anonymous.findViewById(R.id.tv_submit));
        assertEquals(AccountLoginActivity.class.getName(),
                shadowOf(anonymous).getNextStartedActivity().getComponent().getClassName());

        signIn();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The contact field must be filled in beforehand with the signed-in account.
        assertEquals("13800000000", text(screen, R.id.et_contact));
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.ll_type));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shang_pin));
        assertEquals("商品问题", text(screen, R.id.tv_type));
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_content, "扳手尺寸与描述不符");
        tap(screen.findViewById(R.id.tv_submit));
        waitUntil(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Exactly one feedback row must be stored, with the member id, the chosen type, the
        // content and the contact.
        assertEquals(1, server.table("feedbacks").size());
        JSONObject stored = server.table("feedbacks").getJSONObject(0);
        assertEquals("M1001", stored.getString("memberId"));
        assertEquals("商品问题", stored.getString("type"));
        assertEquals("扳手尺寸与描述不符", stored.getString("description"));
        assertEquals("13800000000", stored.getString("contact"));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version is shown with a leading V before the version name.
        assertEquals("诺林商城", text(about, R.id.tv_app_name));
        assertEquals("V1.0.0", text(about, R.id.tv_version));
    }
}
