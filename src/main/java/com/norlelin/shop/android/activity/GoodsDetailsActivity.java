/*
 * Shows one product's details, whose id comes from the "goodsId" intent extra, as a native header
 * above a WebView that loads the rich description page. onCreate binds views and calls init, which
 * wires listeners, sets up the banner and WebView, and posts to the banner so that, after layout,
 * the handler makes the banner square and calls getData to fill the header. The fetched goods
 * record in bean is shared state: sharing, favouriting and the cart dialog do nothing until it is
 * set. Actions that need an account open AccountLoginActivity when SPUtils holds no userId, and
 * tab shortcuts post a "setCurrentItem_N" EventBean before finishing all activities.
 */
package com.norlelin.shop.android.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.RvGoodsDetailsImgAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.base.BaseApplication;
import com.norlelin.shop.android.base.BaseListBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.GoodsBannerBean;
import com.norlelin.shop.android.bean.GoodsSpecificationsBean;
import com.norlelin.shop.android.bean.SearchResultGoodsBean;
import com.norlelin.shop.android.bean.XBannerBean;
import com.norlelin.shop.android.dialog.DialogGoodsDetailsShare;
import com.norlelin.shop.android.dialog.DialogGoodsDetailsShopping;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.norlelin.shop.android.view.AutoWebViewClient;
import com.luck.picture.lib.tools.SPUtils;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "GoodsDetailsActivity";
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.ll_min)
    LinearLayout llMin;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_catalogue)
    TextView tvCatalogue;
    @BindView(R.id.tv_departure)
    TextView tvDeparture;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_sku_copy)
    TextView tvSkuCopy;
    @BindView(R.id.tv_example_title)
    TextView tvExampleTitle;
    @BindView(R.id.tv_example_1)
    TextView tvExample1;
    @BindView(R.id.tv_example_1_des)
    TextView tvExample1Des;
    @BindView(R.id.tv_example_2)
    TextView tvExample2;
    @BindView(R.id.tv_example_2_des)
    TextView tvExample2Des;
    @BindView(R.id.rv_list_img)
    RecyclerView rvListImg;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.ll_to_home)
    LinearLayout llToHome;
    @BindView(R.id.ll_to_select)
    LinearLayout llToSelect;
    @BindView(R.id.ll_to_shopping_car)
    LinearLayout llToShoppingCar;
    @BindView(R.id.ll_to_mine)
    LinearLayout llToMine;
    @BindView(R.id.tv_buy_car_num)
    TextView tvBuyCarNum;
    @BindView(R.id.tv_add_shopping_car)
    TextView tvAddShoppingCar;
    @BindView(R.id.tv_add_shopping_now)
    TextView tvAddShoppingNow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tl_toolbar)
    LinearLayout tlToolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_title_top2)
    TextView tvTitleTop2;
    @BindView(R.id.nsv_main)
    NestedScrollView nsvMain;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll_gd_list)
    LinearLayout llGdList;
    @BindView(R.id.ll_client_service)
    LinearLayout llClientService;
    @BindView(R.id.ll_shopping_car)
    LinearLayout llShoppingCar;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_min)
    TextView tvMin;

    /**
     * Cart total from the last getBuyCarNum response, shown in the tvBuyCarNum badge.
     */
    private int buyCarNum = 0;
    /**
     * Quantity changed by the tv_add and tv_reduce cases in onClick, kept at 1 or more;
     * addToShoppingCar takes its own quantity from the dialog instead.
     */
    private int addNumber = 1;
    /**
     * Image records from the last getData response; each becomes one banner slide.
     */
    private List<GoodsBannerBean> listBannerImage;
    private RvGoodsDetailsImgAdapter adapter;
    /**
     * Kept as a field so the success callback in addToShoppingCar can dismiss the dialog that
     * started the request.
     */
    private DialogGoodsDetailsShopping dialogGoodsDetailsShopping;
    /**
     * Spec options from getData, handed to the cart dialog to choose from.
     */
    private List<GoodsSpecificationsBean> listSpecifications;
    /**
     * Set each time the cart dialog opens; after a successful add, true jumps to the cart tab and
     * false only refreshes the badge.
     */
    private boolean isBuyNow = false;
    private String goodsId;
    /**
     * Goods record from getData; it stays null until that response succeeds, and the share,
     * favourite and cart actions check it first.
     */
    private SearchResultGoodsBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // If the extra is missing this is null, and String.format below writes it into the details
        // URL as the text "null".
        goodsId = getIntent().getStringExtra("goodsId");
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Runnables posted to a view run after it is laid out, so xbanner.getWidth() is real by
        // the time the handler reads it; the goods data fetch is started from there too, not
        // directly from init.
        xbanner.post(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        });

        llBack.setOnClickListener(this);
        // The two top titles act as tabs: tapping one highlights it and scrolls to the header or
        // to the WebView.
        tvTitleTop.setText("商品");
        tvTitleTop.setOnClickListener(this);
        tvTitleTop2.setText("详情");
        tvTitleTop2.setOnClickListener(this);

        tvRight.setOnClickListener(this);
        tvRight.setText("分享");
        tvRight.setBackgroundColor(Color.TRANSPARENT);
        tvRight.setTextColor(Color.WHITE);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The cast assumes tvRight sits in a LinearLayout; the margin is cleared and the params
        // set back so the change takes effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvRight.getLayoutParams();
        layoutParams.rightMargin = 0;
        tvRight.setLayoutParams(layoutParams);

        tvAddShoppingCar.setOnClickListener(this);
        llToHome.setOnClickListener(this);
        llToSelect.setOnClickListener(this);
        llToShoppingCar.setOnClickListener(this);
        llToMine.setOnClickListener(this);
        tvAddShoppingNow.setOnClickListener(this);

        llShoppingCar.setOnClickListener(this);
        llGdList.setOnClickListener(this);
        llClientService.setOnClickListener(this);

        // Banner models must be XBannerBean, which is what getData passes to setBannerData; Glide
        // loads each slide's image URL into its ImageView.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(GoodsDetailsActivity.this).load(((XBannerBean) model).getImgUrl()).into((ImageView) view);
            }
        });
        tvSkuCopy.setOnClickListener(this);
        llNavigation.setOnClickListener(this);

        initWebView();
        // The details page takes the stored token, accounts and goodsId as query parameters, so it
        // shows the same product as the native header.
        String detailsUrl = String.format("https://pc.mall.example/search/app/v1/appSearch.shtml?method=searchDetailForMobile&token=%s&accounts=%s&id=%s", SPUtils.getInstance().getString(Word.token), SPUtils.getInstance().getString(Word.accounts), goodsId);
        LogUtil.d(TAG, new Throwable(), "goodsId=" + goodsId);
        webView.loadUrl(detailsUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the cart badge picks up changes made elsewhere;
        // without a stored userId no request is sent and the badge is left as it is.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
            getBuyCarNum();
        }
    }

    private void initWebView() {
        webView.setWebViewClient(new AutoWebViewClient());
        WebSettings settings = webView.getSettings();
        // setMixedContentMode exists only from API 21, hence the version check; the mode lets the
        // page load plain-HTTP resources inside an HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode makes the page honour its viewport meta tag and start
        // zoomed out to fit the width; all zooming is turned off below.
        settings.setUseWideViewPort(true);

        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Asks the cart endpoint for the item total of the stored account and shows it on the badge.
     */
    private void getBuyCarNum() {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "getCartNum");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        HttpUtil.postRequest("https://pc.mall.example/shop/app/v1/shopping.htm", params, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    // Path is result.form.allNum; getIntValue gives 0 when the key is absent, so
                    // {"result":{"form":{"allNum":3}}} shows "3" and a missing count shows "0".
                    buyCarNum = jsonObject.getJSONObject("result").getJSONObject("form").getIntValue("allNum");
                    // The empty-string prefix turns the int into text, so setText does not treat
                    // it as a resource id.
                    tvBuyCarNum.setText("" + buyCarNum);
                    tvBuyCarNum.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * Fetches the goods record, spec list and banner images for goodsId and fills the native
     * header views.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "searchDetail");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("id", goodsId);
        // userName goes along only when someone is logged in; anonymous viewers send just token,
        // accounts and id.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
            params.put("userName", SPUtils.getInstance().getString(Word.userName));
        }
        HttpUtil.postRequest("https://pc.mall.example/search/app/v1/appSearch.shtml", params, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                // Parsed twice: into BaseListBean only for the success flag, then as a raw
                // JSONObject to reach result.form, result.list and result.listImage.
                BaseListBean result = JSON.parseObject(response, BaseListBean.class);
                if (result.isSuccess()) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject model = jsonObject.getJSONObject("result");
                    bean = model.getJSONObject("form").toJavaObject(SearchResultGoodsBean.class);
                    listSpecifications = model.getJSONArray("list").toJavaList(GoodsSpecificationsBean.class);
                    listBannerImage = model.getJSONArray("listImage").toJavaList(GoodsBannerBean.class);

                    List<XBannerBean> imageUrlList = new ArrayList<>();
                    for (GoodsBannerBean imageBean :
                            listBannerImage) {
                        // Each slide URL is the image host plus imagePath1, with an empty second
                        // argument; a path "a/b.jpg" becomes the host followed by "a/b.jpg".
                        imageUrlList.add(new XBannerBean("https://images.mall.example/" + imageBean.getImagePath1(), ""));
                    }
                    xbanner.setBannerData(imageUrlList);

                    tvTitle.setText(bean.getWareName());
                    // A single price shows when there is no low price or it matches the price;
                    // otherwise a range, so low 10.5 and price 20 give "￥10.5-20". Comparing
                    // doubleValue() treats numerically equal values as equal even when their boxed
                    // objects differ.
                    if (bean.getLowPrice() == null) {
                        tvPrice.setText("￥" + bean.getPrice());
                    } else if (bean.getLowPrice().doubleValue() == bean.getPrice().doubleValue()) {
                        tvPrice.setText("￥" + bean.getPrice());
                    } else {
                        tvPrice.setText("￥" + bean.getLowPrice() + "-" + bean.getPrice());
                    }
                    tvUnit.setText(bean.getUnit());
                    // With no brand the text view keeps whatever the layout gave it.
                    if (!TextUtils.isEmpty(bean.getBrand())) {
                        tvBrand.setText("品牌：" + bean.getBrand());
                    }
                    // Model and minimum order quantity share the llMin row, in tvModel and tvMin.
                    if (!TextUtils.isEmpty(bean.getModel())) {
                        // Either field alone makes the row visible; neither line hides it again.
                        llMin.setVisibility(View.VISIBLE);
                        tvModel.setText("制造商型号：" + bean.getModel());
                    }
                    if (!TextUtils.isEmpty(bean.getMinQuantity())) {
                        llMin.setVisibility(View.VISIBLE);
                        tvMin.setText("最小起订量：" + bean.getMinQuantity());
                    }
                    tvSpecification.setText("规格型号：" + bean.getProductSpec());
                    tvNumber.setText("规格数：" + bean.getSpecNum());
                    tvCatalogue.setText("目录：" + bean.getCategoryName());
                    // The SKU text set here is what the tv_sku_copy button puts on the clipboard.
                    tvSku.setText(bean.getWareItems());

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
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_title_top:
                // Active title is 18sp solid white and the other is 16sp with alpha 0x50, so only
                // the selected tab stands out.
                tvTitleTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvTitleTop.setTextColor(Color.parseColor("#ffffff"));
                tvTitleTop2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvTitleTop2.setTextColor(Color.parseColor("#50ffffff"));
                nsvMain.scrollTo(0, 0);
                break;
            case R.id.tv_title_top2:
                tvTitleTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvTitleTop.setTextColor(Color.parseColor("#50ffffff"));
                tvTitleTop2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvTitleTop2.setTextColor(Color.parseColor("#ffffff"));
                // Scrolls the outer NestedScrollView so that the WebView's top edge lands at the
                // top of the screen.
                nsvMain.scrollTo(0, (int) webView.getY());
                break;
            case R.id.ll_gd_list:
                collect();
                break;
            case R.id.ll_shopping_car:
                toShoppingCar();
                break;
            case R.id.ll_client_service:
                initKfHelper();
                break;
            case R.id.tv_add:
                addNumber++;
                break;
            case R.id.tv_reduce:
                // The test reads the value before the decrement: from 1 it sees 1 < 2, the value
                // drops to 0 and is reset to 1; from 3 it becomes 2.
                if (addNumber-- < 2) {
                    addNumber = 1;
                }
                break;
            case R.id.tv_add_shopping_now:
                if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
                    intent = new Intent(this, AccountLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // No break here: buy-now falls through into the add-to-cart case, so both
                // buttons open the same spec dialog. The login check below runs again but has
                // already passed.
            case R.id.tv_add_shopping_car:
                // For buy-now this check has already passed, so it only stops the add-to-cart
                // button when logged out.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
                    intent = new Intent(this, AccountLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Like sharing, the dialog waits for the goods data.
                if (bean == null) {
                    break;
                }
                // The flag records which button opened the dialog, and decides what happens
                // after a successful add.
                isBuyNow = v.getId() == R.id.tv_add_shopping_now;
                // A fresh dialog each time, filled with the current goods record and its spec
                // options.
                dialogGoodsDetailsShopping = new DialogGoodsDetailsShopping(this);
                dialogGoodsDetailsShopping.setBean(bean);
                dialogGoodsDetailsShopping.setList(listSpecifications);
                dialogGoodsDetailsShopping.setOnConfirmClickListener(new DialogGoodsDetailsShopping.OnConfirmClickListener() {
                    @Override
                    public void onClick(int number, GoodsSpecificationsBean bean) {
                        addToShoppingCar(number, bean);
                    }
                });
                dialogGoodsDetailsShopping.show();
                break;
            case R.id.ll_to_home:
                // The suffix picks the tab: 0 for home here, 1 for select, 2 for cart in
                // toShoppingCar and 3 for mine; the event is posted before all activities are
                // finished.
                EventBean eventBean = new EventBean();
                eventBean.setEvent("setCurrentItem_0");
                EventBus.getDefault().post(eventBean);
                BaseApplication.getInstance().finishAllActivity(true);
                break;
            case R.id.ll_to_select:
                eventBean = new EventBean();
                eventBean.setEvent("setCurrentItem_1");
                EventBus.getDefault().post(eventBean);
                BaseApplication.getInstance().finishAllActivity(true);
                break;
            case R.id.ll_to_shopping_car:
                toShoppingCar();
                break;
            case R.id.ll_to_mine:
                // Of the four shortcuts, home and select work logged out, while mine and cart need
                // a stored userId.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
                    intent = new Intent(this, AccountLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                eventBean = new EventBean();
                eventBean.setEvent("setCurrentItem_3");
                EventBus.getDefault().post(eventBean);
                BaseApplication.getInstance().finishAllActivity(true);
                break;
            case R.id.tv_sku_copy:
                // Copies the SKU text as plain text labelled "sku" and confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("sku", tvSku.getText());
                cmb.setPrimaryClip(mClipData);
                ToastUtils.makeShortText("复制成功");
                break;
            case R.id.tv_right:
                // The share link carries the stored userName as shareId, so sharing needs a
                // logged-in user.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
                    intent = new Intent(this, AccountLoginActivity.class);
                    startActivity(intent);
                    return;
                }

                // Before the goods data arrives the tap does nothing, since the title comes from
                // bean.
                if (bean != null) {
                    DialogGoodsDetailsShare shareDialog = new DialogGoodsDetailsShare(this,
                            String.format("https://mobile.mall.example/goods?id=%s&shareId=%s", goodsId, SPUtils.getInstance().getString(Word.userName)),
                            bean.getWareName() + "_示例工业品",
                            "示例工业，专注中小企业工业品MRO采购。全品类覆盖，多元场景应用，品牌汇聚一站购齐，让客户采购更简单！大数据分析平台，为客户降本增效，助力中小企业实现数字化、智能化升级。",
                            null);
                    shareDialog.show();
                }

                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.ll_navigation:
                // llToHome's visibility stands for the state of all four shortcuts, which are
                // shown or hidden together.
                if (llToHome.getVisibility() == View.GONE) {
                    llToHome.setVisibility(View.VISIBLE);
                    llToSelect.setVisibility(View.VISIBLE);
                    llToShoppingCar.setVisibility(View.VISIBLE);
                    llToMine.setVisibility(View.VISIBLE);
                } else {
                    llToHome.setVisibility(View.GONE);
                    llToSelect.setVisibility(View.GONE);
                    llToShoppingCar.setVisibility(View.GONE);
                    llToMine.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Overrides the base class's event hook; this screen reacts to no events.
     */
    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }

    private void initKfHelper() {
        // Unlike the other actions, a logged-out user gets a toast here instead of the login
        // screen.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
            ToastUtils.makeShortText("请先登录");
            return;
        }
        KfStartHelper helper = new KfStartHelper(this);
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);

        // Only requestSuccess is overridden, so the chat starts only once WRITE_EXTERNAL_STORAGE
        // is granted; helper is captured by the callback.
        PermissionXUtil.checkPermission(this, new OnRequestCallback() {
            @Override
            public void requestSuccess() {
                String realName = SPUtils.getInstance().getString(Word.realName);
                String userId = SPUtils.getInstance().getString(Word.userId);
                // The chat session is opened with the stored real name and user id.
                helper.initSdkChat(Word.KE_FU_ACCESSID, realName, userId);
            }
        },Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void collect() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
            Intent intent = new Intent(this, AccountLoginActivity.class);
            startActivity(intent);
            return;
        }
        // Favouriting waits for the goods data too.
        if (bean == null) {
            return;
        }
        // Sends a favourite "create" request for this goods item with category "ware" and an empty
        // price; each tap sends another request, and the star is never reset here.
        Map<String, Object> params = new HashMap<>();
        params.put("method", "create");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        params.put("wareId", bean.getId());
        params.put("wareName", bean.getWareName());
        params.put("price", "");
        params.put("category", "ware");
        HttpUtil.postRequest("https://pc.mall.example/shop/app/v1/wareFavoriteSearch.htm", params, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                BaseListBean result = JSON.parseObject(response, BaseListBean.class);
                if (result.isSuccess()) {
                    ToastUtils.makeShortText("已收藏");
                    // Only a successful response fills the star; a failure shows the server
                    // message and leaves the icon alone.
                    ivCollect.setImageResource(R.mipmap.icon_star_checked2);
                } else {
                    ToastUtils.makeShortText(result.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * Needs a login, then switches the main screen to tab 2 and closes the activity stack as the
     * other shortcuts do.
     */
    private void toShoppingCar() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(Word.userId))) {
            Intent intent = new Intent(this, AccountLoginActivity.class);
            startActivity(intent);
            return;
        }
        EventBean eventBean = new EventBean();
        eventBean.setEvent("setCurrentItem_2");
        EventBus.getDefault().post(eventBean);
        BaseApplication.getInstance().finishAllActivity(true);
    }

    /**
     * The bean parameter is the chosen spec and shadows the field, so the goods record is read
     * through this.bean; that is set here because the dialog opens only after the bean check in
     * onClick.
     */
    private void addToShoppingCar(int addNumber, GoodsSpecificationsBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "addCar");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("memberId", SPUtils.getInstance().getString(Word.userId));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        // shopAccounts reuses the caller's own accounts value.
        params.put("shopAccounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("wareId", this.bean.getId());
        params.put("num", addNumber);
        if (bean != null) {
            params.put("specId", bean.getId());
            params.put("wareItem", bean.getWareItem());
        }
        HttpUtil.postRequest("https://pc.mall.example/shop/app/v1/orderManage.htm", params, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                BaseListBean result = JSON.parseObject(response, BaseListBean.class);
                if (result.isSuccess()) {
                    // The dialog closes only on success, so after a failure the user can change
                    // the choice and confirm again.
                    dialogGoodsDetailsShopping.dismiss();
                    ToastUtils.makeShortText("已添加到购物车");
                    // Buy-now goes straight to the cart tab; a plain add stays on this screen and
                    // refreshes the badge count.
                    if (isBuyNow) {
                        toShoppingCar();
                    } else {
                        getBuyCarNum();
                    }
                } else {
                    ToastUtils.makeShortText(result.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    // Makes the banner square once it has been laid out, then loads the goods data
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads the banner's real width, which is known here because the message comes from a
            // post on xbanner, and copies it into the height; the cast assumes a LinearLayout
            // parent.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) xbanner.getLayoutParams();
            linearParams.height = xbanner.getWidth();
            xbanner.setLayoutParams(linearParams);

            // Each message starts one fetch; init sends just one, so the goods data is loaded once
            // per activity.
            getData();
        }
    };
}
