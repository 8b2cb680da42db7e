/*
 * Shared JUnit fixture for the Robolectric tests. Before each test it starts a ShopServer and
 * points the app at it through the system property named by HttpUtil.SERVER_SETTING. After each
 * test it clears that property and stops the server. Static helpers drive the looper and the UI:
 * waitUntil polls the main looper, signIn logs in through the account screen, and
 * answerPermissions replies to the last permission request. assertAFailedRefreshEnds stops the
 * server to force a failed load.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.norlelin.shop.android.activity.AccountLoginActivity;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.ShopServer;

/**
 * Each test gets a fresh stand-in server, and the app's setting shop.server points at it.
 */
public abstract class ShopTestBase {
    protected ShopServer server;

    @Before
    public void startServer() throws IOException {
        server = ShopServer.start();
        System.setProperty(HttpUtil.SERVER_SETTING, server.url());
    }

    @After
    public void stopServer() {
        // System properties are JVM-wide, so clearing the property keeps this server's URL from
        // reaching tests that do not extend this class, such as StartTest.
        System.clearProperty(HttpUtil.SERVER_SETTING);
        server.stop();
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first lets queued main-thread work run before each check of the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition fails, so a condition that is
            // already true returns without failing.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The short sleep gives other threads time to post work before the next idle pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Signs the seeded member in through the sign-in screen. */
    public static void signIn() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishing itself is taken as the signal that sign-in is done.
        waitUntil(login::isFinishing);
    }

    /** With the server gone, pulls refresh down and checks that the failed load ends the spinner. */
    protected void assertAFailedRefreshEnds(SmartRefreshLayout refresh) {
        // With the server stopped, the next request fails, so the refresh can only end through its
        // error path.
        server.stop();
        refresh.autoRefresh();
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("网络异常"));
        // Advancing two seconds of looper time runs any delayed main-thread work due in that span
        // before isRefreshing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.isRefreshing());
    }

    /** Answers the screen's latest permission request as the user would. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // For two requested permissions with grant false, results becomes {PERMISSION_DENIED,
        // PERMISSION_DENIED}.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting in the shadow application as well makes later checkSelfPermission calls see the
        // permissions, not only this callback.
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // The activity's callback is invoked directly, since Robolectric records permission
        // requests but does not answer them.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
