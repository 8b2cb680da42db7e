/*
 * Binds one points record per row from the list given to the constructor, held by reference.
 * onBindViewHolder sets the remark and time, shows or hides the order line, and formats the score
 * with a sign and color. The activity is used only to look up colors. The four text views are
 * bound through ButterKnife in ViewHolder.
 */
package com.norlelin.shop.android.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.bean.JiFenListBean;

import java.util.ArrayList;

/**
 * Lists points records: what they were for, when, the order they came from, and the points gained
 * ("+") or spent ("-").
 */
public class JiFenListAdapter extends RecyclerView.Adapter<JiFenListAdapter.ViewHolder> {

    /**
     * Shared with the caller by reference; the adapter reads it at each bind.
     */
    private ArrayList<JiFenListBean.ResultBean.ListBean> jiFenList;
    private Activity activity;

    public JiFenListAdapter(ArrayList<JiFenListBean.ResultBean.ListBean> jiFenList, Activity activity) {
        this.jiFenList = jiFenList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jifen_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JiFenListBean.ResultBean.ListBean bean = jiFenList.get(position);
        holder.tvRemark.setText(bean.getRemark());
        holder.tvTime.setText(bean.getCreateTime());
        // Records that came from no order hide the order line; recycled holders need both branches.
        if (TextUtils.isEmpty(bean.getOrderNo())) {
            holder.tvOrderNo.setVisibility(View.GONE);
        } else {
            holder.tvOrderNo.setVisibility(View.VISIBLE);
            holder.tvOrderNo.setText("订单号：" + bean.getOrderNo());
        }
        // Only a score above zero gets an explicit "+" and the primary color. 5 shows "+5", -20
        // shows "-20" with the sign from the number itself, and 0 shows "0" in text_main.
        if (bean.getScore() > 0) {
            holder.tvScore.setText("+" + bean.getScore());
            holder.tvScore.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            // Joining with "" turns the number into text; an int passed straight to setText would
            // be taken as a resource id.
            holder.tvScore.setText("" + bean.getScore());
            holder.tvScore.setTextColor(activity.getResources().getColor(R.color.text_main));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        if (jiFenList == null) {
            return 0;
        }
        return jiFenList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_score)
        TextView tvScore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
