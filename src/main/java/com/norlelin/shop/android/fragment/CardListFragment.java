/*
 * Shows one status tab of the user's coupons as a paged list held in cardList, the list shared
 * with CardListAdapter. Each request sends the stored token, account and user name, a status
 * chosen from the tab key, and a page number. Refresh and onResume go back to page 1, and
 * load-more asks for the next page. On success the reply replaces or extends the rows. The views
 * must be bound in onViewCreated before any request, because the callbacks use srlCard and the
 * adapter.
 */
package com.norlelin.shop.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.CardListAdapter;
import com.norlelin.shop.android.base.BaseFragment;
import com.norlelin.shop.android.bean.CardListBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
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
 * One tab of my coupons: "0" all, "1" unused, "2" used, "3" expired. Reloaded on every resume, so
 * coupons claimed in the coupon centre show on return.
 */
public class CardListFragment extends BaseFragment {

    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.srl_card)
    SmartRefreshLayout srlCard;

    /**
     * Tab key; any key other than "1", "2" or "3" adds no status parameter to the request.
     */
    private String position;
    /**
     * Page for the next request; it changes only on refresh, resume and load-more.
     */
    private int currentPage = 1;
    /**
     * The adapter holds this same object, so the list is changed in place and then announced with
     * notifyDataSetChanged rather than swapped for a new one.
     */
    private ArrayList<CardListBean.ResultBean.ListBean> cardList;
    private CardListAdapter cardListAdapter;

    public static CardListFragment newInstance(String position) {
        CardListFragment fragment = new CardListFragment();
        Bundle args = new Bundle();
        args.putString("position", position);
        // Keeping the key in the arguments lets a fragment recreated by the system find its tab
        // again.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Missing arguments or a missing key fall back to "0", so the switch in getCardList never
        // sees null, which would throw.
        position = getArguments() == null ? "0" : getArguments().getString("position", "0");
        cardList = new ArrayList<>();
        cardListAdapter = new CardListAdapter(cardList, getActivity(), position);
        rvCard.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvCard.setAdapter(cardListAdapter);
        srlCard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getCardList();
            }
        });
        srlCard.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Counted up before the request. From page 1, one load-more asks for page 2, which
                // is rows 11 to 20 at 10 per page.
                currentPage++;
                getCardList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first resume after onViewCreated, so the tab loads without a pull and
        // reloads each time the screen returns.
        currentPage = 1;
        getCardList();
    }

    private void getCardList() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "getMyCouponsList");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        // Maps the tab key to the status filter: "1" gives N, "2" gives Y, "3" gives X.
        switch (position) {
            case "1":
                map.put("status", "N");
                break;
            case "2":
                map.put("status", "Y");
                break;
            case "3":
                map.put("status", "X");
                break;
        }
        map.put("pageSize", "10");
        map.put("currentPage", currentPage + "");
        HttpUtil.postRequest("https://api.example/shop/app/v1/couponsSearch.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                // Both indicators are stopped on every reply, because the callback does not know
                // whether a refresh or a load-more sent the request.
                srlCard.finishRefresh();
                srlCard.finishLoadMore();
                CardListBean cardListBean = new DefaultParser<CardListBean>().parser(json, CardListBean.class);
                // A reply that could not be turned into a bean is reported as the generic server
                // error.
                if (cardListBean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                } else if (cardListBean.isSuccess()) {
                    // Page 1 replaces the rows; later pages add to them.
                    if (currentPage == 1)
                        cardList.clear();
                    cardList.addAll(cardListBean.getResult().getList());
                    cardListAdapter.notifyDataSetChanged();
                } else {
                    // The server's own message is shown when its success flag is false, and the
                    // rows stay as they were.
                    ToastUtils.makeShortText(cardListBean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                srlCard.finishRefresh();
                srlCard.finishLoadMore();
                // A failed request leaves the rows unchanged and only shows the message.
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
