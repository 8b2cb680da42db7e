/*
 * Robolectric test of app start. The splash screen ignores back; after 1.1 s of looper time it
 * starts MainActivity and finishes. The main screen built from that intent has four tabs, the last
 * titled 我的. An EventBus event setCurrentItem_2 posted on the default bus selects the tab at index
 * 2.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.norlelin.shop.android.activity.MainActivity;
import com.norlelin.shop.android.activity.SplashActivity;
import com.norlelin.shop.android.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainAfterItsTimerAndIgnoresBack() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        assertFalse(splash.get().isFinishing());

        // Idling 1100 ms of looper time runs the splash timer's delayed work; the test proves only
        // that the timer fires within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // The main screen is built from the captured intent, so it receives whatever extras the
        // splash screen put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_main);
        assertEquals(4, tabs.getTabCount());
        assertEquals("我的", tabs.getTabAt(3).getText().toString());

        EventBean event = new EventBean();
        event.setEvent("setCurrentItem_2");
        EventBus.getDefault().post(event);
        // The selection is asserted straight after post, with no idling, so delivery has to happen
        // synchronously on this thread.
        assertEquals(2, tabs.getSelectedTabPosition());
    }
}
