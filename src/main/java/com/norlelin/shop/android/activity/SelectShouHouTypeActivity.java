/*
 * Shows the goods list passed in by the caller through ShouHouTypeAdapter, with buttons for back,
 * customer service and an explanation. The rows come only from the "goodsList" extra set by toAct,
 * and no request is made here.
 */
package com.norlelin.shop.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.ShouHouTypeAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.OrderDetailBean;
import com.norlelin.shop.android.utils.MoveUtils;
import com.norlelin.shop.android.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class SelectShouHouTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.sw_refresh)
    SmartRefreshLayout swRefresh;
    @BindView(R.id.tv_shuo_ming)
    TextView tvShuoMing;
    @BindView(R.id.tv_ke_fu)
    TextView tvKeFu;
    /**
     * The list instance handed to the adapter is filled once in initView and not replaced.
     */
    private ArrayList<OrderDetailBean.ResultBean.ListBean> shouHouList;
    private ShouHouTypeAdapter shouHouTypeAdapter;

    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_hou_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleTop.setText("选择售后类型");
        llBack.setOnClickListener(this);
        tvShuoMing.setOnClickListener(this);
        tvKeFu.setOnClickListener(this);


        shouHouList = new ArrayList<>();
        // The extra must be present and hold an ArrayList of ListBean, which the unchecked cast
        // takes on trust from toAct. A missing extra makes addAll throw a NullPointerException.
        shouHouList.addAll((ArrayList<OrderDetailBean.ResultBean.ListBean>) getIntent().getSerializableExtra("goodsList"));
        shouHouTypeAdapter = new ShouHouTypeAdapter(shouHouList,this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(shouHouTypeAdapter);


    }


    /**
     * Puts the list in as a Serializable extra, so ListBean must be serializable for it to reach
     * the new screen. The screen is started without asking for a result.
     */
    public static void toAct(Activity activity, ArrayList<OrderDetailBean.ResultBean.ListBean> shouHouList) {
        Intent in = new Intent(activity, SelectShouHouTypeActivity.class);
        in.putExtra("goodsList", shouHouList);
        activity.startActivity(in);
    }


    @Override
    public void messageEventPostThread(EventBean event) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_ke_fu:
                // Opens the customer-service screen.
                MoveUtils.go(this, ServiceActivity.class);
                break;
            case R.id.tv_shuo_ming:
                // The explanation button only shows a short toast with fixed text.
                ToastUtils.makeShortText("说明");
                break;
        }
    }
}
