/*
 * Shows and edits the user's profile: avatar, user name, nickname, sex and birthday. onCreate
 * binds the views and runs initView to wire the click handlers and capture today's date.
 * setPersonalMsg then fills the views from values stored in SPUtils. Each row opens a picker or
 * dialog whose result is written straight into its TextView, so the TextViews hold the pending
 * edits. Nothing is sent until the modify button is pressed; modifyPersonalMsg then reads the
 * TextViews back, posts the non-empty values to the member endpoint and, on success, stores them
 * in SPUtils and closes the screen.
 */
package com.norlelin.shop.android.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseActivity;
import com.norlelin.shop.android.bean.CodeBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.dialog.InputNameDialog;
import com.norlelin.shop.android.dialog.MyDatePickerDialog;
import com.norlelin.shop.android.dialog.SelectSexDialog;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.DefaultParser;
import com.norlelin.shop.android.utils.DialogSetUtils;
import com.norlelin.shop.android.utils.GlideEngine;
import com.norlelin.shop.android.utils.ImageUtil;
import com.norlelin.shop.android.utils.LogUtil;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.Word;
import com.luck.picture.lib.tools.SPUtils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改个人信息
 */

public class ModifyPersonalMsgActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    /**
     * Captured once in initView, so the date picker always opens on this day, not on the stored
     * birthday.
     */
    private Calendar c;  //当前日期
    /**
     * Holds the last picked avatar image file; it is set only by the image callback in getImage.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_personal_msg);
        ButterKnife.bind(this);
        initView();
        setPersonalMsg();
    }

    @Override
    public void messageEventPostThread(EventBean event) {

    }

    private void initView() {
        llBack.setOnClickListener(this);
        tvModify.setOnClickListener(this);
        llIcon.setOnClickListener(this);
        llNickname.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llBirthday.setOnClickListener(this);
        tvTitleTop.setText("个人信息");
        c = Calendar.getInstance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_modify:
                modifyPersonalMsg();
                break;
            case R.id.ll_icon:
                //修改头像
                getImage("album", true);
                break;
            case R.id.ll_nickname:
                showNameDialog("nickname");
                break;
            case R.id.ll_sex:
                showSexDialog();
                break;
            case R.id.ll_birthday:
                selectDate();
                break;
        }
    }

    /**
     * Creates an ImageUtil for this activity and registers the callback before starting, so a
     * result can arrive only after the listener is set. isPermission chooses between asking for
     * permission first and opening the album and camera at once with the given imageType.
     */
    public void getImage(final String imageType, boolean isPermission) {
        ImageUtil imageUtil = new ImageUtil(ModifyPersonalMsgActivity.this, 1);
        imageUtil.setImageCallBackListener(new ImageUtil.onImageCallBackListener() {
            @Override
            public void selectImage(List<File> imgFiles) {
                // When more than one file comes back the user is warned, but the first file is
                // still used as the avatar.
                if (imgFiles.size() > 1) {
                    ToastUtils.makeShortText("只能选择一张图片");
                }
                file = imgFiles.get(0);
                GlideEngine.createGlideEngine().loadCircleImage(ModifyPersonalMsgActivity.this, imgFiles.get(0).getPath(), ivIcon);
            }
        });
        if (isPermission) {
            imageUtil.getImagePermission(imageType);
        } else {
            imageUtil.openAlbumAndCamera(imageType);
        }
    }

    /**
     * title selects which TextView receives the entered text: "nickname" fills tvNickname,
     * "username" fills tvUsername, and any other value is ignored. onClick here passes only
     * "nickname".
     */
    private void showNameDialog(final String title) {
        final InputNameDialog inputNameDialog = new InputNameDialog(this, title);
        inputNameDialog.show();
        inputNameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // inputStr is read after the dialog closes. A null or empty value leaves the
                // current text unchanged, so closing the dialog without input keeps the old value.
                if (TextUtils.isEmpty(inputNameDialog.inputStr)) {
                    return;
                }
                switch (title) {
                    case "nickname":
                        tvNickname.setText(inputNameDialog.inputStr);
                        break;
                    case "username":
                        tvUsername.setText(inputNameDialog.inputStr);
                        break;
                }

            }
        });
    }

    private void showSexDialog() {
        final SelectSexDialog selectSexDialog = new SelectSexDialog(this);
        selectSexDialog.show();
        selectSexDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Same pattern as the name dialog: a null or empty sex means no choice was made,
                // and tvSex keeps its text.
                if (TextUtils.isEmpty(selectSexDialog.sex)) {
                    return;
                }
                tvSex.setText(selectSexDialog.sex);


            }
        });
    }

    /**
     * Receives both a start date and an end date from the dialog; only the start date is used, to
     * fill tvBirthday as yyyy-MM-dd.
     */
    MyDatePickerDialog.OnDateSetListener dpListener = new MyDatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth, DatePicker view_end, int year_end, int monthOfYear_end, int dayOfMonth_end) {

            // DatePicker months count from 0, so one is added, and month and day are then padded
            // to two digits. Example: year 1990, monthOfYear 2 and dayOfMonth 5 give "1990-03-05".
            monthOfYear++;
            String monthStr = monthOfYear < 10 ? "0" + monthOfYear : monthOfYear + "";
            String dayStr = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            tvBirthday.setText(year + "-" + monthStr + "-" + dayStr);
        }
    };

    private void selectDate() {
        // Opens on the year, month and day held in c; dpListener formats the chosen date into
        // tvBirthday.
        MyDatePickerDialog dateDlg = new MyDatePickerDialog(this, dpListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true, false, 50, null);
        DialogSetUtils.dialogSet(dateDlg, this);
        dateDlg.show();
    }

    private void setPersonalMsg() {
        // The avatar URL is a fixed image host followed by the stored mainImgPath.
        GlideEngine.createGlideEngine().loadImage(this, "https://images.mall.example/" + SPUtils.getInstance().getString(Word.mainImgPath), ivIcon);
        // Each stored value is applied only when it is non-empty, so views keep their layout text
        // for values that were never saved.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(Word.loginId))) {
            tvUsername.setText(SPUtils.getInstance().getString(Word.loginId));
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(Word.petName))) {
            tvNickname.setText(SPUtils.getInstance().getString(Word.petName));
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(Word.sex))) {
            tvSex.setText(SPUtils.getInstance().getString(Word.sex));
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(Word.birthday))) {
            tvBirthday.setText(SPUtils.getInstance().getString(Word.birthday));
        }
    }

    private void modifyPersonalMsg() {
        // The values are read from the TextViews, so they include whatever the dialogs set plus
        // the values prefilled by setPersonalMsg, and unchanged fields are sent again. They are
        // final so the callback can use them.
        final String petName = "" + tvNickname.getText().toString().trim();
        final String sex = "" + tvSex.getText().toString().trim();
        final String birthday = "" + tvBirthday.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("method", "updatePersonInfo");
        params.put("token", SPUtils.getInstance().getString(Word.token));
        params.put("accounts", SPUtils.getInstance().getString(Word.accounts));
        params.put("userName", SPUtils.getInstance().getString(Word.userName));
        // Empty fields are left out of the request entirely rather than sent as blanks.
        if (!TextUtils.isEmpty(petName)) {
            params.put("petName", petName);
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!TextUtils.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        // only the parameter names are logged, the values hold the token
        LogUtil.i("修改个人信息的参数：" + params.keySet().toString());
        HttpUtil.postRequest("https://pc.mall.example/shop/app/v1/member.htm",
                params,
                new CallbackListener() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.i("修改个人信息的json:" + json);
                        CodeBean bean = new DefaultParser<CodeBean>().parser(json, CodeBean.class);
                        if (bean == null) {
                            ToastUtils.makeShortText(Word.SERVER_ERROR);
                            return;
                        }
                        if (bean.isSuccess()) {
                            ToastUtils.makeShortText("修改成功");
                            // Only the values actually sent are written to SPUtils, which keeps
                            // local storage in step with what the server accepted; setPersonalMsg
                            // reads them the next time the screen opens.
                            if (!TextUtils.isEmpty(petName)) {
                                SPUtils.getInstance().put(Word.petName, petName);
                            }
                            if (!TextUtils.isEmpty(sex)) {
                                SPUtils.getInstance().put(Word.sex, sex);
                            }
                            if (!TextUtils.isEmpty(birthday)) {
                                SPUtils.getInstance().put(Word.birthday, birthday);
                            }
                            finish();
                        } else {
                            ToastUtils.makeShortText(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Result result) {
                        // On request failure the screen stays open with the edits still in the
                        // views.
                        ToastUtils.makeShortText(result.getMessage());
                    }
                });

    }
}
