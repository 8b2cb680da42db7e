/*
 * Renders a shopping cart as one RecyclerView list that mixes shop header rows with goods rows,
 * choosing the row layout by each element's runtime class. Goods rows show name, code, price,
 * quantity and image, and in edit mode they offer a selection toggle and minus/plus buttons. Shop
 * rows show the company name and a selection toggle. The adapter never changes the beans itself:
 * taps only report a position and the requested value to three listeners set through setters.
 * setGoodsList switches rows to a read-only view without selectors.
 */
package com.norlelin.shop.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.bean.BuyCarListBean;
import com.norlelin.shop.android.bean.BuyCarShopBean;
import com.norlelin.shop.android.bean.BuySelectBean;

import java.util.List;

public class BuyCarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Activity activity;
    private LayoutInflater lif;
    private List<BuySelectBean> buyCarList;

    private OnChangeNumberListener onChangeNumberListener;
    private OnChangeSelectListener onChangeSelectListener;
    private OnItemToDetailsClickListener onItemToDetailsClickListener;

    /**
     * False by default, which gives the editable cart view; true makes rows read-only, and the
     * flag is only read during binding.
     */
    private boolean isGoodsList = false;

    /**
     * The inflater is created once from the activity and reused for both row layouts; the activity
     * also serves as the Glide context.
     */
    public BuyCarListAdapter(List<BuySelectBean> buyCarList, Activity activity) {
        this.buyCarList = buyCarList;
        this.activity = activity;
        lif = LayoutInflater.from(activity);
    }

    public interface OnChangeNumberListener {
        void onChange(int position, int number);
    }

    public interface OnChangeSelectListener {
        void onChange(int position, boolean isSelect);
    }

    public interface OnItemToDetailsClickListener {
        void onClick(int position, BuyCarListBean buyCarListBean);
    }


    @Override
    public int getItemViewType(int position) {
        if (buyCarList.get(position) instanceof BuyCarListBean){
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // These viewType values must match getItemViewType, so type 1 gets the goods layout and
        // any other value gets the shop layout.
        if (viewType == 1) {
            return new ViewHolderGoods(lif.inflate(R.layout.item_buy_car_list, viewGroup, false));
        } else {
            return new ViewHolderShop(lif.inflate(R.layout.item_buy_car_shop, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Repeats the instanceof test from getItemViewType, so the holder cast below matches the
        // layout created for this position.
        if (buyCarList.get(position) instanceof BuyCarListBean) {
            final BuyCarListBean buyCarListBean = (BuyCarListBean) buyCarList.get(position);
            final ViewHolderGoods holder = (ViewHolderGoods) viewHolder;

            // Appending an empty string turns the quantity into text; passing a bare int to
            // setText would be read as a string resource id.
            holder.tvNum.setText(buyCarListBean.getNumber() + "");
            holder.tvTitle.setText(buyCarListBean.getWareName());
            holder.tvBianMa.setText("商品编码：" + buyCarListBean.getWareItem());
            holder.tvTotalMoney.setText("￥" + buyCarListBean.getPrice());
            // The stored image path is relative; it is appended to a fixed base address before
            // Glide loads it into the picture view.
            Glide.with(activity).load("https://images.shop.example/" + buyCarListBean.getMainImgPath()).into(holder.ivPic);

            // The position is stored as a tag and read back from the clicked view, so the callback
            // gets the position from the most recent bind of this row.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemToDetailsClickListener.onClick((int) v.getTag(), buyCarListBean);
                }
            });

            // Read-only mode hides the selection icon and the minus/plus controls and shows the
            // quantity as text, so a quantity of 3 shows as ×3; no selection or quantity handlers
            // are attached.
            if (isGoodsList) {
                holder.ivSelect.setVisibility(View.GONE);
                holder.llAdd.setVisibility(View.GONE);
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvNumber.setText("×" + buyCarListBean.getNumber());
            } else {

                // The icon reflects the bean's selection state at bind time only.
                if (buyCarListBean.isSelect()) {
                    holder.ivSelect.setImageResource(R.mipmap.radiochecked);
                } else {
                    holder.ivSelect.setImageResource(R.mipmap.radio);
                }

                holder.llSelect.setTag(position);
                holder.llSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for the opposite of the bean's current state; the icon changes only
                        // when the data is updated and the row is bound again.
                        onChangeSelectListener.onChange((int) v.getTag(), !buyCarListBean.isSelect());
                    }
                });

                holder.tvJian.setTag(position);
                holder.tvJian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decreasing stops at 1: with quantity 1 nothing is reported, and with
                        // quantity 3 the listener gets 2.
                        int number = buyCarListBean.getNumber();
                        if (number > 1) {
                            number--;
                            onChangeNumberListener.onChange((int) v.getTag(), number);
                        }
                    }
                });
                holder.tvJia.setTag(position);
                holder.tvJia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No upper limit is applied here, so a quantity of 5 is reported as 6.
                        int number = buyCarListBean.getNumber();
                        number++;
                        onChangeNumberListener.onChange((int) v.getTag(), number);
                    }
                });
            }
        } else {
            // Any element that is not a BuyCarListBean is cast to BuyCarShopBean, so the list may
            // hold only these two kinds.
            final BuyCarShopBean buyCarShopBean = (BuyCarShopBean) buyCarList.get(position);
            final ViewHolderShop holder = (ViewHolderShop) viewHolder;

            // Tagged so that the row click handler below can read this position back.
            holder.itemView.setTag(position);
            holder.tvShopName.setText(buyCarShopBean.getCompanyName());
            // In read-only mode the shop row has no visible selector and gets no click handler in
            // this bind.
            if (isGoodsList) {
                holder.ivSelect.setVisibility(View.GONE);
            } else {
                if (buyCarShopBean.isSelect()) {
                    holder.ivSelect.setImageResource(R.mipmap.radiochecked);
                } else {
                    holder.ivSelect.setImageResource(R.mipmap.radio);
                }

                // For shop rows the whole row toggles selection.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the toggled state using the same position-tag scheme as goods
                        // rows.
                        onChangeSelectListener.onChange((int) v.getTag(), !buyCarShopBean.isSelect());
                    }
                });

            }
        }
    }

    public void setOnChangeNumberListener(OnChangeNumberListener onChangeNumberListener) {
        this.onChangeNumberListener = onChangeNumberListener;
    }

    public void setOnChangeSelectListener(OnChangeSelectListener onChangeSelectListener) {
        this.onChangeSelectListener = onChangeSelectListener;
    }

    public void setOnItemToDetailsClickListener(OnItemToDetailsClickListener onItemToDetailsClickListener) {
        this.onItemToDetailsClickListener = onItemToDetailsClickListener;
    }

    /**
     * Affects only rows bound after the call; the adapter does not refresh itself here.
     */
    public void setGoodsList(boolean goodsList) {
        isGoodsList = goodsList;
    }

    /**
     * Being an inner class, each holder keeps a reference to the adapter; ButterKnife.bind in the
     * constructor fills the annotated fields.
     */
    class ViewHolderGoods extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_bian_ma)
        TextView tvBianMa;
        @BindView(R.id.tv_total_money)
        TextView tvTotalMoney;
        @BindView(R.id.tv_jian)
        TextView tvJian;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_jia)
        TextView tvJia;
        @BindView(R.id.ll_select)
        LinearLayout llSelect;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_add)
        LinearLayout llAdd;

        public ViewHolderGoods(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    class ViewHolderShop extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;

        public ViewHolderShop(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty cart.
        if (buyCarList == null) {
            return 0;
        }
        return buyCarList.size();
    }

}
