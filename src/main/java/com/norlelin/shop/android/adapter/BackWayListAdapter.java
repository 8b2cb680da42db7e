/*
 * Shows the name of each back-mode entry as a row in a RecyclerView and reports taps on that name
 * to a listener. The list and the listener come in through the constructor. Each row is inflated
 * from one layout, and its ViewHolder binds the name TextView through ButterKnife.
 * onBindViewHolder then fills the text and attaches the click handler.
 */
package com.norlelin.shop.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.bean.TuiHuoDetailBean;

import java.util.ArrayList;

public class BackWayListAdapter extends RecyclerView.Adapter<BackWayListAdapter.ViewHolder> {

    private ArrayList<TuiHuoDetailBean.ResultBean.BackModeBean> backModeList;

    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the given list reference rather than a copy; a null listener is allowed.
     */
    public BackWayListAdapter(ArrayList<TuiHuoDetailBean.ResultBean.BackModeBean> backModeList, OnItemClickListener onItemClickListener) {
        this.backModeList = backModeList;
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_back_way_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tvReasonName.setText(backModeList.get(position).getName());
        // A new handler replaces any earlier one on a recycled row, and it reports the position
        // this row had when it was last bound.
        viewHolder.tvReasonName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping a row does nothing.
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing on size().
        if (backModeList == null){
            return 0;
        }
        return backModeList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_reason_name)
        TextView tvReasonName;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
