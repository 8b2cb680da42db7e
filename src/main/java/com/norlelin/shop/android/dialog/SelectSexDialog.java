/*
 * Shows a centered two-option dialog and stores the chosen label in the public sex field before
 * closing; callers read that field after dismissal. ButterKnife binds tvNan and tvNv before
 * initClick makes this dialog their click listener.
 */
package com.norlelin.shop.android.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseDialog;

public class SelectSexDialog extends BaseDialog implements View.OnClickListener{
    @BindView(R.id.tv_nan)
    TextView tvNan;
    @BindView(R.id.tv_nv)
    TextView tvNv;
    private Context context;
    /**
     * Empty until an option is tapped, so an empty value after dismissal means no choice was made.
     */
    public String sex = "";

    public SelectSexDialog(@NonNull Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null, false);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        setLoaction(Gravity.CENTER);
        this.context = context;
        initClick();

    }

    private void initClick() {
        tvNan.setOnClickListener(this);
        tvNv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A tap on tv_nan stores 男 and a tap on tv_nv stores 女, then dismisses; clicks with any
        // other id change nothing.
        switch (v.getId()) {
            case R.id.tv_nan:
                sex = "男";
                dismiss();
                break;
            case R.id.tv_nv:
                sex = "女";
                dismiss();
                break;
        }
    }


}
