/*
 * Shows the user's own coupons in four tabs, each backed by a CardListFragment that is built with
 * its tab position as a string. initView fills parallel title and fragment lists and hands them to
 * a FragmentPagerAdapter. It then links the TabLayout and the ViewPager in both directions. toAct
 * can pass a starting tab through the currentItem extra, and the right-hand title button opens the
 * coupon claim list.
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
import com.norlelin.shop.android.fragment.CardListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 我的优惠券
 */
public class CardListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab_goods)
    TabLayout tabGoods;
    @BindView(R.id.vP_goods)
    ViewPager vPGoods;

    //tab标题集合
    private ArrayList<String> titleList;
    //fragment集合
    private ArrayList<Fragment> fragmentList;

    /**
     * position picks the starting tab and is read back in initView. A position of -1, or of 4 and
     * above, leaves the pager on its first page.
     */
    public static void toAct(Activity activity, int position) {
    Intent intent = new Intent(activity, CardListActivity.class);
        intent.putExtra("currentItem", position);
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
        // Both clicks go to this activity's onClick, which tells them apart by view id.
        tvRight.setOnClickListener(this);
        tvTitleTop.setText("我的优惠券");

        tvRight.setText("去领券中心");
        tvRight.setVisibility(View.VISIBLE);

        tabGoods.addTab(tabGoods.newTab().setText("所有"));
        tabGoods.addTab(tabGoods.newTab().setText("未使用"));
        tabGoods.addTab(tabGoods.newTab().setText("已使用"));
        tabGoods.addTab(tabGoods.newTab().setText("已过期"));

        // titleList and fragmentList are kept index-aligned, so entry i of each belongs to tab i.
        titleList = new ArrayList<>();
        //添加标题的数据
        titleList.add("所有");
        titleList.add("未使用");
        titleList.add("已使用");
        titleList.add("已过期");
        fragmentList = new ArrayList<>();
        //添加fragment的数据
        for (int i = 0; i < titleList.size(); i++) {
            // Each fragment gets its position as a string, from "0" to "3", in the same order as
            // the titles.
            CardListFragment fragment = CardListFragment.newInstance("" + i);
            fragmentList.add(fragment);
        }
        // A limit equal to the page count keeps all four fragments created, so switching tabs does
        // not rebuild them.
        vPGoods.setOffscreenPageLimit(fragmentList.size());
        //集成FragmentPagerAdapter，重写方法
        vPGoods.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        });

        //将 tabLayout和viewPage 关联起来，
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
        // This also makes a page swipe select the matching tab, and the tab titles are taken from
        // getPageTitle.
        tabGoods.setupWithViewPager(vPGoods);

        // For example, toAct(activity, 2) opens on the third page. -1 is the default when the
        // extra is absent.
        int currentItem = getIntent().getIntExtra("currentItem", -1);
        if (currentItem != -1 && currentItem < titleList.size())
            vPGoods.setCurrentItem(currentItem);
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen, and the right-hand button opens the claim list.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(CardListActivity.this, CardGetListActivity.class));
                break;
        }
    }

    /**
     * 消息推送
     */
    @Override
    public void messageEventPostThread(EventBean event) {

    }
}
