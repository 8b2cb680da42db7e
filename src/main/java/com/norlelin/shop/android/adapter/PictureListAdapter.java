/*
 * Shows a list of image files in a RecyclerView and reports long presses on them by position.
 * onCreateViewHolder inflates item_pic_list, and the holder's constructor binds ivPic through
 * ButterKnife. onBindViewHolder then loads the file at that position through GlideEngine and
 * attaches the long-click handler. The file list is held as passed in, so later changes to it show
 * only after the caller notifies the adapter.
 */
package com.norlelin.shop.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.utils.GlideEngine;

import java.io.File;
import java.util.List;

public class PictureListAdapter extends RecyclerView.Adapter<PictureListAdapter.ViewHolder> {

    private OnItemLongClickListener onItemLongClickListener;
    private List<File> selectFiles;
    private Activity activity;

    public PictureListAdapter(Activity activity, List<File> selectFiles, OnItemLongClickListener listener) {
        this.selectFiles = selectFiles;
        this.onItemLongClickListener = listener;
        this.activity = activity;
    }

    @NonNull
    @Override
    public PictureListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PictureListAdapter.ViewHolder holder, final int position) {
        // The file's path, not the File itself, goes to the image loader, with the activity as its
        // context.
        GlideEngine.createGlideEngine().loadImage(activity, selectFiles.get(position).getPath(), holder.ivPic);
        holder.ivPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    // The position reported is the one captured when this row was bound.
                    onItemLongClickListener.OnItemLongClickListener(position);
                }
                // Returning false leaves the long press unconsumed, so the view may still handle
                // it further.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows instead of failing.
        return selectFiles == null ? 0 : selectFiles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemLongClickListener {
        void OnItemLongClickListener(int position);
    }
}
