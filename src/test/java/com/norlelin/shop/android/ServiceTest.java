/*
 * Robolectric tests of the customer-service screen and the chat entry on the ask-price screen.
 * After a sign-in through ShopTestBase, the service screen's contact and version texts are
 * checked. The chat button is then tapped twice: once with permissions denied, giving no dialog,
 * and once granted, giving a chat dialog that names the signed-in member. A second test taps chat
 * with nobody signed in and expects only a sign-in toast.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.norlelin.shop.android.activity.AskPriceActivity;
import com.norlelin.shop.android.activity.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends ShopTestBase {

    @Test
    public void serviceScreenShowsContactsAndChatGetsTheMember() {
        signIn();
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        assertEquals("400-000-0000", ((TextView) service.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("10000", ((TextView) service.findViewById(R.id.tv_qq)).getText().toString());
        assertEquals("诺林工业品", ((TextView) service.findViewById(R.id.tv_gong_zhong_hao)).getText().toString());
        assertEquals("V1.0.0", ((TextView) service.findViewById(R.id.tv_version)).getText().toString());

        AskPriceActivity ask = Robolectric.buildActivity(AskPriceActivity.class).setup().get();
        ask.findViewById(R.id.rv_ke_fu).performClick();
        // Denying leaves the latest dialog null, so the chat dialog is reached only once the
        // requested permissions are granted.
        answerPermissions(ask, false);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ask.findViewById(R.id.rv_ke_fu).performClick();
        answerPermissions(ask, true);
        AlertDialog chat = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("在线客服", shadowOf(chat).getTitle().toString());
        String message = shadowOf(chat).getMessage().toString();
        // The message is passed as the assertion text, so a failure prints what the dialog said;
        // the expected part is the signed-in member's name with the id in full-width brackets.
        assertTrue(message, message.contains("张三（M1001）"));
    }

    @Test
    public void chatWithoutMemberAsksToSignIn() {
        AskPriceActivity ask = Robolectric.buildActivity(AskPriceActivity.class).setup().get();
        ask.findViewById(R.id.rv_ke_fu).performClick();
        // There is no signIn call in this test, so no member is stored; the tap ends at the toast
        // and no chat dialog is shown.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
