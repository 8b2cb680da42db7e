/*
 * Shows a choice of three pricing types and records the tapped one in public fields, which the
 * caller reads after the dialog closes. The constructor inflates the layout, binds the three text
 * views through ButterKnife, passes Gravity.CENTER to setLoaction and registers this class as each
 * view's listener. onClick then sets the code and label together and dismisses.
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

public class CreateBuHuoDanJiJiaLeiXingDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.tv_wei_shui)
    TextView tvWeiShui;
    @BindView(R.id.tv_han_shui)
    TextView tvHanShui;
    @BindView(R.id.tv_xiao_ji)
    TextView tvXiaoJi;

    /**
     * 0 未税, 1 含税, 2 小计
     */
    public String type;
    /**
     * Display label matching type. Both stay null on a new instance until a choice is tapped, so a
     * caller reading them after any other kind of dismissal gets null.
     */
    public String typeStr;

    public CreateBuHuoDanJiJiaLeiXingDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ji_jia_type, null, false);
        setContentView(view);
        // Binding must come after setContentView and before initClick, because the listeners are
        // attached to the bound fields, which are null until then.
        ButterKnife.bind(this, view);
        setLoaction(Gravity.CENTER);
        initClick();
    }

    private void initClick() {
        tvWeiShui.setOnClickListener(this);
        tvHanShui.setOnClickListener(this);
        tvXiaoJi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch writes type and typeStr before dismiss, so whatever reads them once the
        // dialog is gone sees a matching pair. For example, tapping tv_han_shui gives type "1" and
        // typeStr "含税". Any other id changes nothing and keeps the dialog open.
        switch (v.getId()) {
            case R.id.tv_wei_shui:
                typeStr = "未税";
                type = "0";
                dismiss();
                break;
            case R.id.tv_han_shui:
                typeStr = "含税";
                type = "1";
                dismiss();
                break;
            case R.id.tv_xiao_ji:
                typeStr = "小计";
                type = "2";
                dismiss();
                break;
        }
    }
}
