/*
 * Shows the signed-in user's points history as a paged list with pull-to-refresh and load-more.
 * initView builds an adapter over a list that the activity owns and changes in place, then
 * requests the first page. getScorList posts the stored account values and the current page number
 * to the points query endpoint, and its callback clears, appends to or leaves the list and shows
 * either the list or the empty label. currentPage is shared by the refresh and load-more listeners
 * and the callback: it is reset, raised before a request and lowered again when that request does
 * not succeed.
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
import com.norlelin.shop.android.adapter.JiFenListAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.JiFenListBean;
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

/*
 * 我的积分
 */
public class MyScorActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.sw_message)
    SmartRefreshLayout swMessage;
    /**
     * Backed by jiFenList, so changes to that list only appear after notifyDataSetChanged.
     */
    private JiFenListAdapter jiFenListAdapter;
    private ArrayList<JiFenListBean.ResultBean.ListBean> jiFenList;
    /**
     * The 1-based page number of the most recent request, not of the last page that loaded.
     */
    private int currentPage=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scor_list);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Starts the screen with the given number stored as the "currentItem" extra.
     */
    public static void toAct(Activity activity,int currentItem){
        Intent intent = new Intent(activity,MyScorActivity.class);
        intent.putExtra("currentItem",currentItem);
        activity.startActivity(intent);
    }
    private void initView() {
        llBack.setOnClickListener(this);
        tvTitleTop.setText("我的积分");
        jiFenList = new ArrayList<>();
        jiFenListAdapter = new JiFenListAdapter(jiFenList,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvGoods.setLayoutManager(linearLayoutManager);
        rvGoods.setAdapter(jiFenListAdapter);
        // Pull-to-refresh starts again from page 1, which tells the callback to replace the list
        // rather than append to it.
        swMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage=1;
                getScorList();
            }
        });
        // Load-more raises the page before the request, so the callback sees the page it asked
        // for.
        swMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                getScorList();
            }
        });
        getScorList();
    }

    /**
     * Builds the form parameters from stored account values and requests pageSize 10 at
     * currentPage; the result is handled asynchronously in the callback below.
     */
    private void getScorList() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "queryScore");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        map.put("pageSize", "" + 10);
        map.put("currentPage", currentPage+"");
        // log the parameters without the session token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.i("积分查询的参数：" + logMap.toString());
        HttpUtil.postRequest("https://pc.shop.example/shop/app/v1/scoreSearch.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                // Stops both indicators first, whichever gesture started the request, so neither
                // keeps spinning on any outcome.
                onFinish();
                LogUtil.i("积分列表的json:" + json);
                DefaultParser<JiFenListBean> defaultParser = new DefaultParser<>();
                JiFenListBean jiFenListBean = defaultParser.parser(json, JiFenListBean.class);
                // A null result means the body could not be parsed into the bean, so a generic
                // server-error message is shown and the list stays as it was.
                if (null == jiFenListBean) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                }else if (jiFenListBean.getCode().equals(Word.SUCCESS_CODE)) {
                    // A total of zero shows the empty label and hides the list; the items already
                    // in jiFenList are kept, only hidden.
                    if (jiFenListBean.getResult().getPage().getTotalSize() != 0) {
                        tvEmpty.setVisibility(View.GONE);
                        rvGoods.setVisibility(View.VISIBLE);
                        // Page 1 replaces the contents, and later pages append: a refresh followed
                        // by two load-mores holds up to 30 items.
                        if(currentPage==1){
                            jiFenList.clear();
                        }
                        if(jiFenListBean.getResult()!=null&&jiFenListBean.getResult().getList()!=null) {
                            jiFenList.addAll(jiFenListBean.getResult().getList());
                        }
                        // Needed after every change because the adapter shares jiFenList instead
                        // of holding a copy.
                        jiFenListAdapter.notifyDataSetChanged();
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        rvGoods.setVisibility(View.GONE);
                    }
                } else {
                    // Any code other than success shows the server's own message, and the next
                    // load-more asks for the same page again.
                    ToastUtils.makeShortText(jiFenListBean.getMessage());
                    if (currentPage > 1) currentPage--;
                }
            }

            @Override
            public void onFailure(Result result) {
                onFinish();
                // Gives back the page taken by load-more, for example 2 returns to 1 so the next
                // load-more requests page 2 again; page 1 is never lowered below 1.
                if (currentPage > 1) currentPage--;
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * Called from both callback paths, since one request may come from either refresh or
     * load-more.
     */
    private void onFinish(){
        swMessage.finishRefresh();
        swMessage.finishLoadMore();
    }

    /**
     * Only the back area has this activity as its listener, so it is the only id handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Events delivered through this base-class hook are ignored on this screen.
     */
    @Override
    public void messageEventPostThread(EventBean event) {

    }
}
