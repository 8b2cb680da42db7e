/*
 * Lists the lines of an order for printing, one row per ListBean, showing the item code, the
 * product information and the purchased quantity with its unit. It extends RecyclerView.Adapter
 * directly, with a single view type and a holder that finds its three TextViews once when it is
 * created.
 */
package com.norlelin.shop.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.bean.OrderMingXiBean;

import java.util.List;

public class RvCommodityPrintAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OrderMingXiBean.ResultBean.ListBean> list;

    public RvCommodityPrintAdatper(Context context, List<OrderMingXiBean.ResultBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_commodity_print_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderMingXiBean.ResultBean.ListBean bean = list.get(position);
        viewHolder.tvCommodityId.setText(bean.getWareItem());
        viewHolder.tvCommodityName.setText(bean.getProductInformation());
        // Quantity and unit name are joined by string concatenation with no separator, so quantity
        // 3 with unit "box" shows "3box".
        viewHolder.tvCommodityNumber.setText(bean.getPurchaseQuantity()+bean.getComUnitName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called with it.
        return list==null?0:list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvCommodityId;
        private TextView tvCommodityName;
        private TextView tvCommodityNumber;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCommodityId = itemView.findViewById(R.id.tv_commodity_id);
            tvCommodityName = itemView.findViewById(R.id.tv_commodity_name);
            tvCommodityNumber = itemView.findViewById(R.id.tv_commodity_number);
        }
    }
}
