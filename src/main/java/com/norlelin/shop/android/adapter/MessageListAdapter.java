/*
 * Binds one message per row from the list given to the constructor, held by reference.
 * onBindViewHolder sets the title, time and text, then sets the status label and color from the
 * status field. The activity is used only to look up colors, and the views are bound through
 * ButterKnife in ViewHolder.
 */
package com.norlelin.shop.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.bean.MessageListBean;

import java.util.ArrayList;

/**
 * Lists messages: title, time, text, and whether each one is still unread.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    private ArrayList<MessageListBean.ResultBean.ListBean> messageList;
    /**
     * Used only for getResources when coloring the status label.
     */
    private Activity activity;

    public MessageListAdapter(ArrayList<MessageListBean.ResultBean.ListBean> messageList, Activity activity) {
        this.messageList = messageList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageListBean.ResultBean.ListBean bean = messageList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvContent.setText(bean.getContent());
        // "N" is unread; both branches are set because holders are recycled.
        if ("N".equals(bean.getStatus())) {
            holder.tvStatus.setText("未读");
            holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvStatus.setText("已读");
            // Any status other than "N", including null, shows as read in gray.
            holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.text_gray));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows rather than failing.
        if (messageList == null) {
            return 0;
        }
        return messageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
