/*
 * Shows the message centre as three swipeable pages under a tab strip: all notices, unread and
 * read, each one a MessageFragment. onCreate sets the layout, binds the view fields and then calls
 * initView, which must run after binding because it uses those fields. initView builds a title
 * list and a fragment list of the same length and hands both to a pager adapter. It then links the
 * TabLayout and the ViewPager in both directions. The back row closes the screen.
 */
package com.norlelin.shop.android.activity;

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
import com.norlelin.shop.android.fragment.MessageFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 消息中心
 */

public class MessageListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab_message)
    TabLayout tabMessage;
    @BindView(R.id.vP_message)
    ViewPager vPMessage;
    /**
     * Tab labels by page index. This list must keep the same length and order as fragmentList,
     * because the adapter reads both lists with one position.
     */
    private ArrayList<String> titleList;
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void messageEventPostThread(EventBean event) {

    }


    private void initView() {
        llBack.setOnClickListener(this);
        tvTitleTop.setText("消息");

        tabMessage.addTab(tabMessage.newTab().setText("所有通知"));
        tabMessage.addTab(tabMessage.newTab().setText("未读消息"));
        tabMessage.addTab(tabMessage.newTab().setText("已读消息"));

        titleList = new ArrayList<>();
        titleList.add("所有通知");
        titleList.add("未读消息");
        titleList.add("已读消息");
        fragmentList = new ArrayList<>();
        // Page i gets i as a string, so the three pages receive "0", "1" and "2" in the same order
        // as the titles.
        for (int i = 0; i < 3; i++) {
            fragmentList.add(MessageFragment.newInstance(i + ""));
        }
        vPMessage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        tabMessage.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vPMessage.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab and
        // page selection in step, so the labels shown come from titleList.
        tabMessage.setupWithViewPager(vPMessage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
