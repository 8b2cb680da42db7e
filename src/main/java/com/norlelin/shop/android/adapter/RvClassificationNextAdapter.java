/*
 * Shows a mixed list of category entries in a RecyclerView and picks each row's type from the
 * element's class. getItemViewType maps ClassificationThirdBean elements to TYPE_THIRD and every
 * other element to TYPE_MORE. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder repeats the same instanceof test to cast the element and pass it to the right
 * holder's bindData. Third-level rows show a name and a Glide-loaded image, and the other rows
 * show only a name.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.base.BaseRecylerViewViewHolder;
import com.norlelin.shop.android.bean.ClassificationMoreBean;
import com.norlelin.shop.android.bean.ClassificationThirdBean;

import java.util.List;

public class RvClassificationNextAdapter extends BaseRecyclerViewAdapter<Object> {
    private final int TYPE_THIRD=1;
    private final int TYPE_MORE=2;

    public RvClassificationNextAdapter(List<Object> list, Context context) {
        super(list, context);
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a ClassificationThirdBean falls to TYPE_MORE, and
        // onBindViewHolder then casts it to ClassificationMoreBean, so the list may hold only
        // these two types.
        if (list.get(position) instanceof ClassificationThirdBean){
            return TYPE_THIRD;
        }else {
            return TYPE_MORE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==TYPE_THIRD){
            return new ViewHolderThird(lif.inflate(R.layout.item_rv_classification_third,parent,false));
        }
        return new ViewHolderSecond(lif.inflate(R.layout.item_rv_classification_second,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter itself is registered for clicks and long clicks, and the position is stored
        // as the view tag so a handler that only gets the view can read the row back. The tag is
        // rewritten on every bind because recycled views move between positions.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
        holder.itemView.setTag(position);
        if (list.get(position) instanceof ClassificationThirdBean){
            ((ViewHolderThird)holder).bindData(position, (ClassificationThirdBean) list.get(position));
        }else {
            ((ViewHolderSecond)holder).bindData(position, (ClassificationMoreBean) list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never reaches getItemViewType or
        // onBindViewHolder with it.
        return list==null?0:list.size();
    }

    class ViewHolderThird extends BaseRecylerViewViewHolder<ClassificationThirdBean>{
        private ImageView ivImg;
        private TextView tvTitle;
        public ViewHolderThird(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bindData(int position, ClassificationThirdBean entity) {
            tvTitle.setText(entity.getCategoryName());
            // The bean's image path is appended to a fixed image-host prefix before Glide loads it
            // into the row.
            Glide.with(context).load("https://images.shop.example/"+entity.getImagePath1()).into(ivImg);
        }
    }
    class ViewHolderSecond extends BaseRecylerViewViewHolder<ClassificationMoreBean>{
        private TextView tvTitle;
        public ViewHolderSecond(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bindData(int position, ClassificationMoreBean entity) {
            tvTitle.setText(entity.getCategoryName());
        }
    }
}
