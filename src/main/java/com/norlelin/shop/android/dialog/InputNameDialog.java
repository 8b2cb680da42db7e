/*
 * A bottom-positioned dialog that collects a single trimmed name and exposes it in inputStr once
 * closed. The constructor inflates and binds the layout, adjusts the title and hint for the
 * "nickname" or "username" type, and registers the two buttons. onClick then either clears the
 * result on cancel or accepts input that is not blank.
 */
package com.norlelin.shop.android.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseDialog;
import com.norlelin.shop.android.utils.ToastUtils;

public class InputNameDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_que_ding)
    TextView tvQueDing;
    @BindView(R.id.et_name)
    EditText etName;


    /**
     * An empty string, never null, means nothing was confirmed, so a caller can test for emptiness
     * after dismissal.
     */
    public String inputStr = "";
    private Context context;

    /**
     * @param type    类型 nickname 昵称   username  用户名
     */
    public InputNameDialog(Context context, String type) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_name, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        setLoaction(Gravity.BOTTOM);
        this.context = context;

        // A null, empty or unrecognised type keeps the layout's default title and hint.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "nickname":
                    tvTitle.setText("设置昵称");
                    etName.setHint("请输入昵称");
                    break;
                case "username":
                    tvTitle.setText("设置用户名");
                    etName.setHint("请输入用户名");
                    break;
            }
        }
        initClick();
    }

    private void initClick() {
        tvCancle.setOnClickListener(this);
        tvQueDing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // Cancel resets inputStr to empty, so a value confirmed earlier does not survive a
                // cancel if the dialog is reused.
                inputStr = "";
                dismiss();
                break;
            case R.id.tv_que_ding:
                // The input is trimmed before the check. Input made only of spaces counts as
                // empty: the toast appears and the dialog stays open. Otherwise " abc " is stored
                // as "abc".
                if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                    inputStr = etName.getText().toString().trim();
                    dismiss();
                } else {
                    ToastUtils.makeShortText("还未输入内容");
                }
                break;
            default:
                break;
        }
    }
}
