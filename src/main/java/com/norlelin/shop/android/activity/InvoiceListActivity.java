/*
 * Lists the user's saved invoice headers for two purposes: managing them, and, when started with
 * CODE_INVOICE equal to EnsureOrderActivity's constant, picking one to hand back. init sets up the
 * adapter, pull-to-refresh and an edit callback that opens InvoiceAddOrEditActivity with the
 * tapped record. onResume calls getData every time the screen comes to the front, so coming back
 * from login, add or edit shows fresh data. getData sends the user to login when no user id is
 * stored; otherwise it fetches the whole list in one request and replaces the adapter's rows.
 */
package com.norlelin.shop.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.RvInvoiceAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.base.BaseListBean;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.InvoiceBean;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.MoveUtils;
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

/**
 * 发票抬头 列表
 * */
public class InvoiceListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_invoice)
    RecyclerView rvInvoice;
    @BindView(R.id.srl_invoice)
    SmartRefreshLayout srlInvoice;
    private RvInvoiceAdapter adapter;
    private List<InvoiceBean> list;
    private boolean loginShown;//已打开过登录
    private int pageSize = 10;
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        llBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
        tvTitleTop.setText("发票抬头管理");
        tvRight.setBackgroundColor(Color.TRANSPARENT);
        tvRight.setTextColor(Color.WHITE);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        list=new ArrayList<>();
        adapter=new RvInvoiceAdapter(list,this);
        rvInvoice.setLayoutManager(new LinearLayoutManager(this));
        rvInvoice.setAdapter(adapter);

        // Pull-to-refresh reruns the same full fetch that onResume does.
        srlInvoice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                getData();
            }
        });
        // Load-more stays off because getData already asks for every record in one page.
        srlInvoice.setEnableLoadMore(false);

        //编辑事件
        adapter.setOnEditClickListener(new RvInvoiceAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int pos, InvoiceBean listBean) {
                // The record goes in the "data" extra, which puts the edit screen into edit mode.
                Intent intent=new Intent(InvoiceListActivity.this,InvoiceAddOrEditActivity.class);
                intent.putExtra("data",listBean);
                startActivity(intent);
            }
        });
        //选择发票信息
        int mark=getIntent().getIntExtra("CODE_INVOICE",-1);
        // Only picker mode adds a row click handler; with the default -1, or any other value, no
        // item click listener is set here.
        if(mark==EnsureOrderActivity.CODE_INVOICE){
            tvTitleTop.setText("点击列表选择发票信息");
            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<InvoiceBean>() {
                @Override
                public void onItemClick(int position, InvoiceBean model) {
                    // The incoming intent is reused to carry the result: the chosen record is
                    // added under "invoice" and handed back with RESULT_OK.
                    Intent intent = getIntent();
                    intent.putExtra("invoice", model);
                    setResult(RESULT_OK, intent);
                    InvoiceListActivity.this.finish();
                }
            });
        }

    }

    @Override
    protected void onResume() {
        // This runs on the first showing as well as on every return, so it is the screen's only
        // initial load.
        super.onResume();
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Adding needs a stored user id; without one the tap opens login instead of the
                // form.
                if(TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))){
                    startActivity(new Intent(this,AccountLoginActivity.class));
                }else {
                    MoveUtils.go(this,InvoiceAddOrEditActivity.class);
                }
                break;
        }
    }

    private void getData(){
        // Without a user id this opens login and skips the request. Because onResume calls here,
        // coming back still logged out closes the list.
        if(TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))){
            if(loginShown){
                finish();
                return;
            }
            loginShown = true;
            startActivity(new Intent(this,AccountLoginActivity.class));
            return;
        }

        // The query uses the stored session values and asks for page 1 with a very large page
        // size, so the whole list comes back at once.
        Map<String, Object> params = new HashMap<>();
        params.put("method","query");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        params.put("pageSize",10000);
        params.put("currentPage",1);
        HttpUtil.postRequestGetList("https://mall.example/shop/app/v1/invoiceSearch.htm", params, InvoiceBean.class, new HttpUtil.CallbackListBizListener<InvoiceBean>() {
            @Override
            public void onResult(BaseListBean baseListBean, List<InvoiceBean> list) {
                // Whichever spinner is running is stopped before the reply is handled.
                if(srlInvoice.isRefreshing()) {
                    srlInvoice.finishRefresh(3);
                } else if (srlInvoice.isLoading()) {
                    srlInvoice.finishLoadMore(3);
                }

                if (baseListBean.isSuccess()) {
                    // A null or empty list clears the rows too, so the last deleted entry goes,
                    // and shows a toast.
                    if(list!=null && list.size()>0){
                        adapter.setData(list);
                    }else {
                        adapter.setData(new ArrayList<>());
                        ToastUtils.makeLongText("暂无发票信息");
                    }
                } else {
                    // A rejected query keeps whatever rows are already shown.
                    ToastUtils.makeLongText(baseListBean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                // On a failed request only the refresh spinner is closed, and the rows stay as
                // they were.
                if(srlInvoice.isRefreshing()) {
                    srlInvoice.finishRefresh(3);
                }
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
