/*
 * Base of the rows that BaseRecyclerViewAdapter casts to and binds.
 */
package com.norlelin.shop.android.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BaseRecyclerViewAdapter.
 */
public abstract class BaseRecylerViewViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseRecylerViewViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Called from the adapter's onBindViewHolder with the position and list.get(position).
     */
    public abstract void bindData(int position, T entity);
}
