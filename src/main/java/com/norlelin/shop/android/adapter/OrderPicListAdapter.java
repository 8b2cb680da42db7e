/*
 * Fills the three-column image grid inside one order card. Each cell loads an item's main image
 * from the image host and opens a full-size view of it on tap. OrderListAdapter builds a new
 * instance for each bound order and passes that order's item list.
 */
package com.norlelin.shop.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.activity.BigImageActivity;
import com.norlelin.shop.android.bean.OrderListBean;
import com.norlelin.shop.android.utils.GlideEngine;

import java.util.ArrayList;

public class OrderPicListAdapter extends RecyclerView.Adapter<OrderPicListAdapter.ViewHolder> {
    private ArrayList<OrderListBean.ResultBean.ListBeanX.ListBean> orderList;
    private Activity activity;

    public OrderPicListAdapter(ArrayList<OrderListBean.ResultBean.ListBeanX.ListBean> orderList, Activity activity) {
        this.orderList = orderList;
        this.activity = activity;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_pic_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //---设置顶部分割线
        if (position < 3) {
            // Positions 0 to 2 make up the first row of the three-column grid, so they hide the
            // top divider; from position 3 on, each cell shows it.
            holder.vDivider.setVisibility(View.GONE);
        } else {
            holder.vDivider.setVisibility(View.VISIBLE);
        }

        //显示图片
        final OrderListBean.ResultBean.ListBeanX.ListBean listBean = orderList.get(position);
        // The stored path is appended to the fixed image host for loading here, but the tap
        // handler passes the bare path to BigImageActivity.
        String url = "https://images.storefront.example/" + listBean.getMainImgPath();
        GlideEngine.createGlideEngine().loadImage(activity, url, holder.ivPic);

        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击查看大图
                BigImageActivity.toAct(activity, listBean.getMainImgPath());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null item list yields an empty grid.
        if (orderList == null) {
            return 0;
        } else {
            return orderList.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
