/*
 * Robolectric tests of signing in and out, and of the login form's checks. The first test reads
 * the values signIn stores in SPUtils under the Word keys and checks that
 * SaveLoginMsgUtils.loginOut empties them. The second test drives AccountLoginActivity with
 * missing and wrong input.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.luck.picture.lib.tools.SPUtils;
import com.norlelin.shop.android.activity.AccountLoginActivity;
import com.norlelin.shop.android.utils.SaveLoginMsgUtils;
import com.norlelin.shop.android.utils.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ShopTestBase {

    @Test
    public void seededMemberSignsInAndOut() {
        signIn();
        SPUtils sp = SPUtils.getInstance();
        // signIn stores the same member id under both userId and memberId, and stores the account
        // name separately.
        assertEquals("M1001", sp.getString(Word.userId));
        assertEquals("M1001", sp.getString(Word.memberId));
        assertEquals("shop001", sp.getString(Word.accounts));
        assertFalse(sp.getString(Word.token).isEmpty());

        // loginOut leaves the keys as empty strings, and empty is also what every later signed-out
        // check compares against.
        SaveLoginMsgUtils.loginOut();
        assertEquals("", SPUtils.getInstance().getString(Word.userId));
        assertEquals("", SPUtils.getInstance().getString(Word.token));
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        // The account is checked before the password, and each missing field stops the click with
        // its own toast.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000000");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        login.findViewById(R.id.tv_login).performClick();
        // A wrong password is refused only by the server's answer, which arrives later, hence the
        // wait. The screen stays open and no user id is stored.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.getInstance().getString(Word.userId));
    }
}
