/*
 * Shows a customer's orders as cards and handles the actions each order status allows.
 * onBindViewHolder fills each card from an order bean, nests an OrderPicListAdapter grid of the
 * order's item images, and wires the taps: the card opens the order detail screen, pay opens the
 * online payment screen, and cancel or confirm-receipt first ask in a dialog and then post to the
 * order-management endpoint. A successful reply rewrites the status of the order at the bound
 * index in orderList and refreshes the whole list. The card is then redrawn with the buttons of
 * its new status.
 */
package com.norlelin.shop.android.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.activity.OrderDetailActivity;
import com.norlelin.shop.android.activity.PayOnLineActivity;
import com.norlelin.shop.android.bean.CodeBean;
import com.norlelin.shop.android.bean.OrderListBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.norlelin.shop.android.view.NoScrollRecyclerView;
import com.luck.picture.lib.tools.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list reference, so the network callbacks write status
     * changes straight into these same beans.
     */
    private ArrayList<OrderListBean.ResultBean.ListBeanX> orderList;
    private Activity activity;
    private String position;

    private SparseArray<CountDownTimer> countDownCounters;

    public OrderListAdapter(ArrayList<OrderListBean.ResultBean.ListBeanX> orderList, Activity activity, String position) {
        this.orderList = orderList;
        this.activity = activity;
        this.position = position;
        countDownCounters = new SparseArray<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // position is used here to read the bean. The listeners below also capture it to find the
        // same order again when a cancel or confirm reply arrives.
        final OrderListBean.ResultBean.ListBeanX listBeanX = orderList.get(position);
        //---显示共多少种产品
        holder.tvGoodsTypeNum.setText("共" + listBeanX.getList().size() + "种产品");
        //---显示订单编号
        holder.tvOrderNum.setText("订单编号：" + listBeanX.getForm().getOrderNo());
        //---显示总价
        holder.tvTotalMoney.setText("￥" + listBeanX.getForm().getTotalAmount());
        // Status picks the label and which of the three action buttons show: 1 shows only
        // confirm-receipt, 7 shows cancel and pay, and 2 to 6 hide all three. Every handled case
        // sets all three visibilities because holders are recycled. Any other status value leaves
        // the label and buttons as the previously bound order left them.
        switch (listBeanX.getForm().getStatus()) {
            case 1:
                holder.tvStatus.setText("待收货");
                holder.tvQueRen.setVisibility(View.VISIBLE);
                holder.tvQuXiao.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                break;
            case 2:
                holder.tvStatus.setText("已发货");
                holder.tvQuXiao.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvQueRen.setVisibility(View.GONE);
                break;
            case 3:
                holder.tvStatus.setText("已完成");
                holder.tvQuXiao.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvQueRen.setVisibility(View.GONE);
                break;
            case 4:
                holder.tvStatus.setText("待退款");
                holder.tvQuXiao.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvQueRen.setVisibility(View.GONE);
                break;
            case 5:
                holder.tvStatus.setText("已退款");
                holder.tvQuXiao.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvQueRen.setVisibility(View.GONE);
                break;
            case 6:
                holder.tvStatus.setText("已取消");
                holder.tvQuXiao.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                holder.tvQueRen.setVisibility(View.GONE);
                break;
            case 7:
                holder.tvStatus.setText("待付款");
                holder.tvQuXiao.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.VISIBLE);
                holder.tvQueRen.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        //---显示图片列表
        List<OrderListBean.ResultBean.ListBeanX.ListBean> list = listBeanX.getList();
        // The cast requires getList to return an ArrayList; any other List implementation would
        // throw ClassCastException here.
        OrderPicListAdapter adapter = new OrderPicListAdapter((ArrayList<OrderListBean.ResultBean.ListBeanX.ListBean>) list, activity);
        //设置一行显示3个
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        // A fresh adapter and a three-column layout manager are set on every bind, so a recycled
        // holder never shows the previous order's images. The three columns match the position < 3
        // divider rule in OrderPicListAdapter.
        holder.rvPic.setLayoutManager(manager);
        holder.rvPic.setAdapter(adapter);

        holder.llOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number is the only key passed to the detail screen.
                OrderDetailActivity.toAct(activity, listBeanX.getForm().getOrderNo());
            }
        });

        holder.tvQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(listBeanX.getForm().getOrderNo(), position);
            }

        });

        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount and the item-type count are handed over as strings built by
                // concatenation; for example, 3 item types become "3".
                PayOnLineActivity.toAct(activity,
                        listBeanX.getForm().getOrderNo(),
                        "" + listBeanX.getForm().getTotalAmount(),
                        "" + listBeanX.getList().size()
                );
            }
        });

        holder.tvQueRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogShouHuo(listBeanX.getForm().getOrderNo(), position);
            }
        });
    }

    /**
     * 是否取消订单
     */
    private void showDialog(final String id, final int position) {
        // Only the positive button leads to cancleOrder. The negative button's empty listener lets
        // the dialog close without sending a request.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.remind))
                .setMessage("取消将不能恢复，是否确认?")
                .setPositiveButton(activity.getResources().getString(R.string.sure_two), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancleOrder(id, position);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.cancle_one), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.create().show();
    }

    /**
     * 取消订单
     */
    private void cancleOrder(final String orderNo, final int position) {
        // The server picks the action from the method value. The token, accounts and userName come
        // from values saved in SPUtils and are sent with both order actions here.
        Map<String, String> map = new HashMap<>();
        map.put("method", "cancelOrder");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        map.put("orderNo", orderNo);
        LogUtil.i("取消订单的参数：" + orderNo);
        // Cancel and confirm-receipt post to the same endpoint and differ only in method, so their
        // replies are handled the same way.
        HttpUtil.postRequest("https://api.storefront.example/shop/app/v1/orderManage.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("取消订单的json:" + json);
                CodeBean bean = new DefaultParser<CodeBean>().parser(json, CodeBean.class);
                // A null parse result is reported as a generic server error, while a parsed reply
                // whose isSuccess is false shows the server's own message.
                if (bean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                } else {
                    if (bean.isSuccess()) {
                        ToastUtils.makeShortText("取消成功");
                        // 6 is the cancelled case in onBindViewHolder, so the refresh redraws this
                        // card with pay and cancel hidden. The index is the one captured at bind
                        // time, so it assumes orderList was not reordered while the request was in
                        // flight.
                        orderList.get(position).getForm().setStatus(6);
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.makeShortText(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Result result) {
                // A request failure only shows a toast; the order's status in orderList stays
                // unchanged.
                ToastUtils.makeShortText(result.getMessage());

            }
        });
    }

    /**
     * 是否确认收货
     */
    private void showDialogShouHuo(final String id, final int position) {
        // Same two-button dialog as showDialog, but confirming leads to queRenShouHuo.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.remind))
                .setMessage("是否确认收货?")
                .setPositiveButton(activity.getResources().getString(R.string.sure_two), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        queRenShouHuo(id, position);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.cancle_one), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.create().show();
    }

    /**
     * 确认收货
     */
    private void queRenShouHuo(final String orderNo, final int position) {
        Map<String, String> map = new HashMap<>();
        // confirmDelivery sends the same parameters as cancelOrder apart from this method value.
        map.put("method", "confirmDelivery");
        map.put("token", SPUtils.getInstance().getString(Word.token));
        map.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        map.put("userName", SPUtils.getInstance().getString(Word.userName));
        map.put("orderNo", orderNo);
        LogUtil.i("确认收货的参数：" + orderNo);
        HttpUtil.postRequest("https://api.storefront.example/shop/app/v1/orderManage.htm", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                LogUtil.i("确认收货的json:" + json);
                CodeBean bean = new DefaultParser<CodeBean>().parser(json, CodeBean.class);
                if (bean == null) {
                    ToastUtils.makeShortText(Word.SERVER_ERROR);
                } else {
                    if (bean.isSuccess()) {
                        ToastUtils.makeShortText("收货成功");
                        // 3 is the completed case in onBindViewHolder, which hides the
                        // confirm-receipt button once the list is refreshed.
                        orderList.get(position).getForm().setStatus(3);
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.makeShortText(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any orders are
        // loaded.
        if (orderList == null) {
            return 0;
        } else {
            return orderList.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rv_pic)
        NoScrollRecyclerView rvPic;
        @BindView(R.id.tv_goods_type_num)
        TextView tvGoodsTypeNum;
        @BindView(R.id.tv_total_money)
        TextView tvTotalMoney;
        @BindView(R.id.tv_que_ren)
        TextView tvQueRen;
        @BindView(R.id.tv_qu_xiao)
        TextView tvQuXiao;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.ll_out)
        LinearLayout llOut;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through
            // OrderListAdapter$ViewHolder_ViewBinding, so they are set before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
