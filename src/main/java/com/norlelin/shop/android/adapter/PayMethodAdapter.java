/*
 * Lists payment methods with single selection. Each row shows a name, an icon loaded from the
 * image host, and a check mark only on the selected row. A tap on an unselected row stores its
 * index, reports it through OnItemClick and refreshes every row, which moves the check mark.
 */
package com.norlelin.shop.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.bean.PayMethodBean;
import com.norlelin.shop.android.utils.GlideEngine;

import java.util.ArrayList;

public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.ViewHolder> {

    /**
     * -1 matches no index, so no check mark shows until the first tap.
     */
    private int selectPosition = -1;
    private OnItemClick onItemClick;
    private ArrayList<PayMethodBean.ResultBean.ListBean> payMethodList;
    private Activity activity;

    public PayMethodAdapter(ArrayList<PayMethodBean.ResultBean.ListBean> payMethodList, Activity activity, OnItemClick onItemClick) {
        this.payMethodList = payMethodList;
        this.activity = activity;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paymethod_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int index) {

        PayMethodBean.ResultBean.ListBean listBean = payMethodList.get(index);
        holder.tvName.setText(listBean.getName());

        String url = "https://images.storefront.example/" + listBean.getMainImgPath();
        GlideEngine.createGlideEngine().loadImage(activity, url, holder.ivIcon);

        if (selectPosition == index) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }


        holder.ll_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps on the selected row, or taps made with no callback set, do nothing, so the
                // selection never changes without a listener. For example, with row 0 selected,
                // tapping row 2 sets selectPosition to 2 and calls onItemClick(2). The full
                // refresh then hides row 0's mark and shows row 2's.
                if (onItemClick != null && selectPosition != index) {
                    selectPosition = index;
                    onItemClick.onItemClick(index);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (payMethodList == null) {
            return 0;
        } else {
            return payMethodList.size();
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.ll_out)
        LinearLayout ll_out;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter index of the newly selected method. It is not called again for the row
     * that is already selected.
     */
    public interface OnItemClick {
        void onItemClick(int position);
    }
}
