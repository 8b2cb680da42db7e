/*
 * Shows one status tab of the user's orders as a paged list held in orderList, the list shared
 * with OrderListAdapter. initView reads the tab key and wires refresh and load-more. reload resets
 * to page 1 and runs from onResume and from setUserVisibleHint when the tab turns visible while
 * resumed. getOrderList sends the stored credentials, a status mapped from the key, and the page.
 * Its reply is merged into the list or switches to the empty view. When no key is given, orderList
 * stays null and reload sends nothing.
 */
package com.norlelin.shop.android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.OrderListAdapter;
import com.norlelin.shop.android.base.BaseFragment;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.OrderListBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One tab of the order list: "0" all, "1" awaiting payment, "2" awaiting receipt, "3" completed,
 * "4" cancelled. Pages of 10 with pull-to-refresh and load-more; the first page is reloaded whenever
 * the screen comes back or the tab is shown, so orders changed elsewhere appear under their new tab.
 */
public class OrderListFragment extends BaseFragment {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.sw_order)
    SmartRefreshLayout swOrder;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Tab key from the arguments; it stays null when none was given.
     */
    private String position;
    private int currentPage = 1;
    /**
     * Stays null until initView finds a key, and reload uses that as its sign that the tab was set
     * up.
     */
    private ArrayList<OrderListBean.ResultBean.ListBeanX> orderList;
    private OrderListAdapter orderListAdapter;

    public static OrderListFragment newInstance(String position) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Runs after binding because it sets up rvOrder and swOrder.
        initView();
    }

    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getString("position");
        }
        // Without a key the list, adapter and listeners are never created. reload then returns at
        // once, which also keeps the switch in getOrderList from running on a null key.
        if (TextUtils.isEmpty(position)) return;
        orderList = new ArrayList<>();
        orderListAdapter = new OrderListAdapter(orderList, getActivity(), position);
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvOrder.setAdapter(orderListAdapter);
        swOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getOrderList();
            }
        });
        swOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // From page 1, one load-more asks for page 2, rows 11 to 20 at 10 per page.
                currentPage++;
                getOrderList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            reload();
        }
    }

    private void reload() {
        // Doubles as the check that initView completed.
        if (orderList == null) return;
        currentPage = 1;
        getOrderList();
    }

    private void getOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "orderList");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("memberId", SPUtils.getInstance().getString(Word.userId));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        // the status of each tab; "2" (awaiting receipt) also brings the shipped orders
        switch (position) {
            case "1":
                map.put("status", "7");
                break;
            case "2":
                map.put("status", "1");
                break;
            case "3":
                map.put("status", "3");
                break;
            case "4":
                map.put("status", "6");
                break;
        }
        map.put("pageSize", "10");
        map.put("currentPage", currentPage + "");
        // The page is captured when the request is sent. If a refresh resets currentPage to 1
        // while a page 3 request is in flight, that reply still merges as page 3 and does not
        // clear the list.
        final int page = currentPage;
        // The log gets a copy of the parameters without the token; the request still sends the
        // full map.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.i("订单列表的参数：" + logMap.toString());
        HttpUtil.postRequest("https://api.storefront.example/shop/app/v1/orderManage.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                // The spinners stop first, whatever the reply turns out to be.
                onFinish();
                LogUtil.i("订单列表的json:" + json);
                OrderListBean orderListBean = new DefaultParser<OrderListBean>().parser(json, OrderListBean.class);
                if (orderListBean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                } else if (orderListBean.isSuccess()) {
                    // A total of 0 clears the list and shows tvEmpty for any page. Otherwise the
                    // rows are shown, with page 1 replacing them and later pages adding to them.
                    if (orderListBean.getResult().getPage().getTotalSize() != 0) {
                        tvEmpty.setVisibility(View.GONE);
                        rvOrder.setVisibility(View.VISIBLE);
                        if (page == 1)
                            orderList.clear();
                        orderList.addAll(orderListBean.getResult().getList());
                        orderListAdapter.notifyDataSetChanged();
                    } else {
                        orderList.clear();
                        orderListAdapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(View.VISIBLE);
                        rvOrder.setVisibility(View.GONE);
                    }
                } else {
                    // On a false success flag the server message is shown and the list keeps its
                    // rows.
                    ToastUtils.makeShortText(orderListBean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                onFinish();
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * Stops both indicators, because the callback cannot tell which one started the request.
     */
    private void onFinish() {
        // swOrder is null before binding and again after unbind() clears it; the early return
        // keeps a late reply from calling into a view reference that is not there.
        if (swOrder == null) return;
        swOrder.finishRefresh();
        swOrder.finishLoadMore();
    }

    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
