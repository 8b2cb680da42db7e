/*
 * Shows four feedback categories and stores the label of the tapped one in typeStr, then dismisses
 * the dialog at once. The constructor inflates the layout, binds the four text views with
 * ButterKnife, passes Gravity.CENTER to setLoaction and registers this class as each view's click
 * listener. onClick then routes by view id.
 */
package com.norlelin.shop.android.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseDialog;

public class FeedBackTypeDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.tv_gong_neng)
    TextView tvGongNeng;
    @BindView(R.id.tv_shang_pin)
    TextView tvShangPin;
    @BindView(R.id.tv_ti_yan)
    TextView tvTiYan;
    @BindView(R.id.tv_qi_ta)
    TextView tvQiTa;
    /**
     * Stays null until a category is tapped. Only the label is recorded here, with no accompanying
     * code.
     */
    public String typeStr;

    public FeedBackTypeDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feedback_type, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        setLoaction(Gravity.CENTER);
        initClick();
    }

    private void initClick() {
        tvGongNeng.setOnClickListener(this);
        tvShangPin.setOnClickListener(this);
        tvTiYan.setOnClickListener(this);
        tvQiTa.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the four registered views reach this switch. An unmatched id would leave typeStr
        // unchanged and keep the dialog open.
        switch (v.getId()) {
            case R.id.tv_gong_neng:
                typeStr = "功能缺少";
                dismiss();
                break;
            case R.id.tv_shang_pin:
                typeStr = "商品问题";
                dismiss();
                break;
            case R.id.tv_ti_yan:
                typeStr = "体验不好";
                dismiss();
                break;
            case R.id.tv_qi_ta:
                typeStr = "其他问题";
                dismiss();
                break;
        }
    }
}
