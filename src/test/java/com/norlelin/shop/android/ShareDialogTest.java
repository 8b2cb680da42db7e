/*
 * Robolectric test of the share dialog on a bare activity. It signs in, then taps the QQ entry
 * while QQ is not installed and expects a toast and a closed dialog. It then registers the WeChat
 * package in the shadow package manager and expects a started intent that wraps a send intent
 * carrying the server's title, slogan and share link.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.norlelin.shop.android.dialog.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * ShareDialog (no screen hosts it): the server's share content goes to the share stand-in when the client is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest extends ShopTestBase {

    @Test
    public void shareDialogHandsTheServersLinkToTheInstalledClientElseToasts() {
        signIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareDialog dialog = new ShareDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.ll_qq).performClick();
        // waitUntil keeps idling the main looper until the toast text matches, and fails after ten
        // seconds.
        waitUntil(() -> "检测到您未安装QQ".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());

        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Registering com.tencent.mm makes the app's package lookups see WeChat as installed; a
        // new dialog is built because the first one was dismissed.
        shadowOf(activity.getPackageManager()).installPackage(weixin);
        dialog = new ShareDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.ll_wechat).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent carries the send intent under EXTRA_INTENT, so the action and text
        // are read from that inner intent.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("诺林商城\n工业品采购，上诺林商城\nhttps://mobile.mall.example/?shareId=zhangsan",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
