/*
 * Confirms a paid order: it reads the order number and pay type from the extras that toAct puts,
 * shows them, and offers three ways out. Back only finishes this screen. The order button opens
 * OrderDetailActivity for the same order and finishes this screen. The home button posts an
 * EventBean "setCurrentItem_0" on the default EventBus and then asks BaseApplication to finish all
 * activities.
 */
package com.norlelin.shop.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.base.BaseApplication;
import com.norlelin.shop.android.bean.EventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells that an order has been paid, and by which pay code; opens the order or goes back to the home page.
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_see_order)
    TextView tvSeeOrder;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;

    /**
     * Kept from the extras so the order-detail button can pass it on.
     */
    private String orderNum;

    public static void toAct(Activity activity, String orderNum, String which) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("which", which);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleTop.setText("支付成功");
        llBack.setOnClickListener(this);
        tvSeeOrder.setOnClickListener(this);
        tvBackHome.setOnClickListener(this);
        orderNum = getIntent().getStringExtra("orderNum");
        tvOrderNum.setText("订单编号：" + orderNum);
        // Only the exact value "aliqrcod" selects the first label. Any other value, including a
        // missing extra, shows the second label.
        tvPayWay.setText("支付方式：" + ("aliqrcod".equals(getIntent().getStringExtra("which")) ? "支付宝扫码支付" : "微信扫码支付"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_see_order:
                OrderDetailActivity.toAct(this, orderNum);
                // Finishing means going back from the order detail page skips this screen.
                finish();
                break;
            case R.id.tv_back_home:
                EventBean eventBean = new EventBean();
                // The event string must match what its subscribers compare against. The event is
                // posted before finishAllActivity(true) runs.
                eventBean.setEvent("setCurrentItem_0");
                EventBus.getDefault().post(eventBean);
                BaseApplication.getInstance().finishAllActivity(true);
                break;
        }
    }

    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
