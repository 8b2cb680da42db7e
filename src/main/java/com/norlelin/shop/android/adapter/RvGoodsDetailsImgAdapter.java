/*
 * Shows a list of image addresses, one Glide-loaded ImageView per row. Only view creation and the
 * holder's bindData are defined here; onBindViewHolder and getItemCount are not overridden, so
 * they come from BaseRecyclerViewAdapter.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.base.BaseRecylerViewViewHolder;

import java.util.List;

public class RvGoodsDetailsImgAdapter extends BaseRecyclerViewAdapter<String> {
    public RvGoodsDetailsImgAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(lif.inflate(R.layout.item_rv_details_img,parent,false));
    }

    class ViewHolder extends BaseRecylerViewViewHolder<String>{
        private ImageView ivImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void bindData(int position, String entity) {
            // The string goes to Glide as-is. Unlike the goods adapters, no image-host prefix is
            // added, so each element must already be a full loadable address.
            Glide.with(context).load(entity).into(ivImage);
        }
    }
}
