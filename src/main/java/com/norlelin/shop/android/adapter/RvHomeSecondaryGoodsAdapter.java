/*
 * Mixes category headers and goods cards in one list. getItemViewType tests each element: a
 * HomeSecondaryClassificationBean becomes a TYPE_CLASS header showing its category name, and every
 * other element is treated as a SearchResultGoodsBean card with name, price and image. Unlike most
 * adapters here, it extends RecyclerView.Adapter directly and keeps its own list, inflater and
 * context. Taps on goods cards go to the OnGoodsItemClickListener set through
 * setOnGoodsItemClickListener, and header rows get no click handler.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.bean.HomeSecondaryClassificationBean;
import com.norlelin.shop.android.bean.SearchResultGoodsBean;

import java.util.List;

public class RvHomeSecondaryGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> list;
    private LayoutInflater lif;
    private final int TYPE_CLASS = 1;
    private final int TYPE_GOODS = 2;

    public RvHomeSecondaryGoodsAdapter(List<Object> list, Context context) {
        this.list = list;
        this.context = context;
        // The inflater is created once from the context and reused for every row.
        this.lif = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Elements are classified by runtime type, and onBindViewHolder repeats this test. Any
        // non-header element must therefore be a SearchResultGoodsBean, or the cast there throws
        // ClassCastException.
        if (list.get(position) instanceof HomeSecondaryClassificationBean) {
            return TYPE_CLASS;
        } else {
            return TYPE_GOODS;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CLASS) {
            return new ViewHolderClass(lif.inflate(R.layout.item_rv_home_secondary_classification, parent, false));
        } else {
            return new ViewHolderGoods(lif.inflate(R.layout.item_rv_home_secondary_goods, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list.get(position) instanceof HomeSecondaryClassificationBean) {
            HomeSecondaryClassificationBean secondaryClassificationBean = (HomeSecondaryClassificationBean) list.get(position);
            ((ViewHolderClass) holder).rvClassificationName.setText(secondaryClassificationBean.getCategoryName());
        } else {
            ViewHolderGoods goodsHolder = (ViewHolderGoods) holder;
            SearchResultGoodsBean goodsBean = (SearchResultGoodsBean) list.get(position);
            goodsHolder.tvTitle.setText(goodsBean.getWareName());
            goodsHolder.tvPrice.setText("￥" + goodsBean.getPrice());
            Glide.with(context).load("https://images.shop.example/" + goodsBean.getMainImgPath()).into(goodsHolder.ivImage);
            // A new listener is attached on every bind, so a recycled card always reports the bean
            // now at its position. The adapter's listener field is read at tap time, not at bind
            // time, so it must be set before the user taps a goods card.
            goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGoodsItemClickListener.onClick(goodsBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolderGoods extends RecyclerView.ViewHolder {
        private ImageView ivImage;
        private TextView tvTitle;
        private TextView tvPrice;

        public ViewHolderGoods(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }

    class ViewHolderClass extends RecyclerView.ViewHolder {
        private TextView rvClassificationName;

        public ViewHolderClass(@NonNull View itemView) {
            super(itemView);
            rvClassificationName = itemView.findViewById(R.id.rv_classification_name);
        }

    }

    /**
     * Receives the SearchResultGoodsBean of a tapped goods card. It stays null until
     * setOnGoodsItemClickListener is called.
     */
    private OnGoodsItemClickListener onGoodsItemClickListener;

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener onGoodsItemClickListener) {
        this.onGoodsItemClickListener = onGoodsItemClickListener;
    }

    public interface OnGoodsItemClickListener {
        void onClick(SearchResultGoodsBean entity);
    }
}
