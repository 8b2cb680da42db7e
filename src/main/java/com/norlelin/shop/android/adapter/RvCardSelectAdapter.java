/*
 * Shows coupons the user can choose from, with the same type, name, date, value and minimum-spend
 * display as the claimable list. It adds a radio image that marks one chosen row. The chosen row
 * is held in checkedIndex, and bindData compares it with each position. setCheckedIndex only
 * stores the index, so the caller must notify the adapter for the radio images to redraw.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.base.BaseRecylerViewViewHolder;
import com.norlelin.shop.android.bean.CardSelectBean;

import java.text.DecimalFormat;
import java.util.List;

public class RvCardSelectAdapter extends BaseRecyclerViewAdapter<CardSelectBean> {

    private DecimalFormat decimalFormat1 = new DecimalFormat("#0.00");
    private DecimalFormat decimalFormat2 = new DecimalFormat("#0");
    /**
     * -1 matches no position, so no row starts checked.
     */
    private int checkedIndex = -1;

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public RvCardSelectAdapter(List<CardSelectBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(lif.inflate(R.layout.item_rv_card_select, parent, false));
    }

    class ViewHolder extends BaseRecylerViewViewHolder<CardSelectBean> {

        private TextView tvType;
        private TextView tvName;
        private TextView tvDate;
        private ImageView ivSelect;
        private TextView tvPrice;
        private TextView tvTips;
        private TextView tvZhe;
        private LinearLayout llZhe;
        private LinearLayout llMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTips = itemView.findViewById(R.id.tv_tips);
            tvType = itemView.findViewById(R.id.tv_type);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            ivSelect = itemView.findViewById(R.id.iv_select);
            tvZhe = itemView.findViewById(R.id.tv_zhe);
            llZhe = itemView.findViewById(R.id.ll_zhe);
            llMoney = itemView.findViewById(R.id.ll_money);
        }

        @Override
        public void bindData(int position, CardSelectBean entity) {
            tvType.setText(entity.getCpnsType());
            tvName.setText(entity.getName());
            tvDate.setText(entity.getBeginTime() + " - " + entity.getEndTime());
            // Rule types 1 and 7 show an amount and type 4 shows a discount; any other type leaves
            // both layouts as they were.
            switch (entity.getRuleType()) {
                case "1":
                case "7":
                    llZhe.setVisibility(View.GONE);
                    llMoney.setVisibility(View.VISIBLE);
                    int intDiscount = (int) entity.getDiscount();
                    // 20.0 casts to 20, matches and shows 20, while 20.5 casts to 20, fails the
                    // match and shows 20.50.
                    if (intDiscount == entity.getDiscount()) {
                        tvPrice.setText(intDiscount + "");
                    } else {
                        tvPrice.setText(decimalFormat1.format(entity.getDiscount()));
                    }
                    break;
                case "4":
                    llZhe.setVisibility(View.VISIBLE);
                    llMoney.setVisibility(View.GONE);
                    // One zero is appended per digit after the decimal point. A discount of 0.75
                    // gives a multiplier of 100 and shows 75, and 7.5 gives 10 and also shows 75.
                    String multiplier = "1";
                    String discount = entity.getDiscount() + "";
                    String substring = discount.substring(discount.indexOf(".") + 1);
                    for (int i = 0; i < substring.length(); i++) {
                        multiplier = multiplier + "0";
                    }
                    tvZhe.setText(decimalFormat2.format(entity.getDiscount()*Integer.parseInt(multiplier)));
                    break;
            }
            //满??元可用
            int intMoneyFrom = (int) entity.getMoneyFrom();
            // The minimum spend uses the same rule: 50.0 shows 50 and 49.9 shows 49.90.
            if (intMoneyFrom == entity.getMoneyFrom()) {
                tvTips.setText("满" + intMoneyFrom + "元可用");
            } else {
                tvTips.setText("满" + decimalFormat1.format(entity.getMoneyFrom()) + "元可用");
            }
            // Only the row whose position equals checkedIndex gets the checked radio. Every other
            // row is set to the unchecked one, so a recycled row shows the mark for its new
            // position.
            if (position==checkedIndex){
                Glide.with(context).load(R.mipmap.radiochecked).into(ivSelect);
            } else {
                Glide.with(context).load(R.mipmap.radio).into(ivSelect);
            }
        }
    }


}
