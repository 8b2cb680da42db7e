/*
 * Shows coupons that can be claimed; each row holds a type, name, validity dates, a value, a
 * minimum-spend label and a claim button. bindData picks the value display from the rule type:
 * types 1 and 7 show an amount in the money layout, and type 4 shows a discount in the other
 * layout. Taps on the claim text go to a listener set through setOnItemMenuClick, along with the
 * coupon and its position. The listener is read only when tapped, so it can be set or replaced at
 * any time.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.base.BaseRecylerViewViewHolder;
import com.norlelin.shop.android.bean.CardGetBean;

import java.text.DecimalFormat;
import java.util.List;

public class RvCardGetAdapter extends BaseRecyclerViewAdapter<CardGetBean> {

    /**
     * Two decimals are used for amounts that are not whole, and none for the discount figure.
     */
    private DecimalFormat decimalFormat1 = new DecimalFormat("#0.00");
    private DecimalFormat decimalFormat2 = new DecimalFormat("#0");
    private OnItemMenuClick onItemMenuClick;

    public void setOnItemMenuClick(OnItemMenuClick onItemMenuClick) {
        this.onItemMenuClick = onItemMenuClick;
    }

    public RvCardGetAdapter(List<CardGetBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(lif.inflate(R.layout.item_rv_card, parent, false));
    }

    class ViewHolder extends BaseRecylerViewViewHolder<CardGetBean> {

        private TextView tvType;
        private TextView tvDes;
        private TextView tvName;
        private TextView tvDate;
        private TextView tvGet;
        private TextView tvPrice;
        private TextView tvTips;
        private TextView tvZhe;
        private LinearLayout llZhe;
        private LinearLayout llMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            tvDes = itemView.findViewById(R.id.tv_des);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvGet = itemView.findViewById(R.id.tv_get);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTips = itemView.findViewById(R.id.tv_tips);
            tvZhe = itemView.findViewById(R.id.tv_zhe);
            llZhe = itemView.findViewById(R.id.ll_zhe);
            llMoney = itemView.findViewById(R.id.ll_money);
        }

        @Override
        public void bindData(int position, final CardGetBean entity) {
            tvType.setText(entity.getCpnsType());
            tvName.setText(entity.getName());
            tvDate.setText(entity.getBeginTime() + " - " + entity.getEndTime());
            // A rule type other than 1, 4 or 7 changes neither layout nor the value texts.
            switch (entity.getRuleType()) {
                case "1":
                case "7":
                    llZhe.setVisibility(View.GONE);
                    llMoney.setVisibility(View.VISIBLE);
                    int intDiscount = (int) entity.getDiscount();
                    // A whole amount prints without decimals. For example, 10.0 casts to 10,
                    // matches and shows 10, while 9.5 casts to 9, fails the match and shows 9.50.
                    if (intDiscount == entity.getDiscount()) {
                        tvPrice.setText(intDiscount + "");
                    } else {
                        tvPrice.setText(decimalFormat1.format(entity.getDiscount()));
                    }
                    break;
                case "4":
                    llZhe.setVisibility(View.VISIBLE);
                    llMoney.setVisibility(View.GONE);
                    // The multiplier is 1 followed by one zero per digit after the discount's
                    // decimal point, which turns the fraction into a whole figure. For example,
                    // 0.85 has two digits, so the multiplier is 100 and the figure shown is 85;
                    // 8.5 gives a multiplier of 10 and also shows 85.
                    String multiplier = "1";
                    String discount = entity.getDiscount() + "";
                    String substring = discount.substring(discount.indexOf(".") + 1);
                    for (int i = 0; i < substring.length(); i++) {
                        multiplier = multiplier + "0";
                    }
                    tvZhe.setText(decimalFormat2.format(entity.getDiscount() * Integer.parseInt(multiplier)));
                    break;
            }
            //满??元可用
            int intMoneyFrom = (int) entity.getMoneyFrom();
            // The same whole-number check applies here: a threshold of 100.0 shows 100, and one of
            // 99.5 shows 99.50.
            if (intMoneyFrom == entity.getMoneyFrom()) {
                tvTips.setText("满" + intMoneyFrom + "元可用");
            } else {
                tvTips.setText("满" + decimalFormat1.format(entity.getMoneyFrom()) + "元可用");
            }

            //领取
            tvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemMenuClick!=null){
                        // The position and entity are the values captured when this row was bound.
                        onItemMenuClick.onClick(entity,position);
                    }
                }
            });

        }
    }


    public interface OnItemMenuClick {
        void onClick(CardGetBean entity,int position);
    }

}
