/*
 * Lists saved invoice entries with their title and unified code, each row carrying an edit icon.
 * onBindViewHolder first runs the base class binding, then calls bindData, which attaches the edit
 * icon's click handler, and then writes the two text fields itself. A tap on the icon reaches the
 * OnEditClickListener with the row's position and bean, and does nothing when no listener is set.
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
import com.norlelin.shop.android.bean.InvoiceBean;

import java.util.List;

public class RvInvoiceAdapter extends BaseRecyclerViewAdapter<InvoiceBean> {
    public RvInvoiceAdapter(List<InvoiceBean> list, Context context) {
        super(list, context);
    }

    /**
     * This listener is optional. bindData checks it at tap time, so it can be set or replaced
     * after rows are bound.
     */
    private OnEditClickListener onEditClickListener;

    public OnEditClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(lif.inflate(R.layout.item_rv_invoice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((ViewHolder) holder).bindData(position, list.get(position));
        InvoiceBean bean = list.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(bean.getInvoiceTitle());
        viewHolder.tvNumber.setText(bean.getUnifiedCode());
    }

    class ViewHolder extends BaseRecylerViewViewHolder<InvoiceBean> {
        private TextView tvTitle;
        private TextView tvNumber;
        private ImageView ivEidt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvNumber = itemView.findViewById(R.id.tv_number);
            ivEidt = itemView.findViewById(R.id.iv_eidt);
        }

        @Override
        public void bindData(int position, InvoiceBean entity) {
            // The handler captures the position and entity from this bind. Because it is replaced
            // on each bind, a recycled icon reports the row it currently shows.
            ivEidt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEditClickListener!=null){
                        onEditClickListener.onEditClick(position,entity);
                    }
                }
            });
        }
    }

    public interface OnEditClickListener {
        void onEditClick(int position,InvoiceBean entity);
    }
}
