/*
 * Subclasses create rows in onCreateViewHolder, which must return BaseRecylerViewViewHolder
 * instances because onBindViewHolder casts to that type. Binding makes this adapter each row's
 * click and long-click listener and stores the position in the row's tag. A click reads the tag
 * back and passes the position and item to the registered OnItemClickListener.
 */
package com.norlelin.shop.android.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are BaseRecylerViewViewHolders: binds each row and reports row clicks.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {
    protected List<T> list;
    protected Context context;
    protected LayoutInflater lif;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerViewAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
        this.lif = LayoutInflater.from(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
        // The tag is rewritten on each bind; removeItem and setData rebind all rows through
        // notifyDataSetChanged, so the tags follow the current positions.
        holder.itemView.setTag(position);
        ((BaseRecylerViewViewHolder<T>) holder).bindData(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /** Replaces the rows, keeping the list that the adapter was made with. */
    public void setData(List<T> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Passing the adapter's own list would let clear empty it, so that case only notifies.
        // Example: a held list of 3 and data of 2 leave the held list with those 2; data null
        // leaves it empty.
        if (data != list) {
            list.clear();
            if (data != null) {
                list.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, list.get(position));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
