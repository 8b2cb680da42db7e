/*
 * Builds the home page from a fixed two-item menu and two requests to the same search endpoint,
 * both sent once from onViewCreated. The new-goods reply fills a two-column grid whose taps open
 * the goods detail screen by id. The category reply is flattened into headings, each followed by
 * its goods, and handed to a child HomeSecondaryGoodsFragment placed in fl_secondary_goods. The
 * two requests are independent, so either section can appear first or fail on its own.
 */
package com.norlelin.shop.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.activity.AskPriceActivity;
import com.norlelin.shop.android.activity.CardGetListActivity;
import com.norlelin.shop.android.activity.GoodsDetailsActivity;
import com.norlelin.shop.android.activity.SearchActivity;
import com.norlelin.shop.android.adapter.RvHomNewGoodsAdapter;
import com.norlelin.shop.android.adapter.RvHomeMenuAdapter;
import com.norlelin.shop.android.base.BaseFragment;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.HomeMenuBean;
import com.norlelin.shop.android.bean.HomeNewGoodsBean;
import com.norlelin.shop.android.bean.HomeSecondaryClassificationBean;
import com.norlelin.shop.android.bean.SearchResultGoodsBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page 0 of the main screen: a search box, the menu, new goods, and goods by category.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Shared by both requests; the method parameter in each map picks the query.
     */
    private static final String URL = "https://pc.mall.example/search/app/v1/appSearch.shtml";

    /**
     * The list given to RvHomNewGoodsAdapter.
     */
    private final List<HomeNewGoodsBean> newGoods = new ArrayList<>();
    private RvHomNewGoodsAdapter newGoodsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_search).setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class)));

        // The click handler picks the target by position, so the order of these entries decides
        // which screen each one opens.
        List<HomeMenuBean> menus = new ArrayList<>();
        menus.add(new HomeMenuBean(R.mipmap.home_menu_ask, "询价"));
        menus.add(new HomeMenuBean(R.mipmap.home_menu_card, "领券中心"));
        RvHomeMenuAdapter menuAdapter = new RvHomeMenuAdapter(menus, getActivity());
        menuAdapter.setOnItemClickListener((position, item) -> {
            // Position 0 opens the ask-price screen, and any other position opens the coupon
            // centre.
            if (position == 0) {
                AskPriceActivity.toAct(getActivity());
            } else {
                CardGetListActivity.toAct(getActivity());
            }
        });
        RecyclerView rvMenu = view.findViewById(R.id.rv_menu);
        // Four columns hold the two menu entries in one row.
        rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMenu.setAdapter(menuAdapter);

        newGoodsAdapter = new RvHomNewGoodsAdapter(newGoods, getActivity());
        // A tap on a new-goods item opens its detail screen by the item's id.
        newGoodsAdapter.setOnItemClickListener((position, item) -> toGoods(item.getId()));
        RecyclerView rvNewGoods = view.findViewById(R.id.rv_new_goods);
        rvNewGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvNewGoods.setAdapter(newGoodsAdapter);

        getNewGoods();
        getCategoryGoods();
    }

    /**
     * Opens the detail screen with the id in the "goodsId" extra.
     */
    private void toGoods(String goodsId) {
        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    private void getNewGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("method", "indexNewGoods");
        // Only the first page of 10 is requested; this section has no load-more.
        map.put("currentPage", 1);
        map.put("pageSize", 10);
        HttpUtil.postRequest(URL, map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                JSONObject reply = JSON.parseObject(json);
                if (reply.getBooleanValue("success")) {
                    newGoodsAdapter.setData(reply.getJSONObject("result").getJSONArray("list").toJavaList(HomeNewGoodsBean.class));
                } else {
                    // On a false success flag the server message is shown and the grid keeps what
                    // it had.
                    ToastUtils.makeShortText(reply.getString("message"));
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /** Each category heading followed by its goods, shown by a HomeSecondaryGoodsFragment. */
    private void getCategoryGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("method", "indexCategoryGoods");
        HttpUtil.postRequest(URL, map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                JSONObject reply = JSON.parseObject(json);
                // A failed reply is dropped without a message. So is any reply that arrives after
                // the fragment is detached, since getChildFragmentManager needs the fragment
                // attached.
                if (!reply.getBooleanValue("success") || !isAdded()) {
                    return;
                }
                List<Object> list = new ArrayList<>();
                // Each group's "form" object becomes a heading and its "list" goods follow, so
                // groups of 3 and 2 goods give 2 headings plus 5 goods, 7 entries in all.
                for (Object group : reply.getJSONObject("result").getJSONArray("list")) {
                    list.add(((JSONObject) group).getObject("form", HomeSecondaryClassificationBean.class));
                    list.addAll(((JSONObject) group).getJSONArray("list").toJavaList(SearchResultGoodsBean.class));
                }
                HomeSecondaryGoodsFragment fragment = HomeSecondaryGoodsFragment.newInstance();
                fragment.setList(list);
                fragment.setAddToFrame(true);
                // replace, not add, so a later reply swaps out the earlier child instead of
                // stacking a second one in the frame.
                getChildFragmentManager().beginTransaction().replace(R.id.fl_secondary_goods, fragment).commit();
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
