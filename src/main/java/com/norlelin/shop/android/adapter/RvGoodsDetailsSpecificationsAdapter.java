/*
 * Shows the product's specification values as selectable chips and highlights the one at
 * checkedIndex. The adapter holds the index, and each holder's bindData reads it while binding.
 * setCheckedIndex only stores the value, so the caller must refresh the adapter, for example with
 * notifyDataSetChanged, before the highlight moves. The first entry starts out selected.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.base.BaseRecylerViewViewHolder;
import com.norlelin.shop.android.bean.GoodsSpecificationsBean;

import java.util.List;

public class RvGoodsDetailsSpecificationsAdapter extends BaseRecyclerViewAdapter<GoodsSpecificationsBean> {
    public RvGoodsDetailsSpecificationsAdapter(List<GoodsSpecificationsBean> list, Context context) {
        super(list, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(lif.inflate(R.layout.item_rv_goods_details_specifications,parent,false));
    }

    /**
     * Position of the selected specification. 0 marks the first entry, and a value outside the
     * list leaves every row unhighlighted.
     */
    private int checkedIndex=0;

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }

    class ViewHolder extends  BaseRecylerViewViewHolder<GoodsSpecificationsBean>{
        private TextView tvSpecifications;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSpecifications = itemView.findViewById(R.id.tv_specifications);
        }

        @Override
        public void bindData(int position, GoodsSpecificationsBean entity) {
            tvSpecifications.setText(entity.getSpecValue());
            // Both branches set text color and background, because a recycled view may still carry
            // the other state from its previous row.
            if (checkedIndex==position){
                tvSpecifications.setTextColor(Color.WHITE);
                tvSpecifications.setBackgroundResource(R.drawable.shape_radius_checked_specifications);
            }else {
                tvSpecifications.setTextColor(Color.parseColor("#4D4D4D"));
                tvSpecifications.setBackgroundResource(R.drawable.shape_radius_input_history);
            }
        }
    }
}
