/*
 * Displays new goods on the home screen, one row per HomeNewGoodsBean, with the ware name, the
 * price and a main image loaded by Glide. Binding and item count are inherited from
 * BaseRecyclerViewAdapter; this class supplies the row layout and the holder's bindData.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.base.BaseRecylerViewViewHolder;
import com.norlelin.shop.android.bean.HomeNewGoodsBean;

import java.util.List;

public class RvHomNewGoodsAdapter extends BaseRecyclerViewAdapter<HomeNewGoodsBean> {
    public RvHomNewGoodsAdapter(List<HomeNewGoodsBean> list, Context context) {
        super(list, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(lif.inflate(R.layout.item_rv_home_new_goods, parent, false));
    }

    class ViewHolder extends BaseRecylerViewViewHolder<HomeNewGoodsBean> {
        private ImageView ivImage;
        private TextView tvTitle;
        private TextView tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }

        @Override
        public void bindData(int position, HomeNewGoodsBean entity) {
            tvTitle.setText(entity.getWareName());
            // The price is placed after a yuan sign by string concatenation, so a price of 12.5
            // reads "￥12.5", with no rounding or padding applied here.
            tvPrice.setText("￥" + entity.getPrice());
            // The main image path is appended to a fixed image-host prefix. A null path still
            // produces a request, because concatenation turns it into the text null.
            Glide.with(context).load("https://images.shop.example/" + entity.getMainImgPath()).into(ivImage);
        }
    }
}
