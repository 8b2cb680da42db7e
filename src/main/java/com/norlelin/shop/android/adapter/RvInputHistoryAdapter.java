/*
 * Shows previously entered search texts as a list, one TextView per string. The class supplies
 * only the row layout and bindData; onBindViewHolder and getItemCount come from
 * BaseRecyclerViewAdapter.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.base.BaseRecylerViewViewHolder;

import java.util.List;

public class RvInputHistoryAdapter extends BaseRecyclerViewAdapter<String> {
    public RvInputHistoryAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(lif.inflate(R.layout.item_rv_input_history,parent,false));
    }
    class ViewHolder extends BaseRecylerViewViewHolder<String>{
        private TextView tvHistoryText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHistoryText = itemView.findViewById(R.id.tv_history_text);
        }

        @Override
        public void bindData(int position, String entity) {
            // The stored string is shown unchanged and in list order, and duplicates in the list
            // appear as separate rows.
            tvHistoryText.setText(entity);
        }
    }
}
