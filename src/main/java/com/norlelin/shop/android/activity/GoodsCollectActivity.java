/*
 * Lists the member's favourite goods page by page, filtered by the text in the search box, and
 * opens a goods page for a tapped row. One getData() call serves the first load, the keyboard
 * search action, pull-to-refresh and load-more. Which of these happened is carried only by
 * currentPage: the search action and refresh reset it to 1, and load-more increments it. Results
 * build up in one list, which page 1 replaces and later pages extend. The empty text and the list
 * then swap visibility based on the list's final size.
 */
package com.norlelin.shop.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.RvSearchGoodsAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.base.BaseListBean;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.SearchResultGoodsBean;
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

/*
 * 我的收藏: the member's favourite goods, filtered by name; a row opens the goods page.
 */
public class GoodsCollectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Rows asked for per request. A reply with exactly this many rows keeps load-more on.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SmartRefreshLayout swRefresh;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    @BindView(R.id.sv_scroll)
    NestedScrollView svScroll;

    /**
     * Assigned once in initView. getData fills this list in place and then calls
     * notifyDataSetChanged.
     */
    private RvSearchGoodsAdapter adapter;
    private List<SearchResultGoodsBean> list;
    /**
     * The 1-based page the next request asks for. It must be set before getData() is called,
     * because the request reads it and the reply handler checks it again when the reply arrives.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_collect);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleTop.setText("我的收藏");
        llBack.setOnClickListener(this);
        ivToTop.setOnClickListener(this);

        list = new ArrayList<>();
        adapter = new RvSearchGoodsAdapter(list, this);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<SearchResultGoodsBean>() {
            @Override
            public void onItemClick(int position, SearchResultGoodsBean item) {
                Intent intent = new Intent(GoodsCollectActivity.this, GoodsDetailsActivity.class);
                // Hands the row's id to the goods page under the extra key goodsId.
                intent.putExtra("goodsId", item.getId());
                startActivity(intent);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off on the list. The to-top button scrolls svScroll, not the
        // list.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(adapter);

        // The hint lies over the empty search box and goes once something is typed.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                llHint.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query, from page 1. Other actions
                // return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        swRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the reply replaces the list rather than appending
                // to it.
                currentPage = 1;
                getData();
            }
        });
        swRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page, for example page 3 after two full pages, and
                // its reply is appended.
                currentPage++;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("method", "query");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        // The trimmed search text goes out as wareName, and is empty when the box is empty.
        map.put("wareName", etSearch.getText().toString().trim());
        map.put("pageSize", PAGE_SIZE);
        map.put("currentPage", currentPage);
        HttpUtil.postRequestGetList("https://pc.mall.example/shop/app/v1/wareFavoriteSearch.htm", map, SearchResultGoodsBean.class, new HttpUtil.CallbackListBizListener<SearchResultGoodsBean>() {
            @Override
            public void onResult(BaseListBean baseListBean, List<SearchResultGoodsBean> page) {
                // Both spinners are stopped on every reply, whichever one started the request, so
                // neither keeps running after an error.
                swRefresh.finishRefresh();
                swRefresh.finishLoadMore();
                if (!baseListBean.isSuccess()) {
                    ToastUtils.makeShortText(baseListBean.getMessage());
                    return;
                }
                // Page 1 replaces the old rows and any later page appends to them. For example, 10
                // rows then 4 rows give 14 rows, and since 4 is less than 10, load-more turns off.
                if (currentPage == 1) {
                    list.clear();
                }
                list.addAll(page);
                adapter.notifyDataSetChanged();
                // A page shorter than a full one is the last.
                swRefresh.setEnableLoadMore(page.size() == PAGE_SIZE);
                // The empty text and the list are shown in turn, so exactly one of them is visible
                // after each successful reply.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                rvList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Result result) {
                // A failed request stops both spinners and keeps the rows already shown.
                swRefresh.finishRefresh();
                swRefresh.finishLoadMore();
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_to_top:
                svScroll.smoothScrollTo(0, 0);
                break;
        }
    }

    @Override
    public void messageEventPostThread(EventBean event) {

    }
}
