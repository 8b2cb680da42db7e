/*
 * Lists coupon cards in a RecyclerView. Each row shows the type, name, validity range and spending
 * threshold, plus a discount amount whose unit depends on the rule type. The row's pay button is
 * hidden for some statuses. Tapping the button posts an EventBus event and then closes the hosting
 * activity.
 */
package com.norlelin.shop.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.bean.CardListBean;
import com.norlelin.shop.android.bean.EventBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ViewHolder> {

    private ArrayList<CardListBean.ResultBean.ListBean> cardList;
    private Activity activity;

    private String position;

    public CardListAdapter(ArrayList<CardListBean.ResultBean.ListBean> cardList, Activity activity, String position) {
        this.cardList = cardList;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        CardListBean.ResultBean.ListBean bean = cardList.get(i);
        viewHolder.tvCardType.setText(bean.getCpnsType());
        viewHolder.tv_name.setText(bean.getName());
        // Begin and end times are joined into one range with a dash between them.
        viewHolder.tvTime.setText(bean.getBeginTime() + " -  " + bean.getEndTime());
        // Builds the minimum-spend label; for example, a threshold of 100 reads 满100元可用.
        viewHolder.tvMan.setText("满" + bean.getMoneyFrom() + "元可用");
        // Rule type 1 shows tv_yang and labels the amount 元, so a discount of 10 shows as 10 元.
        if (bean.getRuleType().equals("1")) {
            viewHolder.tv_yang.setVisibility(View.VISIBLE);
            viewHolder.tvMoney.setText(bean.getDiscount() +"");
            viewHolder.tv_yuan.setText("元");
        }
        // Rule type 4 hides tv_yang and labels the amount 折, so a discount of 8 shows as 8 折.
        if (bean.getRuleType().equals("4")) {
            viewHolder.tv_yang.setVisibility(View.GONE);
            viewHolder.tvMoney.setText(bean.getDiscount()  + "");
            viewHolder.tv_yuan.setText("折");
        }
        String status = bean.getStatus();
        // Statuses Y and X hide the pay button; any other status shows it.
        if (status.equals("Y") || status.equals("X")) {
            viewHolder.tvPay.setVisibility(View.GONE);
        } else {
            viewHolder.tvPay.setVisibility(View.VISIBLE);
        }
        // The event is posted before the activity is finished.
        viewHolder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent();
                activity.finish();
            }
        });
    }

    /**
     * Posts an EventBean carrying the event name setCurrentItem_0 on the default EventBus, where
     * subscribers to EventBean receive it.
     */
    private void sendEvent() {
        EventBean eventBean = new EventBean();
        eventBean.setEvent("setCurrentItem_0");
        EventBus.getDefault().post(eventBean);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        if (cardList == null) {
            return 0;
        }
        return cardList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field from the row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_type)
        TextView tvCardType;
        @BindView(R.id.tv_ke_die_jia)
        TextView tvKeDieJia;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_man)
        TextView tvMan;
        @BindView(R.id.ll_out)
        LinearLayout llOut;
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_yuan)
        TextView tv_yuan;

        @BindView(R.id.tv_yang)
        TextView tv_yang;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
