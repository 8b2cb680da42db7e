/*
 * Drives the return-goods screen for one order line. It reads the line passed in the intent, posts
 * a "returned" request to load the return details, and fills the header, counts and refund amount
 * from the reply. The loaded detail is held in one field that the plus button, the refund
 * recalculation and both picker dialogs read; each of these returns early until that load has
 * succeeded. Picked photos live in one list shared with the grid adapter. Submitting checks the
 * on-screen quantity, reason and return way, then posts a "submitReturned" request built from
 * those views' text.
 */
package com.norlelin.shop.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.PictureListAdapter;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.CodeBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.OrderDetailBean;
import com.norlelin.shop.android.bean.TuiHuoDetailBean;
import com.norlelin.shop.android.dialog.SelectBackWayDialog;
import com.norlelin.shop.android.dialog.SelectReasonDialog;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.GlideEngine;
import com.norlelin.shop.android.utils.ImageUtil;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.norlelin.shop.android.view.NoScrollRecyclerView;
import com.luck.picture.lib.tools.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuiHuoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.iv_up_load)
    ImageView ivUpLoad;
    @BindView(R.id.rv_pics)
    NoScrollRecyclerView rvPics;
    @BindView(R.id.tv_back_way)
    TextView tvBackWay;
    @BindView(R.id.ll_back_way)
    LinearLayout llBackWay;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.ll_ming_xi)
    LinearLayout llMingXi;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_yi_tui_num)
    TextView tvYiTuiNum;
    @BindView(R.id.tv_ke_tui_num)
    TextView tvKeTuiNum;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * The same list instance is handed to PictureListAdapter, so every add or remove here must be
     * followed by notifyDataSetChanged for the grid to match.
     */
    private List<File> selectFiles;
    private PictureListAdapter pictureListAdapter;
    /**
     * Stays null until getTuiHuoDetail gets a successful reply; jia, getTuiKuanPrice, selectReason
     * and selectBackWay all return early while it is null.
     */
    private TuiHuoDetailBean tuiHuoDetailBean;
    /**
     * Quantity chosen for return, kept as a double to match the counts in the detail. It starts at
     * 1 and is replaced by the remaining count in setData. tvNum shows it by string concatenation,
     * so 2 appears as "2.0".
     */
    private double currentNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tui_huo);
        // Binding must happen before initView, which uses the bound fields right away.
        ButterKnife.bind(this);

        initView();

        // The detail request reads the "listBean" extra, so the screen expects to be started
        // through toAct.
        getTuiHuoDetail();
    }

    private void initView() {
        tvTitleTop.setText("退货");

        llBack.setOnClickListener(this);
        llReason.setOnClickListener(this);
        ivUpLoad.setOnClickListener(this);
        llBackWay.setOnClickListener(this);
        llSelect.setOnClickListener(this);
        llMoney.setOnClickListener(this);
        llMingXi.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        tvJia.setOnClickListener(this);
        tvJian.setOnClickListener(this);

        selectFiles = new ArrayList<>();

        // A long press on a thumbnail passes its adapter position to deletePic, which asks before
        // removing it.
        pictureListAdapter = new PictureListAdapter(TuiHuoActivity.this, selectFiles, new PictureListAdapter.OnItemLongClickListener() {
            @Override
            public void OnItemLongClickListener(int position) {
                deletePic(position);
            }
        });
        // The photo grid shows three thumbnails per row.
        GridLayoutManager layoutManager = new GridLayoutManager(TuiHuoActivity.this, 3);
        rvPics.setLayoutManager(layoutManager);
        rvPics.setAdapter(pictureListAdapter);
    }

    /**
     * The position is captured when the long press happens. The file is removed only if the
     * positive button is tapped; cancel leaves the list untouched.
     */
    private void deletePic(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.remind)).setMessage("是否要删除图片?")
                .setPositiveButton(getResources().getString(R.string.sure_two), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        selectFiles.remove(position);
                        pictureListAdapter.notifyDataSetChanged();
                    }
                }).setNegativeButton(getResources().getString(R.string.cancle_one), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Both network calls read this same extra back with getSerializableExtra, so launching the
     * screen any other way leaves them without an order line.
     */
    public static void toAct(OrderDetailBean.ResultBean.ListBean listBean, Activity activity){
        Intent intent=new Intent(activity,TuiHuoActivity.class);
        intent.putExtra("listBean",listBean);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The agreement, refund-method and detail rows only show a toast here; they change no
        // state.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_reason:
                selectReason();
                break;
            case R.id.iv_up_load:
                getImage("album",true);
                break;
            case R.id.ll_back_way:
                selectBackWay();
                break;
            case R.id.ll_select:
                ToastUtils.makeShortText("同意协议");
                break;
            case R.id.ll_money:
                ToastUtils.makeShortText("退款方式");
                break;
            case R.id.ll_ming_xi:
                ToastUtils.makeShortText("查看明细");
                break;
            case R.id.tv_commit:
                commitTuiHuo();
                break;
            case R.id.tv_jia:
                jia();
                break;
            case R.id.tv_jian:
                jian();
                break;
        }
    }

    /**
     * Lowers the quantity by one but never below zero: 2.5 becomes 1.5, 0.5 becomes 0, and 0 stays
     * 0. It runs even before the detail loads, in which case getTuiKuanPrice returns without
     * touching the amount.
     */
    private void jian() {
        if (currentNum > 0){
            if (currentNum >= 1){
                currentNum = currentNum-1;
            }else {
                currentNum = 0;
            }
        }else {
            currentNum = 0;
        }
        tvNum.setText("" + currentNum);
        getTuiKuanPrice();
    }

    /**
     * Raises the quantity by one, capped at the remaining returnable count. With 2.5 remaining, 1
     * becomes 2, 2 becomes 2.5 because 3 is not below 2.5, and 2.5 stays 2.5.
     */
    private void jia() {

        if (tuiHuoDetailBean == null){
            return;
        }

        double notReturnedNumber = tuiHuoDetailBean.getResult().getNotReturnedNumber();

        if (currentNum < notReturnedNumber){
            if (currentNum+1 < notReturnedNumber){
                currentNum = currentNum+1;
            }else {
                currentNum = notReturnedNumber;
            }
        }else {
            currentNum = notReturnedNumber;
        }

        tvNum.setText("" + currentNum);
        getTuiKuanPrice();
    }

    /**
     * The refund is the current quantity times the unit price from the detail, so 2 × 12.5 shows
     * "￥25.0".
     */
    private void getTuiKuanPrice() {
        if (tuiHuoDetailBean == null){
            return;
        }

        double price = tuiHuoDetailBean.getResult().getPrice();

        double tuiKuanPrice = currentNum*price;

        tvMoneyNum.setText("￥"+tuiKuanPrice);
    }

    /**
     * Asks ImageUtil for at most nine minus the photos already chosen; with 4 chosen, up to 5
     * more. Picked files are appended to the shared list. The flag chooses between the permission
     * request path and opening the album or camera directly.
     */
    public void getImage(String resultType ,boolean isNeedPermissions) {
        ImageUtil imageUtil = new ImageUtil(this, 9 - selectFiles.size());
        imageUtil.setImageCallBackListener(new ImageUtil.onImageCallBackListener() {
            @Override
            public void selectImage(List<File> files) {
                if (files != null) {
                    selectFiles.addAll(files);
                    pictureListAdapter.notifyDataSetChanged();
                }
            }
        });
        if (isNeedPermissions) {
            imageUtil.getImagePermission(resultType);
        } else {
            imageUtil.openAlbumAndCamera(resultType);
        }
    }

    /**
     * This screen ignores events delivered through the base class hook.
     */
    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }

    /**
     * The dialog leaves selectPosition at -1 when it is dismissed without a choice, so the label
     * is only replaced on a real pick. The chosen text is what commitTuiHuo later sends as
     * "reason".
     */
    private void selectReason() {

        if (tuiHuoDetailBean == null){
            return;
        }

        List<String> reasonArray = tuiHuoDetailBean.getResult().getReasonArray();
        // The dialog constructor takes an ArrayList, so the list from the detail is cast to one.
        SelectReasonDialog selectReasonDialog = new SelectReasonDialog(this, (ArrayList<String>) reasonArray);
        selectReasonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (selectReasonDialog.selectPosition != -1){
                    String reason = reasonArray.get(selectReasonDialog.selectPosition);
                    tvReason.setText(reason);
                }
            }
        });
        selectReasonDialog.show();
    }

    /**
     * A pick sets both the way's name and its tips text. The name in tvBackWay is later sent as
     * "model", and the check for -1 means no pick was made.
     */
    private void selectBackWay() {

        if (tuiHuoDetailBean == null){
            return;
        }

        List<TuiHuoDetailBean.ResultBean.BackModeBean> backModeBeans = tuiHuoDetailBean.getResult().getBackMode();

        SelectBackWayDialog selectBackWayDialog = new SelectBackWayDialog(this,backModeBeans);
        selectBackWayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (selectBackWayDialog.selectPosition != -1){
                    TuiHuoDetailBean.ResultBean.BackModeBean backModeBean = backModeBeans.get(selectBackWayDialog.selectPosition);
                    tvBackWay.setText(backModeBean.getName());
                    tvTips.setText(backModeBean.getTips());
                }
            }
        });
        selectBackWayDialog.show();
    }

    /**
     * The request combines the session values stored in SPUtils under the Word keys with the order
     * number, ware id and spec id of the line passed in the intent.
     */
    private void getTuiHuoDetail() {

        OrderDetailBean.ResultBean.ListBean listBean = (OrderDetailBean.ResultBean.ListBean) getIntent().getSerializableExtra("listBean");

        Map<String ,String> params = new HashMap<>();
        params.put("method","returned");
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("memberId", SPUtils.getInstance().getString(Word.memberId));

        params.put("orderNo",listBean.getOrderNo());
        params.put("wareId",listBean.getWareId());
        params.put("specId",listBean.getSpecId());

        // keep the token out of the log
        Map<String ,String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i("获取退货详情的的参数："+logParams.toString());
        HttpUtil.postRequest("https://api.example/shop/app/v1/orderManage.htm",params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("获取退货详情的json:"+json);

                DefaultParser<TuiHuoDetailBean> parser = new DefaultParser<>();
                // This local shadows the field; the field is assigned only when the reply reports
                // success.
                TuiHuoDetailBean tuiHuoDetailBean = parser.parser(json, TuiHuoDetailBean.class);

                if (tuiHuoDetailBean == null){
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                    return;
                }

                if (tuiHuoDetailBean.isSuccess()){

                    TuiHuoActivity.this.tuiHuoDetailBean = tuiHuoDetailBean;

                    // setData reads the field, so it must run after the assignment above.
                    setData();
                }else {
                    ToastUtils.makeShortText(tuiHuoDetailBean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    /**
     * The stepper starts at the full remaining count, and the amount label shows the server's
     * notReturnedTotal. The label is recomputed as quantity times price only once jia or jian is
     * used.
     */
    private void setData() {

        TuiHuoDetailBean.ResultBean resultBean = tuiHuoDetailBean.getResult();

        GlideEngine.createGlideEngine().loadImage(this,"https://images.example/"+resultBean.getMainImgPath(),ivPic);
        tvTitle.setText(resultBean.getWareName());

        // The ordered total is the returned plus the not-returned count: 1 returned and 3
        // remaining shows 4, followed by the unit.
        tvOrderNum.setText("订购数量"+(resultBean.getReturnedNumber()+resultBean.getNotReturnedNumber())+resultBean.getUnit());
        tvYiTuiNum.setText("已退数量"+resultBean.getReturnedNumber()+resultBean.getUnit());

        tvNum.setText(""+resultBean.getNotReturnedNumber());
        currentNum = resultBean.getNotReturnedNumber();

        tvMoneyNum.setText("￥"+resultBean.getNotReturnedTotal());

    }

    /**
     * The quantity is taken from tvNum's text, not from currentNum; the two agree because setData,
     * jia and jian write both. The text must therefore parse as a number.
     */
    private void commitTuiHuo() {

        double numRt = Double.parseDouble(tvNum.getText().toString());
        if (numRt == 0){
            ToastUtils.makeShortText("还未选择退货数量");
            return;
        }

        // The reason and return-way labels change only through the dialogs, so still matching the
        // placeholder literal means no choice was made.
        if (TextUtils.equals(tvReason.getText().toString(),"请选择")){
            ToastUtils.makeShortText("还未选择退货原因");
            return;
        }

        if (TextUtils.equals(tvBackWay.getText().toString(),"请选择")){
            ToastUtils.makeShortText("还未选择返回方式");
            return;
        }

        // The order line is read from the intent again, so the same ids used to load the detail go
        // into the submission.
        OrderDetailBean.ResultBean.ListBean listBean = (OrderDetailBean.ResultBean.ListBean) getIntent().getSerializableExtra("listBean");

        Map<String ,String> params = new HashMap<>();
        params.put("method","submitReturned");
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("memberId", SPUtils.getInstance().getString(Word.memberId));

        params.put("orderNo",listBean.getOrderNo());
        params.put("wareId",listBean.getWareId());
        params.put("specId",listBean.getSpecId());

        // The displayed texts are sent as they are, so the quantity goes out in its double form,
        // such as "2.0".
        params.put("num",tvNum.getText().toString());
        params.put("reason",tvReason.getText().toString());
        params.put("model",tvBackWay.getText().toString());

        // keep the token out of the log
        Map<String ,String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.i("提交退货申请的参数："+logParams.toString());
        HttpUtil.postRequest("https://api.example/shop/app/v1/orderManage.htm",params, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("提交退货申请的json:"+json);

                DefaultParser<CodeBean> parser = new DefaultParser<>();
                CodeBean codeBean = parser.parser(json, CodeBean.class);

                if (codeBean == null){
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                    return;
                }

                // On success the screen only shows a toast; it stays open and keeps its inputs.
                if (codeBean.isSuccess()){
                    ToastUtils.makeShortText("提交成功");
                }else {
                    ToastUtils.makeShortText(codeBean.getMessage());
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }
}
