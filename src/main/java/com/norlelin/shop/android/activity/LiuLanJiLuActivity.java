/*
 * Shows the member's browsing history as a paged list and opens the goods page for a tapped row.
 * The first load, pull-to-refresh and load-more all go through getData(). They are told apart only
 * by currentPage, which refresh resets to 1 and load-more raises by one. Each reply either
 * replaces the one list the adapter shows (page 1) or extends it. The empty text and the list then
 * swap visibility based on the list's size.
 */
package com.norlelin.shop.android.activity;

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
 * 浏览记录: the goods the member has looked at, the latest first; a row opens the goods page.
 */
public class LiuLanJiLuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Rows per request; load-more stays on only while replies come back full.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SmartRefreshLayout swRefresh;

    private RvSearchGoodsAdapter adapter;
    private List<SearchResultGoodsBean> list;
    /**
     * The 1-based page of the next request. It is read again when the reply arrives, to decide
     * between replacing and appending.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liu_lan_ji_lu);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleTop.setText("浏览记录");
        llBack.setOnClickListener(this);

        list = new ArrayList<>();
        adapter = new RvSearchGoodsAdapter(list, this);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<SearchResultGoodsBean>() {
            @Override
            public void onItemClick(int position, SearchResultGoodsBean item) {
                Intent intent = new Intent(LiuLanJiLuActivity.this, GoodsDetailsActivity.class);
                // Passes the row's id to the goods page under the key goodsId.
                intent.putExtra("goodsId", item.getId());
                startActivity(intent);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        swRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so the reply replaces the rows.
                currentPage = 1;
                getData();
            }
        });
        swRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page; its rows are appended.
                currentPage++;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The history query carries the stored token, accounts and userName. Unlike the favourites
        // screen, it sends no filter text.
        map.put("method", "browseHistory");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        map.put("pageSize", PAGE_SIZE);
        map.put("currentPage", currentPage);
        HttpUtil.postRequestGetList("https://pc.mall.example/search/app/v1/appSearch.shtml", map, SearchResultGoodsBean.class, new HttpUtil.CallbackListBizListener<SearchResultGoodsBean>() {
            @Override
            public void onResult(BaseListBean baseListBean, List<SearchResultGoodsBean> page) {
                // Both spinners are stopped first on every reply, so whichever one started the
                // request ends even when the reply is an error.
                swRefresh.finishRefresh();
                swRefresh.finishLoadMore();
                if (!baseListBean.isSuccess()) {
                    ToastUtils.makeShortText(baseListBean.getMessage());
                    return;
                }
                // For example, two full pages of 10 followed by a page of 3 leave 23 rows and turn
                // load-more off.
                if (currentPage == 1) {
                    list.clear();
                }
                list.addAll(page);
                adapter.notifyDataSetChanged();
                // A page shorter than a full one is the last.
                swRefresh.setEnableLoadMore(page.size() == PAGE_SIZE);
                // Exactly one of the empty text and the list is visible after each successful
                // reply.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                rvList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Result result) {
                // A failure keeps the rows already shown and only reports the message.
                swRefresh.finishRefresh();
                swRefresh.finishLoadMore();
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back control is registered with this listener.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Left empty, so posted events do not change this screen.
     */
    @Override
    public void messageEventPostThread(EventBean event) {

    }
}
