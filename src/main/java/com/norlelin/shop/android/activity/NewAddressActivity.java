/*
 * Lets the user create a new delivery address or edit an existing one, then submits it to the shop
 * server. toAct passes a mode string and an optional list entry; initView reads them, and in
 * "eidt" mode getAddress fetches the stored details and setAddress fills the form. Clicks either
 * toggle the two default flags or open SelectAreaActivity, and onActivityResult copies its reply
 * into the region labels. Saving runs panDuan, which checks the form and builds one parameter map
 * that addAddress or editAddress posts, closing the screen on success. The two boolean flags are
 * state shared by the toggles, the loaded details and the submitted map.
 */
package com.norlelin.shop.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.base.BaseListBean;
import com.norlelin.shop.android.bean.AddressDetailsBean;
import com.norlelin.shop.android.bean.AddressListBean;
import com.norlelin.shop.android.bean.CodeBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class NewAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sheng)
    TextView tvSheng;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.tv_shi)
    TextView tvShi;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_qu)
    TextView tvQu;
    @BindView(R.id.ll_dis)
    LinearLayout llDis;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.iv_mo_ren)
    ImageView ivMoRen;
    @BindView(R.id.ll_mo_ren)
    LinearLayout llMoRen;
    @BindView(R.id.iv_mo_ren_invoice)
    ImageView ivMoRenInvoice;
    @BindView(R.id.ll_mo_ren_invoice)
    LinearLayout llMoRenInvoice;
    @BindView(R.id.et_input_address)
    EditText etInputAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private boolean isDefaultReceive = false;//默认收货地址
    private boolean isDefaultInvoce = false;  //默认发票地址

    private String type;
    /**
     * Entry picked from the address list. Only its id is used, and it must be non-null in "eidt"
     * mode because both getAddress and panDuan call getId on it.
     */
    private AddressListBean.ResultBean.ListBean addressBean;
    /**
     * Mode string from the intent, either "new" or "eidt". Any other value leaves the title unset
     * and makes saving send nothing, and a null value throws NullPointerException in the switch
     * statements.
     */
    private String which;

    /**
     * Starts this screen. The bean travels as a Serializable extra and is read back with
     * getSerializableExtra; "new" mode never reads it.
     */
    public static void toAct(Activity activity, String which, AddressListBean.ResultBean.ListBean addressBean) {
        Intent intent = new Intent(activity, NewAddressActivity.class);
        intent.putExtra("which", which);
        intent.putExtra("listBean", addressBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        // Binding must follow setContentView, because the binding looks views up in the window's
        // decor view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvSave.setOnClickListener(this);
        llBack.setOnClickListener(this);
        llMoRen.setOnClickListener(this);
        llMoRenInvoice.setOnClickListener(this);
        llProvince.setOnClickListener(this);
        llCity.setOnClickListener(this);
        llDis.setOnClickListener(this);
        // Extras are read after the listeners are set; the mode decides the title and whether the
        // stored address is fetched.
        which = getIntent().getStringExtra("which");
        addressBean= (AddressListBean.ResultBean.ListBean) getIntent().getSerializableExtra("listBean");
        switch (which){
            case "new":
                tvTitleTop.setText("新增地址信息");
                break;
            case "eidt":
                tvTitleTop.setText("编辑地址信息");
                getAddress();
                break;
        }




    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_save://保存地址信息
                panDuan();
                break;
            case R.id.ll_mo_ren://默认收货地址
                // Each tap flips the flag and swaps the switch image. The flag, not the image, is
                // what panDuan sends.
                if (isDefaultReceive) {//收货地址默认
                    isDefaultReceive = false;
                    ivMoRen.setBackgroundResource(R.mipmap.turnoff);
                } else {//收货地址不默认
                    isDefaultReceive = true;
                    ivMoRen.setBackgroundResource(R.mipmap.turnon);
                }
                break;
            case R.id.ll_mo_ren_invoice://选择默认发票
                if (isDefaultInvoce) {//发票地址默认
                    isDefaultInvoce = false;
                    ivMoRenInvoice.setBackgroundResource(R.mipmap.turnoff);
                } else {//发票地址不默认
                    isDefaultInvoce = true;
                    ivMoRenInvoice.setBackgroundResource(R.mipmap.turnon);
                }
                break;
            case R.id.ll_province:
                // All three region rows open the same picker, which returns province, city and
                // district together.
                SelectAreaActivity.toAct(this);
                break;
            case R.id.ll_city:
                SelectAreaActivity.toAct(this);
                break;
            case R.id.ll_dis:
                SelectAreaActivity.toAct(this);
                break;
        }
    }

    /**
     * Fetches the stored details for addressBean's id. The reply is parsed twice: once into
     * BaseListBean for the success flag and message, then as a raw tree to reach result.form and
     * convert it to AddressDetailsBean.
     */
    private void getAddress() {
        Map<String,Object> map = new HashMap<>();
        map.put("method","addressInfo");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("id", addressBean.getId());
        HttpUtil.postRequest("https://pc.store.example/shop/app/v1/addressSearch.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                BaseListBean bean = JSON.parseObject(json,BaseListBean.class);
                if (bean.isSuccess()){
                    JSONObject jsonObject = JSON.parseObject(json);
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONObject form = result.getJSONObject("form");
                    AddressDetailsBean addressDetailsBean = form.toJavaObject(AddressDetailsBean.class);
                    setAddress(addressDetailsBean);
                    return;
                }
                // Reached only when the server reports failure; it shows the server's message and
                // leaves the form as it was.
                ToastUtils.makeShortText(bean.getMessage());
            }

            @Override
            public void onFailure(Result result) {
            ToastUtils.makeShortText(result.getMessage());
            }
        });

    }

    /**
     * Copies the fetched details into the form. A null or empty field skips its setter, so that
     * view keeps whatever it showed before.
     */
    private void setAddress(AddressDetailsBean bean) {
        if (bean == null){
            return;
        }
        //省市区
        if (!TextUtils.isEmpty(bean.getProvince())){
            tvSheng.setText(bean.getProvince());
        }
        if (!TextUtils.isEmpty(bean.getCity())){
            tvShi.setText(bean.getCity());
        }
        if (!TextUtils.isEmpty(bean.getDistrict())){
            tvQu.setText(bean.getDistrict());
        }
        if (!TextUtils.isEmpty(bean.getAddress())){
            etDetail.setText(bean.getAddress());
        }
        //默认
        if (!TextUtils.isEmpty(bean.getDefAddress())){
            switch (bean.getDefAddress()) {
                case "Y" ://是默认收货地址
                    isDefaultReceive = true;
                    ivMoRen.setBackgroundResource(R.mipmap.turnon);
                    break;
                case "N" ://不是默认
                    isDefaultReceive = false;
                    ivMoRen.setBackgroundResource(R.mipmap.turnoff);
                    break;
            }
        }
        if (!TextUtils.isEmpty(bean.getDefInvoiceAddress())){
            switch (bean.getDefInvoiceAddress()) {
                case "Y" ://是默认发票地址
                    isDefaultInvoce = true;
                    ivMoRenInvoice.setBackgroundResource(R.mipmap.turnon);
                    break;
                case "N" ://不是默认
                    isDefaultInvoce = false;
                    ivMoRenInvoice.setBackgroundResource(R.mipmap.turnoff);
                    break;
            }
        }
        if (!TextUtils.isEmpty(bean.getName())){
            etName.setText(bean.getName());
        }
        if (!TextUtils.isEmpty(bean.getMobile())){
            etPhone.setText(bean.getMobile());
        }

    }

    /**
     * Validates and submits the form. Checks run in the order name, phone, detail address; the
     * first empty one shows its toast and stops. Region labels are taken as displayed without a
     * check, so an untouched picker row sends whatever text the layout shows.
     */
    private void panDuan() {
        String province = tvSheng.getText().toString().trim();
        String city = tvShi.getText().toString().trim();
        String district = tvQu.getText().toString().trim();
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.makeShortText("请输入联系人");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeShortText("请输入电话号码");
            return;
        }
        String detail = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.makeShortText("请输入详细地址");
            return;
        }
        HashMap map = new HashMap<String,Object>();
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("name", name);
        // country, zip and tel are always sent as empty strings.
        map.put("country", "");
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", detail);
        map.put("zip", "");
        map.put("tel", "");
        map.put("mobile", phone);
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        //是否默认收货地址
        if (isDefaultReceive) {
            map.put("defAddress", "Y");
        } else {
            map.put("defAddress", "N");
        }
        //是否默认发票
        if (isDefaultInvoce) {
            map.put("defInvoiceAddress", "Y");
        } else {
            map.put("defInvoiceAddress", "N");
        }
        // Both modes send method "create"; the edit map differs only by the extra id of the entry
        // being edited.
        switch (which){
            case "new":
                map.put("method","create");
                addAddress(map);
                break;
            case "eidt":
                map.put("method","create");
                map.put("id",addressBean.getId());
                editAddress(map);
                break;
        }

    }

    //添加地址
    private void addAddress(HashMap map) {
        //日志中不输出token
        HashMap logMap = new HashMap(map);
        // The removal works on the copy, so the posted map still carries the token.
        logMap.remove("token");
        LogUtil.i("新增地址的参数："+logMap.toString());
        HttpUtil.postRequest("https://pc.store.example/shop/app/v1/addressManage.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("新增地址的json:"+json);
                // A null parse result is shown as the generic server error. A success reply closes
                // this screen, and a failure shows the server's message and keeps the form for
                // another try.
                CodeBean codeBean = new DefaultParser<CodeBean>().parser(json, CodeBean.class);
                if (codeBean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                } else if (codeBean.isSuccess()) {
                    ToastUtils.makeShortText("添加成功");
                    //保存成功之后跳转到页面
                    finish();
                } else {
                    ToastUtils.makeShortText(codeBean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    //编辑地址
    private void editAddress(HashMap map) {
        //日志中不输出token
        HashMap logMap = new HashMap(map);
        // Same logging rule as addAddress: only the copy loses the token.
        logMap.remove("token");
        LogUtil.i("编辑地址的参数："+logMap.toString());
        HttpUtil.postRequest("https://pc.store.example/shop/app/v1/addressManage.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("编辑地址的json:"+json);
                // Handled exactly like the add reply, except that the success toast differs.
                CodeBean codeBean = new DefaultParser<CodeBean>().parser(json, CodeBean.class);
                if (codeBean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                } else if (codeBean.isSuccess()) {
                    ToastUtils.makeShortText("编辑成功");
                    //保存成功之后跳转到页面
                    finish();
                } else {
                    ToastUtils.makeShortText(codeBean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's reply arrives under Word.REQUEST_CODE_AREA and sets all three labels at
        // once. A null data intent leaves them unchanged.
        switch (requestCode){
            case Word.REQUEST_CODE_AREA:
                if (data!=null) {
                    String province = data.getStringExtra("provinceName");
                    tvSheng.setText(province);
                    String city = data.getStringExtra("cityName");
                    tvShi.setText(city);
                    String dis = data.getStringExtra("disName");
                    tvQu.setText(dis);
                }
                break;
        }
    }

    /**
     * Empty, so events posted to this screen are ignored.
     */
    @Override
    public void messageEventPostThread(EventBean event) {

    }
}
