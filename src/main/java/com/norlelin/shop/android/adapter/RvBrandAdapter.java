/*
 * Shows brands as rows that hold a logo and a name. The base adapter supplies the data list, the
 * context and the inflater lif. This class only inflates item_rv_brand and fills each row in
 * bindData.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.base.BaseRecylerViewViewHolder;
import com.norlelin.shop.android.bean.BrandBean;

import java.util.List;

public class RvBrandAdapter extends BaseRecyclerViewAdapter<BrandBean> {


    public RvBrandAdapter(List<BrandBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(lif.inflate(R.layout.item_rv_brand, parent, false));
    }

    class ViewHolder extends BaseRecylerViewViewHolder<BrandBean> {

        private ImageView ivBrandLogo;
        private TextView tvBrandName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivBrandLogo = itemView.findViewById(R.id.iv_brand_logo);
            tvBrandName = itemView.findViewById(R.id.tv_brand_name);
        }

        @Override
        public void bindData(int position, BrandBean item) {
            tvBrandName.setText(item.getBrandName());
            // The logo address is built by appending the brand's image path to a fixed base
            // address. Glide then loads it into the logo view, using the adapter's context.
            Glide.with(context).load("https://images.example/"+item.getMainImgPath()).into(ivBrandLogo);
        }
    }

}
