/*
 * Fills address rows in a RecyclerView on top of BaseRecyclerViewAdapter, which receives the list
 * and context and supplies the inflater lif. Each row is inflated from item_address_list, and its
 * ViewHolder looks up its text views once. bindData fills in the name, mobile, address and a
 * default tag. The activity is also kept here because the edit link needs it to start
 * NewAddressActivity.
 */
package com.norlelin.shop.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.activity.NewAddressActivity;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.base.BaseRecylerViewViewHolder;
import com.norlelin.shop.android.bean.AddressListBean;

import java.util.List;

/**
 * The rows of the address list: consignee, phone, full address and a default mark. A row's "编辑"
 * opens NewAddressActivity in "eidt" mode; a tap on the row itself goes to the item click listener.
 */
public class AddressListAdapter extends BaseRecyclerViewAdapter<AddressListBean.ResultBean.ListBean> {
    /**
     * Used only to start NewAddressActivity from the edit link.
     */
    private Activity activity;

    public AddressListAdapter(List<AddressListBean.ResultBean.ListBean> list, Activity activity) {
        super(list, activity);
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new ViewHolder(lif.inflate(R.layout.item_address_list, parent, false));
    }

    class ViewHolder extends BaseRecylerViewViewHolder<AddressListBean.ResultBean.ListBean> {
        private TextView tvName;
        private TextView tvPhone;
        private TextView tvAddress;
        private TextView tvDefault;
        private TextView tvEdit;

        /**
         * Views are looked up once per holder, not on each bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDefault = itemView.findViewById(R.id.tv_default);
            tvEdit = itemView.findViewById(R.id.tv_edit);
        }

        @Override
        public void bindData(int position, AddressListBean.ResultBean.ListBean entity) {
            tvName.setText(entity.getName());
            tvPhone.setText(entity.getMobile());
            tvAddress.setText(entity.getAddress());
            // Both branches set the visibility because holders are recycled.
            tvDefault.setVisibility("Y".equals(entity.getDefAddress()) ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind so it holds the current entity; a recycled holder
            // would otherwise edit the row it showed before.
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole entity is passed so the form can be filled, and the mode string is
                    // passed exactly as written.
                    NewAddressActivity.toAct(activity, "eidt", entity);
                }
            });
        }
    }
}
