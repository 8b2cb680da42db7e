/*
 * Shows a list of region names in a RecyclerView. Each row is inflated from item_area and its name
 * view is bound through ButterKnife in ViewHolder. A tap on a name reports that row's index to the
 * OnItemClick given to the constructor, and the caller maps the index back to its own list.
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
import com.norlelin.shop.android.bean.AreaBean;

import java.util.ArrayList;

/**
 * One column of the area picker: the region names, taps reported by position.
 */
public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
    private ArrayList<AreaBean.ResultBean.ListBean> areaList;
    private OnItemClick onItemClick;

    public AreaAdapter(ArrayList<AreaBean.ResultBean.ListBean> areaList, OnItemClick onItemClick) {
        // The list is kept by reference, so changes the caller makes show after it notifies the
        // adapter.
        this.areaList = areaList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvAreaName.setText(areaList.get(position).getLocalName());
        holder.tvAreaName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; taps are then ignored.
                if (onItemClick != null) {
                    onItemClick.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows rather than failing.
        return areaList == null ? 0 : areaList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_area_name)
        TextView tvAreaName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up tvAreaName by id inside this row's view.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void onClick(int position);
    }
}
