/*
 * Drives one walk through the app: the splash screen, every main tab signed out, login, every tab
 * signed in, home, goods details with add to cart, search, the cart and mine tabs, and each entry
 * on the mine page. Each new screen is opened from the Intent that the previous screen recorded as
 * started, by open, which loads the activity class by name. show lays the window out at 1080×1920,
 * draws it into a bitmap, writes a PNG whose name starts with the shared counter so files sort in
 * visit order, and prints the visible texts. settle runs the main looper for a fixed 1.5 s of real
 * time so that server replies can post back.
 */
package com.norlelin.shop.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norlelin.shop.android.activity.AccountLoginActivity;
import com.norlelin.shop.android.activity.MainActivity;
import com.norlelin.shop.android.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (mvn test -Pstart): launches the manifest's launcher activity under Robolectric
 * against the stand-in server, opens the screens as a user would, saves a PNG of each in target/screens
 * and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour extends ShopTestBase {
    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, so the bitmaps saved here show the
     * laid-out screens.
     */
    private final File dir = new File("target/screens");
    /**
     * count is incremented before each use, so the first file is numbered 01.
     */
    private int count;

    @Test
    public void tour() throws IOException {
        dir.mkdirs();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash, "splash");
        // This advances the main looper's clock by 1.1 s so that work the splash posted with a
        // delay runs; by then the splash has started the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        showTabs(main, "signed-out");

        Activity login = open(new Intent(main, AccountLoginActivity.class));
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        show(login, "sign-in");
        login.findViewById(R.id.tv_login).performClick();
        settle();

        // MainActivity is built anew after sign-in, and showTabs then captures every tab of this
        // instance in the signed-in state.
        ActivityController<MainActivity> signedIn = Robolectric.buildActivity(MainActivity.class).setup();
        main = signedIn.get();
        settle();
        showTabs(main, "signed-in");
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(0).select();
        settle();
        show(main, "home");
        RecyclerView newGoods = main.findViewById(R.id.rv_new_goods);
        // The view holder exists only because show at "home" has just laid the window out;
        // clicking before that would find no row.
        newGoods.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity goods = open(shadowOf(main).getNextStartedActivity());
        show(goods, "goods");
        goods.findViewById(R.id.tv_add_shopping_car).performClick();
        settle();
        // The add-to-cart tap opens a dialog, and its tv_confirm completes the add.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        show(goods, "goods-added-to-cart");
        goods.finish();
        // Finishing the goods screen does not resume main by itself, so pause and resume stand in
        // for returning to it.
        signedIn.pause().resume();
        tap(main, R.id.tv_search, "search");

        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        settle();
        show(main, "cart");

        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        settle();
        show(main, "mine");
        int[] entries = {R.id.ll_my_order, R.id.tv_see, R.id.ll_message_center, R.id.ll_shou_cang, R.id.ll_ji_lu,
                R.id.ll_ji_fen, R.id.ll_fa_piao, R.id.ll_address, R.id.iv_set, R.id.ll_modify_password,
                R.id.ll_feed_back, R.id.ll_ke_fu, R.id.tv_about};
        for (int id : entries) {
            // The resource entry name of each id becomes the file name, for example ll_address.
            tap(main, id, main.getResources().getResourceEntryName(id));
        }
    }

    private void showTabs(Activity main, String state) throws IOException {
        TabLayout tabs = main.findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            settle();
            show(main, "main-tab-" + i + "-" + state);
        }
    }

    /** Taps a view of the activity and shows the screen it opens. */
    private void tap(Activity activity, int id, String name) throws IOException {
        activity.findViewById(id).performClick();
        show(open(shadowOf(activity).getNextStartedActivity()), name);
    }

    private Activity open(Intent intent) {
        try {
            // asSubclass throws if the named class is not an Activity, and a class that cannot be
            // found is rethrown unchecked below.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets replies from the server arrive. */
    private static void settle() {
        // The wait is fixed rather than conditional: about 30 passes of idling the looper and then
        // sleeping 50 ms, so replies that take longer than 1.5 s are missed.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early without any error.
                return;
            }
        }
    }

    private void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter is zero-padded to two digits, so count 3 and name "home" give "03-home.png".
        File file = new File(dir, String.format("%02d-%s.png", ++count, name));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")\n   " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // Returning here skips the view and its whole subtree, since hidden children are not
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Views wholly outside the 1080×1920 window are skipped; for example, a tab page laid out
        // at x = 1080 or beyond lies off screen to the right.
        if (at[0] >= 1080 || at[0] + view.getWidth() <= 0 || at[1] >= 1920 || at[1] + view.getHeight() <= 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each screen prints on a single line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
