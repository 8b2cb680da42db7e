/*
 * Fills the home menu, with each HomeMenuBean supplying a drawable resource id for the icon and a
 * name for the label. Only the row layout and bindData live here; onBindViewHolder and
 * getItemCount are inherited.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.base.BaseRecylerViewViewHolder;
import com.norlelin.shop.android.bean.HomeMenuBean;

import java.util.List;

public class RvHomeMenuAdapter extends BaseRecyclerViewAdapter<HomeMenuBean> {
    public RvHomeMenuAdapter(List<HomeMenuBean> list, Context context) {
        super(list, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(lif.inflate(R.layout.item_rv_home_menu,parent,false));
    }

    class ViewHolder extends BaseRecylerViewViewHolder<HomeMenuBean>{
        private ImageView ivMenuIcon;
        private TextView tvMenuName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivMenuIcon = itemView.findViewById(R.id.iv_menu_icon);
            tvMenuName = itemView.findViewById(R.id.tv_menu_name);
        }

        @Override
        public void bindData(int position, HomeMenuBean entity) {
            // getResId is used as a local drawable resource, so menu icons come from the app's
            // packaged resources rather than from an image address as in the goods adapters.
            ivMenuIcon.setImageResource(entity.getResId());
            tvMenuName.setText(entity.getMenuName());
        }
    }
}
