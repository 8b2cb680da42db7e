/*
 * Shows one page-by-page list of the user's messages, filtered by the "position" argument given to
 * newInstance. initView reads that filter, binds the adapter to a list that the fragment owns,
 * hooks pull-to-refresh and load-more, and then loads the first page. currentPage is shared by
 * every request. Refresh resets it to 1 and load-more raises it before asking. A failed request
 * lowers it again, so the next attempt repeats the missed page.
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
import com.norlelin.shop.android.adapter.MessageListAdapter;
import com.norlelin.shop.android.base.BaseFragment;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.MessageListBean;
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

public class MessageFragment extends BaseFragment {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.sw_message)
    SmartRefreshLayout swMessage;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * The filter key from the arguments; getMessageList maps it to a status parameter.
     */
    private String position;
    /**
     * One-based page number for the next request; it changes before the call is made and is rolled
     * back if that call fails.
     */
    private int currentPage = 1;
    /**
     * Owned here and handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter sees the same rows.
     */
    private ArrayList<MessageListBean.ResultBean.ListBean> messageList;
    private MessageListAdapter messageListAdapter;

    public static MessageFragment newInstance(String position) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("position", position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Runs after binding because it uses rvMessage, swMessage and tvEmpty.
        initView();
    }

    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getString("position");
        }
        // Without a filter key nothing is set up and no request is made, so the list stays empty.
        if (TextUtils.isEmpty(position)) return;
        messageList = new ArrayList<>();
        messageListAdapter = new MessageListAdapter(messageList, getActivity());
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvMessage.setLayoutManager(layout);
        rvMessage.setAdapter(messageListAdapter);
        swMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getMessageList();
            }
        });
        swMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getMessageList sends the next page, for example
                // moving from 2 to 3.
                currentPage++;
                getMessageList();
            }
        });

        // A view made anew, say after the pager dropped it, starts again from the first page.
        currentPage = 1;
        getMessageList();
    }

    private void getMessageList() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "commonMessageSearch");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        // "1" lists unread messages, "2" read ones, "0" all of them
        switch (position) {
            case "1":
                map.put("status", "N");
                break;
            case "2":
                map.put("status", "Y");
                break;
            case "0":
                break;
        }
        map.put("pageSize", "10");
        // Ten items per page, with the page number sent as a decimal string.
        map.put("currentPage", currentPage + "");
        // The log copy drops the token so it never reaches the log, while the request map keeps
        // it.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.i("消息列表的参数：" + logMap.toString());
        HttpUtil.postRequest("https://pc.market.example/shop/app/v1/messageSearch.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                // Stops the refresh and load-more animations first, whatever the response holds.
                onFinish();
                LogUtil.i("消息列表的json:" + json);
                MessageListBean messageListBean = new DefaultParser<MessageListBean>().parser(json, MessageListBean.class);
                // A body that cannot be parsed gives a generic server-error toast and leaves the
                // list as it was.
                if (messageListBean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                } else if (messageListBean.getCode().equals(Word.SUCCESS_CODE)) {
                    // A total of zero shows the empty text and hides the list, without clearing
                    // messageList.
                    if (messageListBean.getResult().getPage().getTotalSize() != 0) {
                        tvEmpty.setVisibility(View.GONE);
                        rvMessage.setVisibility(View.VISIBLE);
                        // Page 1 replaces the rows and later pages append to them: page 1 then
                        // page 2 gives 20 rows, and a refresh brings them back to 10.
                        if (currentPage == 1)
                            messageList.clear();
                        messageList.addAll(messageListBean.getResult().getList());
                        messageListAdapter.notifyDataSetChanged();
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        rvMessage.setVisibility(View.GONE);
                    }
                } else {
                    // The next load-more asks for the same page again.
                    ToastUtils.makeShortText(messageListBean.getMessage());
                    if (currentPage > 1)
                        currentPage--;
                }
            }

            @Override
            public void onFailure(Result result) {
                onFinish();
                // If a load-more from page 2 to 3 fails, the counter drops back to 2, so the next
                // load-more asks for 3 again; page 1 is never lowered.
                if (currentPage > 1)
                    currentPage--;
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * Both calls are made because either gesture may have started the request.
     */
    private void onFinish() {
        swMessage.finishRefresh();
        swMessage.finishLoadMore(); //结束刷新/加载动画
    }


    /**
     * Ignores posted events; the list changes only through its own requests.
     */
    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }

}
