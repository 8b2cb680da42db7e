/*
 * Searches goods either by a typed keyword or, when started through toAct, by category. Keywords
 * are kept as a list of at most ten, newest first, stored as a JSON array in SPUtils under
 * Word.searchHistory and read back in onCreate. The search button, a tap on a history item and the
 * category start all go through search. search updates the history, posts the query, and on
 * success hands the goods to goodsAdapter, hides the history and shows the empty note when no
 * goods came back. Tapping a goods row opens GoodsDetailsActivity with that goods id.
 */
package com.norlelin.shop.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.tools.SPUtils;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.RvInputHistoryAdapter;
import com.norlelin.shop.android.adapter.RvSearchGoodsAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.SearchResultGoodsBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches goods by keyword, or lists a category's goods; earlier keywords are kept on the device.
 */
public class SearchActivity extends BaseActivity {
    /**
     * The largest number of keywords the history keeps.
     */
    private static final int HISTORY_SIZE = 10;

    private EditText etSearch;
    private TextView tvEmpty;
    private View llHistory;
    private final List<String> history = new ArrayList<>();
    private final List<SearchResultGoodsBean> goods = new ArrayList<>();
    private RvInputHistoryAdapter historyAdapter;
    private RvSearchGoodsAdapter goodsAdapter;
    /**
     * Null when the screen opens without a category extra; in that case search needs a keyword.
     */
    private String categoryId;

    /** Opens the goods of one category. */
    public static void toAct(Context context, String categoryId, String categoryName) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", categoryName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        etSearch = findViewById(R.id.et_search);
        tvEmpty = findViewById(R.id.tv_empty);
        llHistory = findViewById(R.id.ll_history);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        // Trimming means "  tea " is searched and saved as "tea", and input made only of spaces
        // counts as empty.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(etSearch.getText().toString().trim()));

        String saved = SPUtils.getInstance().getString(Word.searchHistory);
        if (!TextUtils.isEmpty(saved)) {
            // Restores the saved list in its stored order. For example, '["tea","rice"]' gives two
            // items with "tea" first.
            history.addAll(JSON.parseArray(saved, String.class));
        }
        historyAdapter = new RvInputHistoryAdapter(history, this);
        historyAdapter.setOnItemClickListener((position, item) -> {
            etSearch.setText(item);
            search(item);
        });
        RecyclerView rvHistory = findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new FlexboxLayoutManager(this));
        rvHistory.setAdapter(historyAdapter);

        goodsAdapter = new RvSearchGoodsAdapter(goods, this);
        goodsAdapter.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent(this, GoodsDetailsActivity.class);
            intent.putExtra("goodsId", item.getId());
            startActivity(intent);
        });
        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsAdapter);

        categoryId = getIntent().getStringExtra("categoryId");
        // Category mode shows the category name as the hint and searches at once with an empty
        // keyword, which search allows because categoryId is set.
        if (categoryId != null) {
            etSearch.setHint(getIntent().getStringExtra("categoryName"));
            search("");
        }
    }

    private void search(String keyword) {
        // An empty keyword with no category shows a toast and sends no request.
        if (TextUtils.isEmpty(keyword) && categoryId == null) {
            ToastUtils.makeShortText("请输入搜索内容");
            return;
        }
        if (!TextUtils.isEmpty(keyword)) {
            // Removing the keyword before inserting it at 0 moves a repeat to the front instead of
            // adding a copy. For example, [a, b, c] searched for b gives [b, a, c]. A new keyword
            // that makes 11 entries drops index 10, the oldest one.
            history.remove(keyword);
            history.add(0, keyword);
            if (history.size() > HISTORY_SIZE) {
                history.remove(HISTORY_SIZE);
            }
            // The whole list is saved on each search, so the next onCreate restores it.
            SPUtils.getInstance().put(Word.searchHistory, JSON.toJSONString(history));
            historyAdapter.notifyDataSetChanged();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("method", "search");
        map.put("keyword", keyword);
        map.put("categoryId", categoryId);
        // Always asks for the first page of up to 100 goods; no further pages are requested.
        map.put("currentPage", 1);
        map.put("pageSize", 100);
        HttpUtil.postRequest("https://pc.mall.example/search/app/v1/appSearch.shtml", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                JSONObject reply = JSON.parseObject(json);
                // getBooleanValue gives false when "success" is missing, so such a reply is
                // treated as a failure.
                if (!reply.getBooleanValue("success")) {
                    ToastUtils.makeShortText(reply.getString("message"));
                    return;
                }
                goodsAdapter.setData(reply.getJSONObject("result").getJSONArray("list").toJavaList(SearchResultGoodsBean.class));
                // The history is hidden after a successful search; nothing in this class shows it
                // again.
                llHistory.setVisibility(View.GONE);
                tvEmpty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    @Override
    public void messageEventPostThread(EventBean event) {

    }
}
