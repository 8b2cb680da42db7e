/*
 * Builds four fragments into a view pager linked to a tab bar, then labels the tabs from string
 * resources in the same order. The pager keeps every page alive. Tab taps and posted page events
 * both move that same pager, so fragment positions must stay aligned with TAB_TITLES.
 */
package com.norlelin.shop.android.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.PageAdapterForMain;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.fragment.BuyCarFragment;
import com.norlelin.shop.android.fragment.ClassificationFragment;
import com.norlelin.shop.android.fragment.HomeFragment;
import com.norlelin.shop.android.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: pages 0 home, 1 classification, 2 cart, 3 mine, switched by the tab bar and by
 * the event "setCurrentItem_N".
 */
public class MainActivity extends BaseActivity {
    /**
     * One title per fragment, in fragment order; the loop labels tabs by this index.
     */
    private static final int[] TAB_TITLES = {R.string.tab_home, R.string.tab_classification,
            R.string.tab_buy_car, R.string.tab_mine};

    ViewPager vpMain;
    TabLayout tabMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        vpMain = findViewById(R.id.vp_main);
        tabMain = findViewById(R.id.tab_main);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ClassificationFragment());
        fragments.add(BuyCarFragment.newInstance());
        fragments.add(MineFragment.newInstance(null, null));
        // A limit of size minus one, here 3, keeps all four pages held at once, so none is dropped
        // when moving between tabs.
        vpMain.setOffscreenPageLimit(fragments.size() - 1);
        vpMain.setAdapter(new PageAdapterForMain(getSupportFragmentManager(), fragments));
        tabMain.setupWithViewPager(vpMain);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            tabMain.getTabAt(i).setText(TAB_TITLES[i]);
        }
    }

    public void setCurrentItem(int item) {
        // Passing false switches pages without the scroll animation.
        vpMain.setCurrentItem(item, false);
    }

    @Override
    public void messageEventPostThread(EventBean event) {
        String prefix = "setCurrentItem_";
        // The text after the prefix must be a whole number. For example, setCurrentItem_2 selects
        // page 2.
        if (event.getEvent() != null && event.getEvent().startsWith(prefix)) {
            setCurrentItem(Integer.parseInt(event.getEvent().substring(prefix.length())));
        }
    }
}
