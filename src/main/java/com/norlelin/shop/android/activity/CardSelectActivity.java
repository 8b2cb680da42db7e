/*
 * Lets the user pick one usable coupon for the cart items named by the cartIds extra and returns
 * it to the caller. initView reads the extra, sets up the list and adapter, and wires
 * pull-to-refresh so that autoRefresh triggers the first getData call. The page counter index is
 * shared between the listeners and the reply handler. Tapping a row makes it the adapter's checked
 * index, and the confirm button sends that row's bean back with RESULT_OK. With nothing checked,
 * confirm does nothing and the screen stays open.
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
import com.norlelin.shop.android.adapter.RvCardSelectAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.base.BaseListBean;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.bean.CardSelectBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券选择
 */
public class CardSelectActivity extends BaseActivity {

    /**
     * Rows handed to the adapter. Pages after the first are appended here.
     */
    private List<CardSelectBean> list;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.srl_card)
    SmartRefreshLayout srlCard;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_tips1)
    TextView tvTips1;
    @BindView(R.id.tv_tips2)
    TextView tvTips2;

    private RvCardSelectAdapter adapter;

    /**
     * Page number sent as currentPage. Refresh sets it to 1, and load-more raises it by 1 before
     * the request.
     */
    private int index = 1;

    /**
     * Read once from the launching intent and sent unchanged with every list request. It is null
     * if the intent has no such extra.
     */
    private String cartIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_select);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        cartIds = getIntent().getStringExtra("cartIds");

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvTitleTop.setText("选择优惠券");

        list = new ArrayList<>();

        adapter = new RvCardSelectAdapter(list, this);
        rvCard.setLayoutManager(new LinearLayoutManager(this));
        rvCard.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<CardSelectBean>() {
            @Override
            public void onItemClick(int position, CardSelectBean item) {
                // Only the position is stored. The whole list is then redrawn so that every row
                // can show itself against the new checked index.
                adapter.setCheckedIndex(position);
                adapter.notifyDataSetChanged();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked index of -1 means no choice has been made yet, and the tap is ignored.
                if (adapter != null && adapter.getCheckedIndex() > -1) {
                    CardSelectBean bean = adapter.getItem(adapter.getCheckedIndex());
                    // The launching intent is reused as the result, so the caller also gets back
                    // the cartIds extra it sent, alongside the chosen bean.
                    Intent intent = getIntent();
                    intent.putExtra("bean", bean);
                    // finish after setResult delivers the bean to the caller's activity result
                    // callback.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        //监听刷新
        srlCard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With index at 1, the reply handler replaces the rows instead of appending.
                index = 1;
                getData();
            }
        });
        //加载更多
        srlCard.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                index++;
                getData();
            }
        });
        // Fires the refresh listener, which loads page 1.
        srlCard.autoRefresh();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<String,Object>();
        params.put("method","getCanUseCouponsList");
        params.put("token",SPUtils.getInstance().getString(Word.token));
        params.put("accounts",SPUtils.getInstance().getString(Word.accounts));
        params.put("userName",SPUtils.getInstance().getString(Word.userName));
        params.put("cartIds",cartIds);
        params.put("pageSize",1000);
        params.put("currentPage",index);

        HttpUtil.postRequestGetList("https://api.example/shop/app/v1/couponsSearch.htm", params, CardSelectBean.class, new HttpUtil.CallbackListBizListener<CardSelectBean>() {
            @Override
            public void onResult(BaseListBean baseListBean, List<CardSelectBean> list) {
                // The indicators are closed before isSuccess is checked, so they stop on any
                // reply.
                if (srlCard.isRefreshing()){
                    srlCard.finishRefresh();
                }
                if (srlCard.isLoading()){
                    srlCard.finishLoadMore();
                }
                if (baseListBean.isSuccess()) {
                    // A null or empty page leaves the adapter's data, and so its checked index, as
                    // they were. Later pages are added after the rows shown.
                    if (list != null && list.size() > 0) {
                        // index is read when the reply arrives, not when the request was sent.
                        if (index > 1) {
                            CardSelectActivity.this.list.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.setData(list);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Result result) {
                // A failure closes the same indicators and shows the message carried by Result.
                if (srlCard.isRefreshing()){
                    srlCard.finishRefresh();
                }
                if (srlCard.isLoading()){
                    srlCard.finishLoadMore();
                }
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * 消息推送
     */
    @Override
    public void messageEventPostThread(EventBean event) {

    }
}
