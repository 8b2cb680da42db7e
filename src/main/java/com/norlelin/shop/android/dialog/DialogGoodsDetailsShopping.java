/*
 * A bottom sheet for choosing a product specification and a purchase quantity before confirming.
 * Every constructor runs init, which inflates the layout, finds the views and wires up close,
 * confirm and the plus and minus quantity buttons. onCreate runs later, when the dialog is first
 * shown, and fills the views from the bean and list passed in through setBean and setList. The
 * selected spec index is kept in the adapter and the quantity in num. Confirm hands both to the
 * OnConfirmClickListener and does not close the dialog.
 */
package com.norlelin.shop.android.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.RvGoodsDetailsSpecificationsAdapter;
import com.norlelin.shop.android.base.BaseRecyclerViewAdapter;
import com.norlelin.shop.android.bean.GoodsSpecificationsBean;
import com.norlelin.shop.android.bean.SearchResultGoodsBean;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.text.DecimalFormat;
import java.util.List;

public class DialogGoodsDetailsShopping extends Dialog {

    private Context context;
    private ImageView ivGoodsImage;
    private TextView tvGoodsPrice;
    private TextView tvGoodsNum;
    private ImageView ivClose;
    private TextView tvTypeTitle;
    private RecyclerView rvSpecifications;
    private TextView tvNumTitle;
    private TextView tvReduce;
    private TextView tvAddNumber;
    private TextView tvAdd;
    private TextView tvConfirm;

    private OnConfirmClickListener onConfirmClickListener;//商品规格选择结果处理接口
    private RvGoodsDetailsSpecificationsAdapter adapter;
    private List<GoodsSpecificationsBean> list; //商品的规格列表数据
    private SearchResultGoodsBean bean; //商品基本数据
    /**
     * Purchase quantity, starting at 1. The minus button keeps it at 1 or above, while the plus
     * button sets no upper limit, so it is never compared with the stock shown.
     */
    private int num = 1;
    /**
     * Two-decimal price format: 8 becomes 8.00 and 12.5 becomes 12.50.
     */
    private DecimalFormat decimalFormat;

    public DialogGoodsDetailsShopping(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DialogGoodsDetailsShopping(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected DialogGoodsDetailsShopping(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is set to the display's pixel width so the sheet spans the screen; the BOTTOM
        // gravity below anchors it to the lower edge.
        layoutParams.width = point.x;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_radius_top);//边框
        getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);  //添加动画
        Glide.with(context).load("https://images.shop.example/" + bean.getMainImgPath()).into(ivGoodsImage);
        tvGoodsNum.setText("库存" + bean.getNum());
        // With no specs, the spec title and list are hidden but keep their space (INVISIBLE), and
        // the price falls back to the product's low price.
        if (list == null || list.size() == 0) {
            tvTypeTitle.setVisibility(View.INVISIBLE);
            rvSpecifications.setVisibility(View.INVISIBLE);
            tvGoodsPrice.setText("￥" + decimalFormat.format(bean.getLowPrice()));

        } else {
            // With specs, the first entry's price is shown until a spec is tapped.
            tvGoodsPrice.setText("￥" + decimalFormat.format(list.get(0).getPrice()));
        }

        // The adapter is built even when list is null or empty; in that case the spec list is
        // simply invisible.
        adapter = new RvGoodsDetailsSpecificationsAdapter(list, context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<GoodsSpecificationsBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(int index, GoodsSpecificationsBean bean) {
                // The checked index is kept in the adapter, and the confirm button reads it back
                // from there. The full refresh rebinds every item so the selection redraws, and
                // the price follows list.get(index).
                adapter.setCheckedIndex(index);
                adapter.notifyDataSetChanged();
                tvGoodsPrice.setText("￥" + decimalFormat.format(list.get(index).getPrice()));
            }
        });

        rvSpecifications.setLayoutManager(new FlexboxLayoutManager(context));
        rvSpecifications.setAdapter(adapter);
    }

    private void init(Context context) {
        // The format is created first because onCreate and the spec click handler both depend on
        // it.
        decimalFormat = new DecimalFormat("#0.00");
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_goods_details_shopping);

        ivGoodsImage = findViewById(R.id.iv_goods_image);
        tvGoodsPrice = findViewById(R.id.tv_goods_price);
        tvGoodsNum = findViewById(R.id.tv_goods_num);
        ivClose = findViewById(R.id.iv_close);
        tvTypeTitle = findViewById(R.id.tv_type_title);
        rvSpecifications = findViewById(R.id.rv_specifications);
        tvNumTitle = findViewById(R.id.tv_num_title);
        tvReduce = findViewById(R.id.tv_reduce);
        tvAddNumber = findViewById(R.id.tv_add_number);
        tvAdd = findViewById(R.id.tv_add);
        tvConfirm = findViewById(R.id.tv_confirm);


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without specs the listener receives a null spec; otherwise it receives the spec
                // at the adapter's checked index. The listener must be set before confirm is
                // tapped, and the dialog stays open, so closing it is left to the listener.
                if (list == null || list.size() <= 0) {
                    onConfirmClickListener.onClick(num, null);
                } else {
                    onConfirmClickListener.onClick(num, list.get(adapter.getCheckedIndex()));
                }
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = num + 1;
                tvAddNumber.setText(num + "");
            }
        });
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements and then clamps. From 1 the value would drop to 0 and is reset to 1,
                // so the displayed count never goes below one.
                num = num - 1;
                if (num <= 1) {
                    num = 1;
                }
                tvAddNumber.setText(num + "");
            }
        });

    }

    /**
     * Receives the chosen quantity and spec; the spec is null for products without a spec list.
     */
    public static interface OnConfirmClickListener {
        void onClick(int num, GoodsSpecificationsBean bean);
    }

    public void setBean(SearchResultGoodsBean bean) {
        this.bean = bean;
    }

    public void setList(List<GoodsSpecificationsBean> list) {
        this.list = list;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
