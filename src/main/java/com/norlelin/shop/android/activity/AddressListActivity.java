/*
 * Shows the signed-in user's saved addresses in a vertical list that reloads on every resume and
 * on pull-to-refresh. getAddress checks for a stored userId, posts a query built from session
 * values in SPUtils, and on success refills addressList in place before notifying the adapter that
 * shares it. When started with the CODE_ADDRESS extra equal to EnsureOrderActivity.CODE_ADDRESS,
 * tapping a row hands that address back to the caller and closes the screen. The right-hand header
 * button opens login or the new-address screen, depending on whether a userId is stored.
 */
package com.norlelin.shop.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.AddressListAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.bean.AddressListBean;
import com.norlelin.shop.android.bean.EventBean;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.sw_address)
    SmartRefreshLayout swAddress;
    @BindView(R.id.sv_scroll)
    NestedScrollView svScroll;
    @BindView(R.id.iv_gou_wu_che)
    ImageView ivGouWuChe;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;

    private AddressListAdapter addressListAdapter;
    /**
     * The adapter receives this same instance in initView, so getAddress changes it in place
     * (clear, then addAll) instead of replacing it; a new list assigned here would leave the
     * adapter showing the old rows.
     */
    private ArrayList<AddressListBean.ResultBean.ListBean> addressList;
    /**
     * Set once and never reset for this instance: after the first trip to login, any later
     * getAddress with no userId finishes the activity, and that includes a pull-to-refresh.
     */
    private boolean loginShown;//已打开过登录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after onCreate does the initial load; later resumes, such as returning
        // from NewAddressActivity or from login, fetch the list again so added or edited addresses
        // appear.
        getAddress();
    }

    private void initView() {
        tvTitleTop.setText("地址信息");
        llBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");


        addressList = new ArrayList<>();
        addressListAdapter = new AddressListAdapter(addressList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvAddress.setLayoutManager(linearLayoutManager);
        rvAddress.setAdapter(addressListAdapter);
        swAddress.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAddress();
            }
        });
        // Load-more stays off because getAddress asks for every address in one page.
        swAddress.setEnableLoadMore(false);

        // A missing extra yields -1, which leaves the screen in plain browsing mode.
        int addressCode = getIntent().getIntExtra("CODE_ADDRESS", -1);

        // Pick mode applies only for the exact value CODE_ADDRESS; any other value installs no item click
        // handler.
        if (addressCode == EnsureOrderActivity.CODE_ADDRESS) {
            tvTitleTop.setText("点击列表选择地址");

            addressListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<AddressListBean.ResultBean.ListBean>() {
                @Override
                public void onItemClick(int pos, AddressListBean.ResultBean.ListBean listBean) {
                    // The launching intent is reused as the result, carrying the tapped bean under
                    // "address"; RESULT_OK plus finish returns it to whoever started this screen
                    // for a result.
                    Intent intent = getIntent();
                    intent.putExtra("address",listBean);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back: {
                finish();
                break;
            }
            case R.id.tv_right: {
                //添加地址
                if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
                    startActivity(new Intent(AddressListActivity.this, AccountLoginActivity.class));
                } else {
                    // "new" with a null address opens the form empty rather than for editing.
                    NewAddressActivity.toAct(AddressListActivity.this,"new",null);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Fetches the full address list into addressList. If no userId is stored it opens login and
     * returns before any request is made; back from login still without one, the list closes.
     */
    private void getAddress() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
            if (loginShown) {
                finish();
                return;
            }
            loginShown = true;
            startActivity(new Intent(AddressListActivity.this, AccountLoginActivity.class));
            return;
        }
        // Query page 1 with a page size of 10000, so a single request returns the whole list and
        // no paging state is kept.
        Map map = new HashMap<>();
        map.put("method", "query");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        map.put("pageSize", 10000);
        map.put("currentPage", 1);
        // The copy without "token" is what gets logged, while the full map, token included, is
        // what is sent.
        Map logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.i("地址列表的参数：" + logMap.toString());
        HttpUtil.postRequest("https://shop.example/shop/app/v1/addressSearch.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                // The spinner is stopped first, so it also ends when parsing fails or the server
                // reports an error.
                onFinish();
                LogUtil.i("地址列表的json:" + json);

                AddressListBean addressListBean = new DefaultParser<AddressListBean>().parser(json, AddressListBean.class);

                // A body that does not parse gives null; the list and views stay as they were.
                if (addressListBean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                    return;
                }
                if (addressListBean.getCode().equals(Word.SUCCESS_CODE)) {
                    AddressListBean.ResultBean resultBean = addressListBean.getResult();
                    List<AddressListBean.ResultBean.ListBean> list = resultBean.getList();
                    // With zero rows only visibility changes: addressList and the adapter keep
                    // whatever they held, hidden behind tvEmpty.
                    if (list.size() == 0) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        rvAddress.setVisibility(View.GONE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                        rvAddress.setVisibility(View.VISIBLE);
                        addressList.clear();
                        addressList.addAll(list);
                        addressListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-success code shows the server's message and leaves the current rows on
                    // screen.
                    ToastUtils.makeShortText(addressListBean.getMessage());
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
     * Ends both the refresh and the load-more indicators, so callers need not know which one is
     * running.
     */
    private void onFinish() {
        swAddress.finishRefresh();
        swAddress.finishLoadMore();
    }

    /**
     * Events posted to this screen are ignored.
     */
    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
