/*
 * Lets the user pick a province, then a city, then a district from three lists, and returns the
 * choice to the caller as an activity result. A tap on a province empties the lower lists and
 * loads that province's cities, and a tap on a city loads its districts. A tap on a district tries
 * to finish. Each load posts a selectRegion request with the stored token and accounts and a
 * parentId, then appends the reply to the shared list behind the matching adapter. The chosen ids
 * and names live in fields and are sent back only when all three names are set.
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

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.AreaAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.AreaBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectAreaActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_provine)
    RecyclerView rvProvine;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.rv_dis)
    RecyclerView rvDis;

    /**
     * These lists are the same instances handed to the adapters in initView. They are only ever
     * cleared or appended to, followed by a notify call, and never reassigned.
     */
    private ArrayList<AreaBean.ResultBean.ListBean> provinceList;
    private ArrayList<AreaBean.ResultBean.ListBean> cityList;
    private ArrayList<AreaBean.ResultBean.ListBean> disList;
    private AreaAdapter provinceAdapter;
    private AreaAdapter cityAdapter;
    private AreaAdapter disAdapter;

    /**
     * These hold the id of the current choice at each level. provinceId and cityId also serve as
     * the parentId for the next level's request and as the value stale replies are checked
     * against.
     */
    private String provinceId;
    private String cityId;
    private String disId;

    /**
     * These hold the display names of the current choice. onSure treats the selection as complete
     * only when all three are non-empty.
     */
    private String provinceName;
    private String cityName;
    private String disName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before getProvince, because the province callback appends to
        // provinceList and notifies provinceAdapter, and initView creates both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        ButterKnife.bind(this);
        initView();
        getProvince();
    }

    /**
     * Starts the picker for a result under Word.REQUEST_CODE_AREA. On success the caller's result
     * intent carries the three names and three ids set in onSure.
     */
    public static void toAct(Activity activity) {
        Intent in = new Intent(activity, SelectAreaActivity.class);
        activity.startActivityForResult(in, Word.REQUEST_CODE_AREA);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                onSure();
                break;
        }
    }

    /**
     * Checks the province, city and district names in that order. It toasts about the first one
     * missing and leaves the screen open. For example, with a province and city chosen but no
     * district, it stops at the third check. When all three are set, it returns names and ids with
     * RESULT_OK and closes.
     */
    private void onSure() {
        if (TextUtils.isEmpty(provinceName)) {
            ToastUtils.makeShortText("还未选择省");
            return;
        }
        if (TextUtils.isEmpty(cityName)) {
            ToastUtils.makeShortText("还未选择市");
            return;
        }
        if (TextUtils.isEmpty(disName)) {
            ToastUtils.makeShortText("还未选择区");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("cityName", cityName);
        intent.putExtra("disName", disName);

        intent.putExtra("provinceId", provinceId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("disId", disId);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        tvRight.setOnClickListener(this);
        llBack.setOnClickListener(this);
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        tvTitleTop.setText("地址信息");

        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        disList = new ArrayList<>();
        // This listener uses cityAdapter and disAdapter, which are created further down. That
        // works because a click can only arrive after initView has finished. Clearing both lower
        // lists before the request keeps cities and districts of the previous province from
        // showing under the new one.
        provinceAdapter = new AreaAdapter(provinceList, new AreaAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                provinceId = provinceList.get(position).getId();
                provinceName = provinceList.get(position).getLocalName();
                cityId = null;
                cityName = null;
                cityList.clear();
                cityAdapter.notifyDataSetChanged();

                disList.clear();
                disAdapter.notifyDataSetChanged();
                getCity();
            }
        });

        // Choosing a city empties the district list before requesting the districts that belong to
        // the new cityId.
        cityAdapter = new AreaAdapter(cityList, new AreaAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                cityId = cityList.get(position).getId();
                cityName = cityList.get(position).getLocalName();

                disList.clear();
                disAdapter.notifyDataSetChanged();
                getDis();
            }
        });

        // Picking a district completes the selection, so onSure is called right away. It returns
        // and closes only if the province and city names are also set.
        disAdapter = new AreaAdapter(disList, new AreaAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                disId = disList.get(position).getId();
                disName = disList.get(position).getLocalName();

                onSure();
            }
        });

        // Each RecyclerView gets its own LayoutManager, because a LayoutManager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager3 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvProvine.setLayoutManager(manager1);
        rvProvine.setAdapter(provinceAdapter);
        rvCity.setLayoutManager(manager2);
        rvCity.setAdapter(cityAdapter);
        rvDis.setLayoutManager(manager3);
        rvDis.setAdapter(disAdapter);


    }

    /**
     * Requests the top-level regions using parentId "0". It is called once, from onCreate, so
     * provinceList starts empty and this append fills it.
     */
    private void getProvince() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "selectRegion");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("parentId", "0");

        LogUtil.i("省的参数：parentId=" + params.get("parentId"));

        HttpUtil.postRequest("https://shop.example/search/app/v1/appSearch.shtml", params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("省的json:" + json);
                DefaultParser<AreaBean> parser = new DefaultParser<>();
                AreaBean bean = parser.parser(json, AreaBean.class);
                // A null result from the parser is reported as a server error and leaves the list
                // unchanged.
                if (bean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                    return;
                }
                // When the code is not the success code, the server's message is shown and the
                // list is left as it was.
                if (bean.getCode().equals(Word.SUCCESS_CODE)) {
                    LogUtil.i("获取到数据了");
                    provinceList.addAll(bean.getResult().getList());
                    LogUtil.i("获取到数据了：" + "provinceList：" + provinceList.size());
                    provinceAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.makeShortText(bean.getMessage());
                }


            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }


    private void getCity() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "selectRegion");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        // Captures the province id at request time, so the reply can be compared with whatever
        // province is selected when it arrives.
        final String parentId = provinceId;
        params.put("parentId", parentId);

        LogUtil.i("城市的参数：parentId=" + params.get("parentId"));

        HttpUtil.postRequest("https://shop.example/search/app/v1/appSearch.shtml", params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("城市的json:" + json);
                // The cities of a province that is no longer the chosen one are dropped.
                if (!TextUtils.equals(parentId, provinceId)) {
                    return;
                }
                DefaultParser<AreaBean> parser = new DefaultParser<>();
                AreaBean bean = parser.parser(json, AreaBean.class);
                if (bean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                    return;
                }
                if (bean.getCode().equals(Word.SUCCESS_CODE)) {
                    // This appends rather than replaces; the province click has already emptied
                    // cityList.
                    cityList.addAll(bean.getResult().getList());
                    cityAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.makeShortText(bean.getMessage());
                }


            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    private void getDis() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "selectRegion");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        // Captures the city id at request time, so the reply can be checked against the city
        // selected when it arrives.
        final String parentId = cityId;
        params.put("parentId", parentId);

        LogUtil.i("区的参数：parentId=" + params.get("parentId"));

        HttpUtil.postRequest("https://shop.example/search/app/v1/appSearch.shtml", params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("区的json:" + json);
                // The districts of a city that is no longer the chosen one are dropped.
                if (!TextUtils.equals(parentId, cityId)) {
                    return;
                }
                DefaultParser<AreaBean> parser = new DefaultParser<>();
                AreaBean bean = parser.parser(json, AreaBean.class);
                if (bean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                    return;
                }
                if (bean.getCode().equals(Word.SUCCESS_CODE)) {
                    // This appends into the list that the city click emptied before making the
                    // request.
                    disList.addAll(bean.getResult().getList());
                    disAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.makeShortText(bean.getMessage());
                }


            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }


    /**
     * An inherited event hook, left empty, so posted events have no effect on this screen.
     */
    @Override
    public void messageEventPostThread(EventBean event) {

    }

}
