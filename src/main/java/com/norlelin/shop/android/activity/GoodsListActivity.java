/*
 * Shows the goods for a chosen set of cart entries as a vertical list grouped by shop. toAct puts
 * the cart ids in the intent. onCreate binds the views, and initView builds the adapter around
 * buyCarList before getData posts the ids with the stored session values to the order service. On
 * success, refreshShopCar flattens the response into shop beans and goods beans in one list, which
 * the adapter renders. Tapping a goods row opens GoodsDetailsActivity with that row's ware id.
 * Server and request failures are shown as short toasts.
 */
package com.norlelin.shop.android.activity;

import android.app.Activity;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.BuyCarListAdapter;
import com.norlelin.shop.android.base.BaseActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag passed to LogUtil when the raw response is logged.
     */
    private static final String TAG = "GoodsListActivity";

    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    /**
     * The same list instance is handed to the adapter, so refreshShopCar adds to it in place and
     * then notifies rather than replacing it.
     */
    private List<BuySelectBean> buyCarList;
    private BuyCarListAdapter buyCarListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // The @BindView fields are null until this call, so initView must come after it.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitleTop.setText("商品清单");
        llBack.setOnClickListener(this);

        buyCarList = new ArrayList<>();
        buyCarListAdapter = new BuyCarListAdapter(buyCarList, this);
        buyCarListAdapter.setGoodsList(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvGoods.setLayoutManager(linearLayoutManager);
        rvGoods.setAdapter(buyCarListAdapter);
        buyCarListAdapter.setOnItemToDetailsClickListener(new BuyCarListAdapter.OnItemToDetailsClickListener() {
            @Override
            public void onClick(int pos, BuyCarListBean buyCarListBean) {
                Intent intent = new Intent(GoodsListActivity.this, GoodsDetailsActivity.class);
                // Passes the tapped row's ware id under the extra key goodsId.
                intent.putExtra("goodsId", buyCarListBean.getWareId());
                startActivity(intent);
            }
        });

        // This is null if the activity was started without the cartIds extra, and it is passed
        // into the request as is.
        String cartIds = getIntent().getStringExtra("cartIds");
        getData(cartIds);
    }

    /**
     * Entry point for callers. The ids are stored under cartIds, the key that initView reads back.
     */
    public static void toAct(Activity activity, String cartIds) {
        Intent intent = new Intent(activity, GoodsListActivity.class);
        intent.putExtra("cartIds", cartIds);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }

    private void getData(String cartIds) {
        // Without a stored user id no request is sent, so the list stays empty and no message
        // appears.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
            return;
        }

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("method", "shoppingCar");
        requestParams.put("token", SPUtils.getInstance().getString(Word.token));
        requestParams.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        requestParams.put("memberId", SPUtils.getInstance().getString(Word.userId));
        requestParams.put("userName", SPUtils.getInstance().getString(Word.userName));

        // Asks for up to 1000 entries on the first page in one request; no further pages are
        // requested.
        requestParams.put("pageSize", 1000);
        requestParams.put("currentPage", 1);

        requestParams.put("cartIds", cartIds);

        HttpUtil.postRequest("https://pc.shop.example/shop/app/v1/orderManage.htm", requestParams, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d(TAG, new Throwable(), "购物车json：" + json);
                // onSuccess gets the raw response text; parsing and the check of the success flag
                // happen in refreshShopCar.
                refreshShopCar(json);
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    private void refreshShopCar(String response) {
        // Expects an object with success, message and result.list, where each element of list has
        // a form object for the shop and its own list of goods.
        JSONObject json = JSON.parseObject(response);
        Boolean success = json.getBoolean("success");
        String message = json.getString("message");
        if (success) {
            JSONObject result = json.getJSONObject("result");
            JSONArray listJson = result.getJSONArray("list");
            // For example, two shops with 3 and 1 goods give carNum 2 and a flattened list of shop
            // A, 3 goods, shop B, 1 goods, which is 6 rows.
            int carNum = listJson.size();

            // Each shop header is followed by its goods
            List list = new ArrayList<>();
            for (int i = 0; i < carNum; i++) {
                JSONObject carJson = listJson.getJSONObject(i);

                BuyCarShopBean shop = carJson.getJSONObject("form").toJavaObject(BuyCarShopBean.class);
                list.add(shop);

                JSONArray goodsListJson = carJson.getJSONArray("list");
                List<BuyCarListBean> goodsList = goodsListJson.toJavaList(BuyCarListBean.class);
                list.addAll(goodsList);
            }

            // New rows are appended after anything already in buyCarList. The data is loaded only
            // once, from initView.
            buyCarList.addAll(list);

            buyCarListAdapter.notifyDataSetChanged();
        } else {
            // When success is false, the server's message is shown and the list is left unchanged.
            ToastUtils.makeShortText(message);
        }
    }

    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
