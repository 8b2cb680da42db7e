/*
 * Shows strings as selectable rows, with one highlighted at a time. The row at checkedIndex gets
 * white text on shape_character, and bindData gives all other rows grey text on white.
 */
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

import java.util.List;

public class RvCharacterAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Starts at 0, so the first row is highlighted until the index is changed.
     */
    private int checkedIndex = 0;

    public RvCharacterAdapter(List<String> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(lif.inflate(R.layout.item_rv_character, parent, false));
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        // Storing the index and then calling notifyDataSetChanged rebinds every row. This clears
        // the old highlight and draws the new one in one step.
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseRecylerViewViewHolder<String> {

        private TextView tvCharacter;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCharacter = itemView.findViewById(R.id.tv_character);
        }

        @Override
        public void bindData(int position, String item) {
            tvCharacter.setText(item);
            if (checkedIndex == position) {
                tvCharacter.setTextColor(Color.WHITE);
                itemView.setBackgroundResource(R.drawable.shape_character);
            } else {
                tvCharacter.setTextColor(Color.parseColor("#666666"));
                itemView.setBackgroundColor(Color.WHITE);
            }
        }
    }


}
