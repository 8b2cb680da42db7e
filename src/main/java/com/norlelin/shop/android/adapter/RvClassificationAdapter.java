package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.base.BaseRecylerViewViewHolder;
import com.norlelin.shop.android.bean.ClassificationBean;

import java.util.List;

/**
 * Shows category names as rows, marking the selected one with a white background while the rest
 * are light grey. bindData compares each position with selectedIndex.
 */
public class RvClassificationAdapter extends BaseRecyclerViewAdapter<ClassificationBean> {

    /**
     * Defaults to 0, so the first row is selected until the index is set otherwise.
     */
    private int selectedIndex;

    public RvClassificationAdapter(List<ClassificationBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(lif.inflate(R.layout.item_rv_classification, parent, false));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index. Rows keep their old backgrounds until the caller notifies the
        // adapter and they are rebound.
        this.selectedIndex = selectedIndex;
    }

    class ViewHolder extends BaseRecylerViewViewHolder<ClassificationBean> {

        private TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bindData(int position, ClassificationBean item) {
            tvTitle.setText(item.getCategoryName());
            if (selectedIndex == position) {
                itemView.setBackgroundColor(Color.WHITE);
            } else {
                itemView.setBackgroundColor(Color.parseColor("#F3F3F3"));
            }
        }
    }


}
