/*
 * Shows the signed-in user's shopping cart and lets them select goods, change quantities, delete
 * goods and go to checkout. Server data is flattened into buyCarList: each shop header row
 * (BuyCarShopBean) is followed by its goods rows (BuyCarListBean). The adapter shares that list,
 * and the selection flags live on the row beans themselves. Replies to the fetch, delete and
 * quantity requests all go through refreshShopCar, which fills the list and clears every selection
 * through selectAll(false). Views must be bound in onViewCreated before initClick and initView
 * run, and onResume reloads the cart each time the fragment is shown.
 */
package com.norlelin.shop.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.activity.AccountLoginActivity;
import com.norlelin.shop.android.activity.EnsureOrderActivity;
import com.norlelin.shop.android.activity.GoodsDetailsActivity;
import com.norlelin.shop.android.adapter.BuyCarListAdapter;
import com.norlelin.shop.android.base.BaseFragment;
import com.norlelin.shop.android.bean.BuyCarListBean;
import com.norlelin.shop.android.bean.BuyCarShopBean;
import com.norlelin.shop.android.bean.BuySelectBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyCarFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "BuyCarFragment";
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_to_pay)
    LinearLayout llToPay;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private boolean isEdit = false;
    /**
     * True when every row, headers included, is selected; it drives the select-all icon, and the
     * select-all click sets the opposite of its current value.
     */
    private boolean isSelectAll = false;

    private BuyCarListAdapter buyCarListAdapter;
    /**
     * The walks over neighbouring rows in changeBuySelect depend on this order: a header, then
     * that shop's goods, up to the next header.
     */
    private List<BuySelectBean> buyCarList;
    private DecimalFormat decimalFormat;
    /**
     * Sum of number times price over the selected goods rows only; each recalculation starts again
     * from zero.
     */
    private double total;

    /**
     * Pages start at 1, and only a page-1 reply clears the list; later pages are appended.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    public BuyCarFragment() {}

    public static BuyCarFragment newInstance() {
        BuyCarFragment fragment = new BuyCarFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The event hook here only logs.
     */
    @Override
    public void messageEventPostThread(EventBean eventBean) {
        LogUtil.i("messageEventPostThread");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_car, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initClick and initView, because both use the bound views.
        ButterKnife.bind(this, view);
        initClick();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so quantity or cart changes made on other screens show up here.
        getData();
        isSelectAll = false;
        ivSelectAll.setBackgroundResource(isSelectAll ? R.mipmap.radiochecked : R.mipmap.radio);
    }

    private void initView() {
        // The pattern gives two decimals and at least one integer digit: 39.8 shows as "39.80" and
        // 0.5 shows as "0.50".
        decimalFormat = new DecimalFormat("#0.00");
        buyCarList = new ArrayList<>();
        // The adapter shares this same list, so every change here needs a notifyDataSetChanged.
        buyCarListAdapter = new BuyCarListAdapter(buyCarList, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvGoods.setLayoutManager(linearLayoutManager);
        rvGoods.setAdapter(buyCarListAdapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh restarts at page 1, so the reply replaces the list instead of
                // being appended.
                pageIndex = 1;
                getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next page, and its rows are appended after the current
                // ones.
                pageIndex++;
                getData();
            }
        });

        buyCarListAdapter.setOnChangeNumberListener(new BuyCarListAdapter.OnChangeNumberListener() {
            @Override
            public void onChange(int position, int number) {
                // Only goods rows carry a cart id, so a quantity change reported for a header row
                // is dropped; the server reply then rebuilds the list.
                if (buyCarList.get(position) instanceof BuyCarListBean)
                    changeBuyNumber(((BuyCarListBean) buyCarList.get(position)).getId(), number);
            }
        });

        buyCarListAdapter.setOnChangeSelectListener(new BuyCarListAdapter.OnChangeSelectListener() {
            @Override
            public void onChange(int position, boolean isSelect) {
                changeBuySelect(position, isSelect);
            }
        });

        buyCarListAdapter.setOnItemToDetailsClickListener(new BuyCarListAdapter.OnItemToDetailsClickListener() {
            @Override
            public void onClick(int position, BuyCarListBean bean) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                // Goods details are opened by the goods' ware id, not by the cart row id.
                intent.putExtra("goodsId", bean.getWareId());
                startActivity(intent);
            }
        });

        // Load more is switched off, so in practice only page 1 is ever requested.
        srlRefresh.setEnableLoadMore(false);
    }

    /**
     * A goods row updates its own flag and then its shop header. Selecting checks the siblings
     * above and below, up to the surrounding headers, and the header becomes selected only if all
     * of them are selected. Deselecting always deselects the header. A header row sets itself and
     * every goods row after it until the next header. Example: shop A has g1 selected; selecting
     * g2 scans g1 (selected), stops at A, finds no later goods, and selects A. The total and the
     * select-all state are then recomputed over the whole list.
     */
    private void changeBuySelect(int position, boolean isSelect) {
        int size = buyCarList.size();
        if (buyCarList.get(position) instanceof BuyCarListBean) {
            buyCarList.get(position).setSelect(isSelect);
            if (isSelect) {
                // The shop header is selected only when every goods item of that shop is selected
                boolean isNeedSelectParent = true;
                // The backward scan stops at the first non-goods row, which is the header of this
                // group.
                for (int i = position - 1; i >= 0; i--) {
                    if (buyCarList.get(i) instanceof BuyCarListBean) {
                        if (!buyCarList.get(i).isSelect()) {
                            isNeedSelectParent = false;
                            break;
                        }
                    } else
                        break;
                }
                if (isNeedSelectParent) {
                    // The forward scan runs only if the rows above passed, and it stops at the
                    // next shop header or at the end of the list.
                    for (int i = position + 1; i < size; i++) {
                        if (buyCarList.get(i) instanceof BuyCarListBean) {
                            if (!buyCarList.get(i).isSelect()) {
                                isNeedSelectParent = false;
                                break;
                            }
                        } else
                            break;
                    }
                }
                // The nearest header above the clicked row owns it.
                for (int i = position - 1; i >= 0; i--) {
                    if (buyCarList.get(i) instanceof BuyCarShopBean) {
                        buyCarList.get(i).setSelect(isNeedSelectParent);
                        break;
                    }
                }
            } else {
                for (int i = position - 1; i >= 0; i--) {
                    if (buyCarList.get(i) instanceof BuyCarShopBean) {
                        buyCarList.get(i).setSelect(isSelect);
                        break;
                    }
                }
            }
        } else {
            buyCarList.get(position).setSelect(isSelect);
            // A header click spreads its new state to its own goods only; the next header ends the
            // loop.
            for (int i = position + 1; i < size; i++) {
                if (buyCarList.get(i) instanceof BuyCarListBean)
                    buyCarList.get(i).setSelect(isSelect);
                else
                    break;
            }
        }
        buyCarListAdapter.notifyDataSetChanged();
        // Starts as true and turns false at the first unselected row of any kind, headers
        // included.
        isSelectAll = true;
        total = 0;
        for (int i = 0; i < size; i++) {
            if (buyCarList.get(i).isSelect()) {
                if (buyCarList.get(i) instanceof BuyCarListBean) {
                    BuyCarListBean bean = (BuyCarListBean) buyCarList.get(i);
                    // Example: 2 units at 19.9 add 39.8, shown as "￥39.80".
                    total += bean.getNumber() * bean.getPrice();
                }
            } else
                isSelectAll = false;
        }
        tvTotalMoney.setText("￥" + decimalFormat.format(total));
        // After a deselect, select-all is always off, so the icon shows unchecked.
        if (isSelect)
            ivSelectAll.setBackgroundResource(isSelectAll ? R.mipmap.radiochecked : R.mipmap.radio);
        else {
            isSelectAll = false;
            ivSelectAll.setBackgroundResource(isSelectAll ? R.mipmap.radiochecked : R.mipmap.radio);
        }
    }

    private void initClick() {
        tvEdit.setOnClickListener(this);
        llToPay.setOnClickListener(this);
        llSelectAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                setEdit();
                break;
            case R.id.ll_select_all:
                selectAll(!isSelectAll);
                break;
            case R.id.ll_to_pay:
                // Without a stored user id, checkout sends the user to login instead.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
                    startActivity(new Intent(getActivity(), AccountLoginActivity.class));
                    return;
                }
                // Only selected goods rows go to checkout; header rows are left out.
                List<BuyCarListBean> list = new ArrayList<>();
                for (BuySelectBean bean : buyCarList) {
                    if (bean.isSelect() && bean instanceof BuyCarListBean)
                        list.add((BuyCarListBean) bean);
                }
                if (list.size() > 0) {
                    Intent intent = new Intent(getActivity(), EnsureOrderActivity.class);
                    // The ArrayList is passed as a Serializable extra under the key "list".
                    intent.putExtra("list", (Serializable) list);
                    startActivity(intent);
                } else
                    ToastUtils.makeShortText("至少选择一件商品");
                break;
            default:
                break;
        }
    }

    /**
     * The first tap switches the button into delete mode. The second tap removes the selected
     * goods rows from the list and sends their cart ids to the server, and the server reply then
     * rebuilds the cart.
     */
    private void setEdit() {
        if (tvEdit.getText().toString().equals("编辑")) {
            tvEdit.setText("删除");
            isEdit = true;
        } else {
            tvEdit.setText("编辑");
            isEdit = false;
            // Builds a body of the form {"cartIds":[id1,id2,...]} from the selected goods rows.
            JSONArray array = new JSONArray();
            List<BuyCarListBean> list = new ArrayList<>();
            for (int i = 0; i < buyCarList.size(); i++) {
                if (buyCarList.get(i).isSelect() && buyCarList.get(i) instanceof BuyCarListBean) {
                    BuyCarListBean bean = (BuyCarListBean) buyCarList.get(i);
                    list.add(bean);
                    array.add(bean.getId());
                }
            }
            // Rows are removed locally before the request, so they disappear at once, without
            // waiting for the reply.
            buyCarList.removeAll(list);
            buyCarListAdapter.notifyDataSetChanged();
            JSONObject object = new JSONObject();
            object.put("cartIds", array);
            String cartIdsJson = object.toJSONString();
            tvNum.setText("");
            // False means no "all" clear flag is sent, so only the listed cart ids are deleted.
            deleteGoods(false, cartIdsJson);
        }
    }

    /**
     * Sets the same flag on every row, headers included. The total is only summed when selecting,
     * so a deselect always shows zero.
     */
    private void selectAll(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
        total = 0;
        for (int i = 0; i < buyCarList.size(); i++) {
            buyCarList.get(i).setSelect(isSelectAll);
            if (isSelectAll && buyCarList.get(i) instanceof BuyCarListBean) {
                BuyCarListBean bean = (BuyCarListBean) buyCarList.get(i);
                total += bean.getNumber() * bean.getPrice();
            }
        }
        buyCarListAdapter.notifyDataSetChanged();
        tvTotalMoney.setText("￥" + decimalFormat.format(total));
        ivSelectAll.setBackgroundResource(isSelectAll ? R.mipmap.radiochecked : R.mipmap.radio);
    }

    /**
     * Asks the server for the current page of the cart, using the stored credentials, and stops
     * the refresh or load-more indicator when the reply comes.
     */
    private void getData() {
        // With no stored user id, nothing is requested and the current list stays as it is; a pull
        // ends at once.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
            return;
        }
        // These credential fields are repeated in all three cart requests: fetch, delete and
        // quantity update.
        Map<String, Object> params = new HashMap<>();
        params.put("method", "shoppingCar");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("memberId", SPUtils.getInstance().getString(Word.userId));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        params.put("pageSize", pageSize);
        params.put("currentPage", pageIndex);
        HttpUtil.postRequest("https://pc.mall.example/shop/app/v1/orderManage.htm", params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d(TAG, new Throwable(), "购物车json：" + json);
                // Only the indicator that is actually running is stopped, since a reply can come
                // from either a refresh or a load more.
                if (srlRefresh.isRefreshing())
                    srlRefresh.finishRefresh();
                if (srlRefresh.isLoading())
                    srlRefresh.finishLoadMore();
                refreshShopCar(json);
            }

            @Override
            public void onFailure(Result result) {
                if (srlRefresh.isRefreshing())
                    srlRefresh.finishRefresh();
                if (srlRefresh.isLoading())
                    srlRefresh.finishLoadMore();
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * Expects {"success", "message", "result":{"list":[{"form":shop, "list":[goods...]}]}}. Each
     * entry adds its shop header and then that shop's goods, which gives the flat
     * header-then-goods order the rest of the class relies on. On failure, the message is shown
     * and the list is left unchanged.
     */
    private void refreshShopCar(String json) {
        JSONObject jsonObject = JSON.parseObject(json);
        Boolean success = jsonObject.getBoolean("success");
        String message = jsonObject.getString("message");
        if (success) {
            JSONArray array = jsonObject.getJSONObject("result").getJSONArray("list");
            int size = array.size();
            List<BuySelectBean> listTemp = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                JSONObject object = array.getJSONObject(i);
                listTemp.add(object.getJSONObject("form").toJavaObject(BuyCarShopBean.class));
                listTemp.addAll(object.getJSONArray("list").toJavaList(BuyCarListBean.class));
            }
            // With pageIndex at 1 the reply replaces the whole list; otherwise its rows are
            // appended.
            if (pageIndex == 1)
                buyCarList.clear();
            buyCarList.addAll(listTemp);
            // The fresh rows come unselected, so the total, the select-all flag and its icon
            // start over with them.
            selectAll(false);
        } else {
            ToastUtils.makeShortText(message);
        }
    }

    /**
     * The "clear" field is "all" when isDeleteAll is true and empty otherwise. The reply is parsed
     * as a full cart listing.
     */
    private void deleteGoods(boolean isDeleteAll, String cartIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "delGwc");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("memberId", SPUtils.getInstance().getString(Word.userId));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        params.put("clear", isDeleteAll ? "all" : "");
        params.put("cartIds", cartIds);
        HttpUtil.postRequest("https://pc.mall.example/shop/app/v1/orderManage.htm", params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d(TAG, new Throwable(), "购物车json：" + json);
                // The delete reply is treated as the new cart, and with pageIndex at 1 it replaces
                // the list.
                refreshShopCar(json);
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * Sends the cart id and its new quantity. The reply rebuilds the list, so all selections and
     * the total reset after each quantity change.
     */
    private void changeBuyNumber(String carId, int number) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "updateWareNumCon");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("memberId", SPUtils.getInstance().getString(Word.userId));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        params.put("cartId", carId);
        params.put("num", number);
        HttpUtil.postRequest("https://pc.mall.example/shop/app/v1/orderManage.htm", params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d(TAG, new Throwable(), "购物车json：" + json);
                refreshShopCar(json);
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }
}
