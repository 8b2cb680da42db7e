/*
 * Shows search results as goods cards with a picture, name, product code, optional tag text,
 * optional specification count and price. All formatting and visibility choices happen in the
 * holder's bindData; onBindViewHolder and getItemCount are inherited from BaseRecyclerViewAdapter.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.norlelin.shop.android.bean.SearchResultGoodsBean;

import java.util.List;

public class RvSearchGoodsAdapter extends BaseRecyclerViewAdapter<SearchResultGoodsBean> {
    public RvSearchGoodsAdapter(List<SearchResultGoodsBean> list, Context context) {
        super(list, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(lif.inflate(R.layout.item_rv_search_goods, parent, false));
    }

    class ViewHolder extends BaseRecylerViewViewHolder<SearchResultGoodsBean> {
        private ImageView ivPic;
        private TextView tvTitle;
        private TextView tvCode;
        private TextView tvLogistics;
        private TextView tvType;
        private TextView tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvCode = itemView.findViewById(R.id.tv_code);
            tvLogistics = itemView.findViewById(R.id.tv_logistics);
            tvType = itemView.findViewById(R.id.tv_type);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }

        @Override
        public void bindData(int position, SearchResultGoodsBean entity) {
            tvTitle.setText(entity.getWareName());
            // The product code follows a fixed label prefix in the same TextView.
            tvCode.setText("商品编码:"+entity.getWareItems());
            // TextUtils.isEmpty treats both null and "" as empty, so the tag view is hidden in
            // either case and shown otherwise. Setting visibility in both branches also resets
            // recycled views.
            if (TextUtils.isEmpty(entity.getTags())){
                tvLogistics.setVisibility(View.GONE);
            }else {
                tvLogistics.setVisibility(View.VISIBLE);
            }
            // A specification count of 0 hides the type view, and any other value shows it; for
            // example, 3 becomes 3 followed by the fixed suffix. The text is set even when the
            // view is hidden.
            if (entity.getSpecNum()==0){
                tvType.setVisibility(View.GONE);
            }else {
                tvType.setVisibility(View.VISIBLE);
            }
            tvLogistics.setText(entity.getTags());
            tvType.setText(entity.getSpecNum()+"种商品");
            tvPrice.setText("￥" + entity.getPrice());
            // The picture is loaded from the image-host prefix followed by the main image path.
            Glide.with(context).load("https://images.shop.example/" + entity.getMainImgPath()).into(ivPic);
        }
    }
}
