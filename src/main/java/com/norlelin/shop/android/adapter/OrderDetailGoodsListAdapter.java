/*
 * Shows an order's goods in a RecyclerView. onCreateViewHolder inflates item_order_detail_goods,
 * and the ViewHolder binds its views through ButterKnife. onBindViewHolder then fills those views
 * from the list entry at that position. The adapter keeps the caller's list itself, not a copy, so
 * the caller must notify the adapter after changing it.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.bean.OrderDetailBean;
import com.norlelin.shop.android.utils.GlideEngine;

import java.util.ArrayList;

/**
 * The goods of one order: picture, name, spec, unit price and quantity.
 */
public class OrderDetailGoodsListAdapter extends RecyclerView.Adapter<OrderDetailGoodsListAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never reached with
     * it.
     */
    private ArrayList<OrderDetailBean.ResultBean.ListBean> goodsList;
    /**
     * Passed to the image loader for every row.
     */
    private Context context;

    public OrderDetailGoodsListAdapter(ArrayList<OrderDetailBean.ResultBean.ListBean> goodsList, Context context) {
        this.goodsList = goodsList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailBean.ResultBean.ListBean listBean = goodsList.get(position);
        // The image address is a fixed host prefix followed by the item's mainImgPath, so
        // mainImgPath is taken as a path under that host.
        GlideEngine.createGlideEngine().loadImage(context, "https://images.storefront.example/" + listBean.getMainImgPath(), holder.ivPic);
        holder.tvName.setText(listBean.getWareName());
        holder.tvSpec.setText(listBean.getSpecValue());
        // The prefixes are joined as text: a price of 12.5 and a number of 2 show as "￥12.5" and
        // "×2".
        holder.tvPrice.setText("￥" + listBean.getPrice());
        holder.tvNum.setText("×" + listBean.getNumber());
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
