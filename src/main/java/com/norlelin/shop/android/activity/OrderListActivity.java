/*
 * Shows the user's orders as five swipeable pages, one OrderListFragment per order status, with a
 * TabLayout kept in step with a ViewPager. Other screens open it through toAct, which puts the
 * wanted page index in the "currentItem" extra. initView builds the tabs, titles and fragments,
 * sets the adapter and listeners, and then reads that extra to choose the starting page. titleList
 * and fragmentList are filled in the same order and the adapter reads both by position, so index i
 * pairs a title with the fragment made for status i.
 */
package com.norlelin.shop.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.fragment.OrderListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab_goods)
    TabLayout tabGoods;
    @BindView(R.id.vP_goods)
    ViewPager vPGoods;

    private ArrayList<String> titleList; //tabLayout的条目标题集合
    private ArrayList<Fragment> fragmentList; //ViewPager的Fragment集合

    /**
     * index picks the starting page by its position in titleList, 0 for all orders through 4 for
     * cancelled ones; -1 or a value of five or more keeps the first page.
     */
    public static void toAct(Activity activity, int index) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("currentItem", index);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        llBack.setOnClickListener(this);
        tvTitleTop.setText("我的订单");
        // These tabs are replaced when setupWithViewPager runs below, because it rebuilds the tabs
        // from the adapter's getPageTitle, so the labels shown really come from titleList.
        tabGoods.addTab(tabGoods.newTab().setText("全部"));
        tabGoods.addTab(tabGoods.newTab().setText("待付款"));
        tabGoods.addTab(tabGoods.newTab().setText("待收货"));
        tabGoods.addTab(tabGoods.newTab().setText("已完成"));
        tabGoods.addTab(tabGoods.newTab().setText("已取消"));
        titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("待收货");
        titleList.add("已完成");
        titleList.add("已取消");
        fragmentList = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            // Each fragment gets its position as a string, "0" to "4", in the same order as the
            // titles.
            fragmentList.add(OrderListFragment.newInstance(i + ""));
        }
        // ViewPager keeps this many pages on each side of the current one, and five pages are at
        // most four apart, so every fragment stays alive once created and switching tabs does not
        // rebuild it.
        vPGoods.setOffscreenPageLimit(fragmentList.size());
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        };
        vPGoods.setAdapter(fragmentPagerAdapter);
        // Moves the pager when a tab is chosen; setupWithViewPager adds its own listener later,
        // which does the same.
        tabGoods.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vPGoods.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //tabLayout和ViewPage联动
        tabGoods.setupWithViewPager(vPGoods);

        //获取传来的标记，显示哪个标签下面的订单列表
        int currentItem = getIntent().getIntExtra("currentItem", -1);
        // This runs after setupWithViewPager so the tab strip follows the chosen page.
        if (currentItem != -1 && currentItem < titleList.size()) {
            vPGoods.setCurrentItem(currentItem);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            // Only ll_back is given this listener, so any other view reaching here does nothing.
            finish();
        }
    }

    /**
     * No event is handled on this screen.
     */
    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
