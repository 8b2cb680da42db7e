/*
 * Lists an order's goods in item_shou_hou_type rows, each showing picture, name, spec and
 * quantity. Each row also has a tvTuiHuo view that starts TuiHuoActivity for that row's item. The
 * activity is kept both to load images and to hand to TuiHuoActivity.toAct. The list is held by
 * reference, so changes by the caller need a notify call on this adapter.
 */
package com.norlelin.shop.android.adapter;

import android.app.Activity;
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
import com.norlelin.shop.android.activity.TuiHuoActivity;
import com.norlelin.shop.android.bean.OrderDetailBean;
import com.norlelin.shop.android.utils.GlideEngine;

import java.util.ArrayList;

/**
 * The goods of an order, each with its after-sale type; "退货" opens the return form of that line.
 */
public class ShouHouTypeAdapter extends RecyclerView.Adapter<ShouHouTypeAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then gives zero, so no row is bound.
     */
    private ArrayList<OrderDetailBean.ResultBean.ListBean> shouHouList;
    private Activity activity;

    public ShouHouTypeAdapter(ArrayList<OrderDetailBean.ResultBean.ListBean> shouHouList, Activity activity) {
        this.shouHouList = shouHouList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shou_hou_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click listener below can capture the entry of this position.
        final OrderDetailBean.ResultBean.ListBean listBean = shouHouList.get(position);
        GlideEngine.createGlideEngine().loadImage(activity, "https://images.storefront.example/" + listBean.getMainImgPath(), holder.ivPic);
        holder.tvName.setText(listBean.getWareName());
        holder.tvSpec.setText(listBean.getSpecValue());
        // This row shows no price; a number of 3 shows as "×3".
        holder.tvNum.setText("×" + listBean.getNumber());
        // A new listener replaces the old one on every bind, so a recycled row opens the item it
        // now shows, not the one it showed before.
        holder.tvTuiHuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TuiHuoActivity.toAct(listBean, activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shouHouList == null ? 0 : shouHouList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_tui_huo)
        TextView tvTuiHuo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
