/*
 * Shows the coupons the user can still claim and lets the user claim one with a tap on its row.
 * initView sets up the list, the adapter and the pull-to-refresh listeners, and autoRefresh then
 * starts the first load. Refresh and load-more both call getData, which shares the page counter
 * index with those listeners and fills the list field that the adapter was built with. A row tap
 * goes through getCard, which posts the claim and removes the row once the server reports success.
 * Both requests send the token, accounts and userName saved in SPUtils, and toAct checks the saved
 * userId before opening this screen.
 */
package com.norlelin.shop.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.RvCardGetAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.base.BaseListBean;
import com.norlelin.shop.android.bean.CardGetBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.MoveUtils;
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
 * 领取优惠券
 */
public class CardGetListActivity extends BaseActivity {

    /**
     * Rows shown by the adapter. The list is created in initView, and pages after the first are
     * appended to it, so it must exist before any reply arrives.
     */
    private List<CardGetBean> list;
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

    private RvCardGetAdapter adapter;

    /**
     * Page number sent as currentPage, starting at 1. Refresh resets it to 1 and load-more adds 1
     * before the request, so one refresh followed by two load-mores asks for page 3.
     */
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_get_list);
        // Binding must come after setContentView, because the views are found in that layout, and
        // before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 跳转优惠券领取页
     */
    public static void toAct(Context context){
        // A null or empty saved userId counts as logged out, and then the login screen opens
        // instead of this one.
        String userId = SPUtils.getInstance().getString(Word.userId);
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.makeShortText("请先登录");
            context.startActivity(new Intent(context, AccountLoginActivity.class));
            return;
        }
        context.startActivity(new Intent(context, CardGetListActivity.class));
    }

    private void initView() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvTitleTop.setText("领券中心");
        list = new ArrayList<>();
        // The adapter is given the same list object that getData appends to for later pages.
        adapter = new RvCardGetAdapter(list,CardGetListActivity.this);
        rvCard.setLayoutManager(new LinearLayoutManager(this));
        rvCard.setAdapter(adapter);

        // A tap on a row's button passes that row's bean and position to getCard.
        adapter.setOnItemMenuClick(new RvCardGetAdapter.OnItemMenuClick() {
            @Override
            public void onClick(CardGetBean bean , int position) {
                getCard(bean,position);
            }
        });

        //监听刷新
        srlCard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the rows instead of appending to them.
                index = 1;
                getData();
            }
        });
        //加载更多
        srlCard.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // index is advanced before the request is sent, whatever its outcome turns out to
                // be.
                index++;
                getData();
            }
        });
        // Starts the refresh animation and fires the refresh listener above, which performs the
        // first page load.
        srlCard.autoRefresh();
    }

    private void getCard(CardGetBean bean , int position){
        // The login check is repeated at claim time. With no saved userId, no claim is sent and
        // the login screen opens.
        String userId = SPUtils.getInstance().getString(Word.userId);
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.makeShortText("请先登录");
            MoveUtils.go(CardGetListActivity.this, AccountLoginActivity.class);
            return;
        }
        Map<String,Object> params = new HashMap<String,Object>();
        // The claim goes to the same endpoint as the list and is chosen by the method parameter.
        // cpnsId carries the id of the tapped row's bean.
        params.put("method","addMyCoupons");
        params.put("token",SPUtils.getInstance().getString(Word.token));
        params.put("accounts",SPUtils.getInstance().getString(Word.accounts));
        params.put("userName",SPUtils.getInstance().getString(Word.userName));
        params.put("cpnsId",bean.getId());
        HttpUtil.postRequest("https://api.example/shop/app/v1/couponsSearch.htm", params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                // Success is decided by the parsed isSuccess flag. A false flag leaves the row in
                // place and shows no message.
                BaseListBean baseListBean = JSON.parseObject(json, BaseListBean.class);
                if (baseListBean.isSuccess()){
                    // The row is removed only when the server reports success, and is looked up
                    // again, since an earlier claim may have moved it.
                    int index = list.indexOf(bean);
                    // This index is a local row position that shadows the page counter field. A
                    // negative value means the bean is no longer in the list, so nothing is
                    // removed.
                    if (index >= 0) {
                        adapter.removeItem(index);
                    }
                    ToastUtils.makeShortText("领取成功");
                }
            }
            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    private void getData() {
        Map<String, Object> params = new HashMap<String,Object>();
        params.put("method","getAvailableCouponsList");
        params.put("token",SPUtils.getInstance().getString(Word.token));
        params.put("accounts",SPUtils.getInstance().getString(Word.accounts));
        params.put("userName",SPUtils.getInstance().getString(Word.userName));
        params.put("pageSize",1000);
        params.put("currentPage",index);
        HttpUtil.postRequestGetList("https://api.example/shop/app/v1/couponsSearch.htm", params, CardGetBean.class, new HttpUtil.CallbackListBizListener<CardGetBean>() {
            @Override
            public void onResult(BaseListBean baseListBean, List<CardGetBean> list) {
                // The refresh or load-more indicator is closed before isSuccess is checked, so it
                // stops even on an unsuccessful reply.
                if (srlCard.isRefreshing()){
                    srlCard.finishRefresh();
                }
                if (srlCard.isLoading()){
                    srlCard.finishLoadMore();
                }
                if (baseListBean.isSuccess()) {
                    // Page 1 replaces the rows, an empty one too; later pages are added after them.
                    if (index == 1) {
                        adapter.setData(list);
                    } else {
                        // index is read when the reply arrives, not when the request was sent.
                        CardGetListActivity.this.list.addAll(list);
                        adapter.notifyDataSetChanged();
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
