/*
 * Lists reason strings in a RecyclerView and reports which one was tapped. Each row inflates
 * item_reason_list and binds its TextView through ButterKnife. It shows the string at its position
 * and forwards taps to the listener given at construction. The list is kept by reference, so the
 * caller must notify the adapter after changing it.
 */
package com.norlelin.shop.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;

import java.util.ArrayList;

public class ReasonListAdapter extends RecyclerView.Adapter<ReasonListAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private ArrayList<String> reasonList;

    public ReasonListAdapter(ArrayList<String> reasonList, OnItemClickListener onItemClickListener) {
        this.reasonList = reasonList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ReasonListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reason_list, parent, false);
        return new ReasonListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonListAdapter.ViewHolder holder, final int position) {
        // The text is read from the list by position, so the position must lie within reasonList.
        holder.tvReasonName.setText(reasonList.get(position));
        holder.tvReasonName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and taps are then ignored. The position passed on is
                // the one captured when the row was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return reasonList == null ? 0 : reasonList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_reason_name)
        TextView tvReasonName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
