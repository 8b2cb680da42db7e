/*
 * Shows the order confirmation screen for the cart items passed in the launching intent, fetches
 * the priced order and its goods grouped by shop from the server, and places the order. initView
 * turns the item ids into a JSON string that getData posts, and setData fills the amount fields
 * and builds one block of views per shop. onResume loads the account's addresses while none is
 * held, and onActivityResult stores the invoice, address or coupon picked in child screens. submit
 * reads those fields, needs an address, posts the order, and hands the order number, totalAmount
 * and allNum to the payment screen.
 */
package com.norlelin.shop.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.AddressListBean;
import com.norlelin.shop.android.bean.BuyCarListBean;
import com.norlelin.shop.android.bean.BuyCarShopBean;
import com.norlelin.shop.android.bean.CardSelectBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.InvoiceBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.PhoneUtils;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单的页面
 */

public class EnsureOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used both as the request code for the invoice list and as an extra passed to it;
     * onActivityResult matches it to read the "invoice" extra.
     */
    public static final int CODE_INVOICE = 1001;//发票选择的返回码
    /**
     * Used both as the request code for the address list and as its "CODE_ADDRESS" extra; the
     * result carries the picked address under "address".
     */
    public static final int CODE_ADDRESS = 1002;//收货地址选择的返回码
    /**
     * Request code for the coupon screen opened from llYouHuiJin; its result carries a
     * CardSelectBean under "bean".
     */
    private static final int REQUESTCODE = 10021;//优惠券选择的返回码

    private static final String TAG = "EnsureOrderActivity";

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_more)
    TextView tvMore;//更多
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;//收件人的姓名
    @BindView(R.id.tv_phone)
    TextView tvPhone;//收件人的电话
    @BindView(R.id.tv_address)
    TextView tvAddress;//收件人的地址
    @BindView(R.id.ll_address)
    LinearLayout llAddress;//地址信息的整个区域
    @BindView(R.id.ll_goods_base) //加入商品的容器
    LinearLayout llGoodsBase;
    @BindView(R.id.ll_goods_two)//加入第二种商品的容器
    LinearLayout llGoodsTwo;
    @BindView(R.id.tv_pic_one_num)
    TextView tvPicOneNum;//第一张图片展示的数量
    @BindView(R.id.iv_pic_one)//第一张图片展示
    ImageView ivPicOne;
    @BindView(R.id.tv_pic_two_num)
    TextView tvPicTwoNum;//第二张图片展示的数量
    @BindView(R.id.iv_pic_two)//第二张图片展示
    ImageView ivPicTwo;
    @BindView(R.id.tv_num)
    TextView tvNum;//一共有多少件商品
    @BindView(R.id.ll_you_hui_quan)
    LinearLayout llYouHuiQuan;//优惠券
    @BindView(R.id.tv_you_hui_quan)
    TextView tvYouHuiQuan;//优惠券
    @BindView(R.id.ll_zhi_fu_fang_shi)
    LinearLayout llZhiFuFangShi;//支付方式
    @BindView(R.id.tv_zhi_fu_fang_shi)
    TextView tvZhiFuFangShi;//支付方式
    @BindView(R.id.ll_fa_piao_xin_xi)
    LinearLayout llFaPiaoXinXi;//发票信息
    @BindView(R.id.tv_fa_piao_xin_xi)
    TextView tvFaPiaoXinXi;//发票信息
    @BindView(R.id.ll_fa_huo_fang_shi)
    LinearLayout llFaHuoFangShi;//发货方式
    @BindView(R.id.tv_fa_huo_fang_shi)
    TextView tvFaHuoFangShi;//发货方式
    @BindView(R.id.ll_ri_qi)
    LinearLayout llRiQi;//日期
    @BindView(R.id.tv_ri_qi)
    TextView tvRiQi;//日期
    @BindView(R.id.et_bei_zhu)
    EditText etBeiZhu;//备注
    @BindView(R.id.et_order_num)
    EditText etOrderNum;//订单编号
    @BindView(R.id.tv_shui_feie)
    TextView tvShuiFeie;//税费额
    @BindView(R.id.tv_yun_fei_you_hui)
    TextView tvYunFeiYouHui;//运费优惠的金额
    @BindView(R.id.tv_yun_fei)
    TextView tvYunFei;//运费的额
    @BindView(R.id.tv_han_shui_jin_e)
    TextView tvHanShuiJinE;//含税金额
    @BindView(R.id.ll_tv_you_hui_jin)
    LinearLayout llYouHuiJin;//优惠金
    @BindView(R.id.tv_you_hui_jin_e)
    TextView tvYouHuiJinE;//优惠金的金额
    @BindView(R.id.tv_you_hui_jin_state) //优惠金使用状态
            TextView tvYouHuiJinState;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;//总计
    @BindView(R.id.tv_num_boottom)
    TextView tvNumBoottom;//数量
    @BindView(R.id.ll_que_ren)
    LinearLayout llQueRen;//确认直接下单了
    /**
     * Formats every amount with two decimals and at least one integer digit, e.g. 0.5 gives "0.50"
     * and 1234.567 gives "1234.57". It is created in initView, so setData, submit and
     * onActivityResult depend on initView having run first.
     */
    private DecimalFormat decimalFormat;

    /**
     * Cart items from the intent extra "list"; only their ids are read, to build cartIds.
     */
    private ArrayList<BuyCarListBean> list;
    /**
     * JSON text of the form {"cartIds":[...]}, built once in initView and sent to the price query,
     * the coupon screen, the goods list and the order request.
     */
    private String cartIds;//结算的ids
    private InvoiceBean invoiceBean;//选中的发票
    private AddressListBean.ResultBean.ListBean addressBean;//选中的地址
    /**
     * Null until a coupon comes back from the coupon screen; while null, the order sends an empty
     * coupons object.
     */
    private CardSelectBean bean;//选中的优惠券
    /**
     * Set from the server's totalAmount in setData and replaced by the coupon's total when one is
     * chosen; submit passes it, formatted, to the payment screen.
     */
    private double totalAmount;//订单的总额
    /**
     * Sum over shops of the number of goods entries in each shop, not of their quantities; e.g.
     * shops with 2 and 3 entries give 5. setData only adds to it.
     */
    private int allNum = 0;//商品的数量之和

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ensure_order);
        // Binding has to come before initView, which sets listeners and text on the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The address query runs on every resume, including after returning from a picker. It
        // fills addressBean only while none is held, so a picked address stays.
        getDefaultAddress();//获取地址参数
    }

    private void initView() {
        decimalFormat = new DecimalFormat("#0.00");
        tvTitleTop.setText("确认订单");
        llBack.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        llRiQi.setOnClickListener(this);
        llZhiFuFangShi.setOnClickListener(this);
        llFaPiaoXinXi.setOnClickListener(this);
        llFaHuoFangShi.setOnClickListener(this);
        llQueRen.setOnClickListener(this);
        // initView calls list.size() right after this, so the launching intent must carry a
        // non-null "list".
        list = (ArrayList<BuyCarListBean>) getIntent().getSerializableExtra("list");//购物车选中的商品
        // This row gets its own listener instead of going through the shared onClick switch; it
        // passes cartIds so the coupon screen knows which items the order covers.
        llYouHuiJin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //代金券查询
                Intent mIntent = new Intent(EnsureOrderActivity.this, CardSelectActivity.class);
                mIntent.putExtra("cartIds", cartIds);
                startActivityForResult(mIntent, REQUESTCODE);
            }
        });
        // Collects each cart item's id into a JSON array; e.g. ids 5 and 9 give the text
        // {"cartIds":[5,9]}.
        int len = list.size();
        JSONArray array = new JSONArray();
        for (int i = 0; i < len; i++) {
            BuyCarListBean bean = list.get(i);
            array.add(bean.getId());
        }
        JSONObject requestObj = new JSONObject();
        requestObj.put("cartIds", array);//选中商品的id
        cartIds = requestObj.toJSONString();
        // The price and goods query runs once per creation, not on every resume as the address
        // query does.
        getData(cartIds);
    }


    /**
     * 获取收件人地址
     */
    private void getDefaultAddress() {
        // pageSize 10000 with page 1 asks for the whole address list in one page.
        Map<String, Object> map = new HashMap<>();
        map.put("method", "query");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        map.put("pageSize", 10000);
        map.put("currentPage", 1);
        //日志中不输出token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.i("地址列表的参数：" + logMap.toString());
        HttpUtil.postRequest("https://api.shop.example/shop/app/v1/addressSearch.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("地址列表的json:" + json);
                DefaultParser<AddressListBean> defaultParser = new DefaultParser<>();
                AddressListBean data = defaultParser.parser(json, AddressListBean.class);
                // An unparsable response shows the server error toast and returns before the
                // placeholder step below.
                if (data == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                    return;
                }
                // On any other code the message is toasted and control falls through to the
                // placeholder check.
                if (data.getCode().equals(Word.SUCCESS_CODE)) {
                    List<AddressListBean.ResultBean.ListBean> dataList = data.getResult().getList();
                    if (dataList.size() != 0) {
                        // Only when nothing is held yet: the entry flagged "Y", else the first
                        // entry.
                        for (AddressListBean.ResultBean.ListBean bean : dataList) {
                            // Testing addressBean inside the loop means a held address, from the
                            // picker or an earlier resume, is never replaced; the response then
                            // only refreshes the three text fields from it.
                            if (addressBean == null && "Y".equals(bean.getDefAddress())) {
                                addressBean = bean;
                                break;
                            }
                        }
                        // With no entry flagged "Y", the first entry returned becomes the address.
                        if (addressBean == null) {
                            addressBean = dataList.get(0);
                        }
                        tvName.setText(addressBean.getName());
                        tvPhone.setText(addressBean.getMobile());
                        tvAddress.setText(addressBean.getAddress());
                    }
                } else {
                    ToastUtils.makeShortText(data.getMessage());
                }

                // Reached after an empty list or an error code; placeholders appear only when no
                // address is held at all.
                if (addressBean == null) {
                    tvName.setText("--");
                    tvPhone.setText("--");
                    tvAddress.setText("请添加收货地址");
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the six rows registered in initView; llYouHuiJin has its own listener.
        switch (v.getId()) {
            case R.id.ll_back://返回键
                finish();
                break;
            case R.id.ll_address:
                Intent addressIt = new Intent(this, AddressListActivity.class);
                addressIt.putExtra("CODE_ADDRESS", CODE_ADDRESS);//选择地址的标记
                // The result comes back in onActivityResult with this code and the "address"
                // extra.
                startActivityForResult(addressIt, CODE_ADDRESS);
                break;
            case R.id.ll_ri_qi://收货日期
                // The date, payment method and delivery method rows only show a toast with their
                // label.
                ToastUtils.makeShortText("日期");
                break;
            case R.id.ll_zhi_fu_fang_shi:
                ToastUtils.makeShortText("支付方式");
                break;
            case R.id.ll_fa_piao_xin_xi:
                Intent invoiceIt = new Intent(this, InvoiceListActivity.class);
                invoiceIt.putExtra("CODE_INVOICE", CODE_INVOICE);//选择收票信息的标记
                startActivityForResult(invoiceIt, CODE_INVOICE);
                break;
            case R.id.ll_fa_huo_fang_shi://发货方式
                ToastUtils.makeShortText("发货方式");
                break;
            case R.id.ll_que_ren://确认下单
                submit();//进行下单
                break;
        }
    }

    /**
     * 下单
     */
    private void submit() {
        // The order needs an address id, while invoice and coupon are optional and sent empty when
        // absent.
        if (addressBean == null) {
            ToastUtils.makeShortText("请先选择收获地址");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("method", "createOrder");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("memberId", SPUtils.getInstance().getString(Word.memberId));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        map.put("addressId", addressBean.getId());//收货地址的ID
        map.put("payId", "");
        // An empty string is sent when no invoice was picked.
        map.put("invoiceId", invoiceBean != null ? invoiceBean.getId() : "");
        // cartIds goes as JSON text inside the form, not as an array.
        map.put("cartIds", cartIds);
        map.put("remark", etBeiZhu.getText().toString());

        // discountList is sent as JSON text, e.g. with a coupon
        // {"scores":{},"coupons":{"remark":"优惠券","codes":...}}, without one
        // {"scores":{},"coupons":{}}; scores is always an empty object.
        JSONObject discountList = new JSONObject();//优惠的信息
        JSONObject jiFen = new JSONObject();
        discountList.put("scores", jiFen);

        JSONObject youHuiQuan = new JSONObject();
        if (bean != null) {
            youHuiQuan.put("remark", "优惠券");
            youHuiQuan.put("codes", bean.getCouponsCode());
        }
        discountList.put("coupons", youHuiQuan);
        map.put("discountList", discountList.toJSONString());

        //日志中不输出token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.i("下单的参数：" + logMap.toString());
        HttpUtil.postRequest("https://api.shop.example/shop/app/v1/shopping.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("下单的json:" + json);
                // Reads "success" and "message" at the top level; the order number sits at
                // result.form.orderNo.
                JSONObject data = JSON.parseObject(json);
                String msg = data.getString("message");
                Boolean state = data.getBoolean("success");
                if (state) {
                    JSONObject result = data.getJSONObject("result");
                    JSONObject form = result.getJSONObject("form");
                    // The payment screen gets the order number, the formatted totalAmount (the
                    // coupon's total if one was chosen) and allNum as text; finish() removes this
                    // screen so going back from payment skips it.
                    PayOnLineActivity.toAct(EnsureOrderActivity.this, form.getString("orderNo"), decimalFormat.format(totalAmount), allNum + "");
                    finish();
                } else {
                    ToastUtils.makeShortText(msg);
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    private void getData(String cartIds) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("method", "shoppingCar");
        paramsMap.put("token", SPUtils.getInstance().getString(Word.token));
        paramsMap.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        // Sends the stored userId under the memberId key.
        paramsMap.put("memberId", SPUtils.getInstance().getString(Word.userId));
        paramsMap.put("userName", SPUtils.getInstance().getString(Word.userName));
        paramsMap.put("cartIds", cartIds);//需要购买的商品
        HttpUtil.postRequest("https://api.shop.example/shop/app/v1/orderManage.htm", paramsMap, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d(TAG, new Throwable(), "json：" + json);
                // The raw response goes straight to setData, which parses it and builds the goods
                // views.
                setData(json);
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    private void setData(String json) {
        // On success fills the amount fields and appends one block per shop to llGoodsBase;
        // otherwise toasts the server message.
        JSONObject data = JSON.parseObject(json);
        Boolean state = data.getBoolean("success");
        String msg = data.getString("message");
        if (state) {
            JSONObject result = data.getJSONObject("result");
            JSONObject form = result.getJSONObject("form");
            double allRate = form.getDouble("allRate");
            // taxFee and couponsFee fall back to 0 when absent, while allRate, promotionFee,
            // deliveryFee and totalAmount are read directly.
            double taxFee = form.containsKey("taxFee") ? form.getDouble("taxFee") : 0;//税费
            double promotionFee = form.getDouble("promotionFee");//促销金额
            double deliveryFee = form.getDouble("deliveryFee");//交货金额 运费
            double couponsFee = form.containsKey("couponsFee") ? form.getDouble("couponsFee") : 0;//优惠金额
            totalAmount = form.getDouble("totalAmount");//交易总金额

            tvHanShuiJinE.setText(decimalFormat.format(allRate));//含税金额
            tvShuiFeie.setText(decimalFormat.format(taxFee));//税费
            tvYunFei.setText(decimalFormat.format(deliveryFee));//运费的额
            // The freight discount field shows couponsFee.
            tvYunFeiYouHui.setText(decimalFormat.format(couponsFee));//优惠的金额
            tvTotalMoney.setText(decimalFormat.format(totalAmount));//总计

            JSONArray shopListJson = result.getJSONArray("list");
            int num = shopListJson.size();
            // 8dp converted to pixels is the base unit for margins and padding; the right padding
            // of each shop block is twice it.
            int defaultLength = PhoneUtils.dp2px(EnsureOrderActivity.this, 8);//默认的边间距
            // Each kind of layout params is made once and shared by every view of that kind in the
            // loop.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PhoneUtils.dp2px(EnsureOrderActivity.this, 1));//线的参数
            LinearLayout.LayoutParams shopTileParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            shopTileParams.setMarginStart(defaultLength);
            shopTileParams.topMargin = defaultLength;
            shopTileParams.bottomMargin = defaultLength;
            LinearLayout.LayoutParams vertParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PhoneUtils.dp2px(EnsureOrderActivity.this, 0.5f));
            LinearLayout.LayoutParams shopItemParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            LinearLayout.LayoutParams shopImgParams = new LinearLayout.LayoutParams(PhoneUtils.dp2px(EnsureOrderActivity.this, 80), PhoneUtils.dp2px(EnsureOrderActivity.this, 60));
            int colorSplit = Color.parseColor("#CCCCCC");
            for (int i = 0; i < num; i++) {
                // A 1dp divider goes before every shop except the first, so n shops get n-1
                // dividers.
                if (i > 0) {
                    View lineView = new View(this);
                    lineView.setLayoutParams(lineParams);
                    lineView.setBackgroundColor(colorSplit);
                    llGoodsBase.addView(lineView);
                }
                // Each shop block stacks a title, a thin divider and a row holding scrolling
                // thumbnails plus a count label.
                LinearLayout shopLayout = new LinearLayout(this);
                shopLayout.setOrientation(LinearLayout.VERTICAL);
                shopLayout.setLayoutParams(layoutParams);
                shopLayout.setPadding(defaultLength, 0, defaultLength * 2, 0);
                llGoodsBase.addView(shopLayout);
                JSONObject shopJson = shopListJson.getJSONObject(i);
                JSONObject shopFormJson = shopJson.getJSONObject("form");
                BuyCarShopBean shopBean = shopFormJson.toJavaObject(BuyCarShopBean.class);//店铺信息
                TextView tvShopTitle = new TextView(this);//增加标题
                tvShopTitle.setLayoutParams(shopTileParams);
                tvShopTitle.setText("商品明细");
                shopLayout.addView(tvShopTitle);
                View spliteView = new View(this);//增加线
                spliteView.setLayoutParams(vertParams);
                spliteView.setBackgroundColor(colorSplit);
                shopLayout.addView(spliteView);

                LinearLayout horiLayout = new LinearLayout(this);
                horiLayout.setOrientation(LinearLayout.HORIZONTAL);
                horiLayout.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout goodsRow = new LinearLayout(this);
                goodsRow.setOrientation(LinearLayout.HORIZONTAL);
                goodsRow.setPadding(0, defaultLength, 0, defaultLength);
                HorizontalScrollView scrollView = new HorizontalScrollView(this);
                // Width 0 with weight 1 lets the scroll view take whatever width typeText leaves
                // in the row.
                scrollView.setLayoutParams(shopItemParams);

                JSONArray shopArray = shopJson.getJSONArray("list");
                List<BuyCarListBean> shopList = shopArray.toJavaList(BuyCarListBean.class);//店铺下的商品
                // Each goods entry becomes an 80x60dp image above a "×quantity" label, added left
                // to right to goodsRow.
                for (BuyCarListBean goodsBean : shopList) {
                    //获取商家购买的商品信息
                    LinearLayout goodsItem = new LinearLayout(this);
                    goodsItem.setPadding(defaultLength, 0, defaultLength, 0);
                    goodsItem.setGravity(Gravity.CENTER_HORIZONTAL);
                    goodsItem.setOrientation(LinearLayout.VERTICAL);

                    ImageView iv = new ImageView(this);
                    iv.setLayoutParams(shopImgParams);
                    goodsItem.addView(iv);

                    TextView shopNum = new TextView(this);
                    shopNum.setGravity(Gravity.CENTER_HORIZONTAL);
                    goodsItem.addView(shopNum);


                    shopNum.setText("×" + goodsBean.getNumber());
                    // The image URL is a fixed host prefix followed by the item's main image path.
                    Glide.with(this).load("https://img.shop.example/" + goodsBean.getMainImgPath()).into(iv);

                    goodsRow.addView(goodsItem);
                }

                // Adds the entry count, not quantities; e.g. three entries of quantity 2 each add
                // 3.
                allNum = allNum + shopList.size();

                TextView typeText = new TextView(this);
                typeText.setPadding(defaultLength, 0, 0, 0);
                typeText.setText("共" + shopList.size() + "件商品 >");
                typeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看订单明细
                        GoodsListActivity.toAct(EnsureOrderActivity.this, cartIds);
                    }
                });

                // The HorizontalScrollView holds the single goodsRow, so a long row scrolls
                // instead of squeezing the label.
                scrollView.addView(goodsRow);
                horiLayout.addView(scrollView);
                horiLayout.addView(typeText);
                shopLayout.addView(horiLayout);
            }
            // Written once after all shops are added, so it shows the total over every shop.
            tvNumBoottom.setText("数量：" + allNum); //调整下栏的数量
        } else {
            ToastUtils.makeShortText(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK, so a cancelled picker keeps the previous selection.
        if (requestCode == CODE_INVOICE && resultCode == RESULT_OK) {
            //收票信息的回调
            invoiceBean = (InvoiceBean) data.getSerializableExtra("invoice");
            tvFaPiaoXinXi.setText(invoiceBean.getInvoiceTitle());
        } else if (requestCode == CODE_ADDRESS && resultCode == RESULT_OK) {
            //地址的回调
            addressBean = (AddressListBean.ResultBean.ListBean) data.getSerializableExtra("address");
            tvName.setText(addressBean.getName());
            tvPhone.setText(addressBean.getMobile());
            tvAddress.setText(addressBean.getAddress());
        } else if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            //优惠券的回调
            bean = (CardSelectBean) data.getSerializableExtra("bean");
            // Overwrites the tax-included, discount and total text with the coupon's amounts,
            // prefixed with ¥ and in red; tax and freight fields keep the values setData wrote.
            tvHanShuiJinE.setText("￥" + decimalFormat.format(bean.getAllRate()));
            tvHanShuiJinE.setTextColor(Color.RED);
            tvYouHuiJinE.setText("-￥" + decimalFormat.format(bean.getCouponsFee()));
            tvYouHuiJinE.setTextColor(Color.RED);
            tvTotalMoney.setText("￥" + decimalFormat.format(bean.getTotalAmount()));
            tvTotalMoney.setTextColor(Color.RED);
            // submit and the payment screen now use the coupon's total.
            totalAmount = bean.getTotalAmount();//更新页面
            // Reveals the coupon state label, which stays visible once a coupon has been applied.
            tvYouHuiJinState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }

}
