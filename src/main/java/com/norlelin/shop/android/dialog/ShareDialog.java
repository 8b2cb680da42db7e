/*
 * Shows a bottom sheet of share targets. On a tap it fetches share content and hands it to the
 * Umeng share helper for the chosen platform. onClick maps each platform row to a SHARE_MEDIA
 * constant and calls shareApp; the close row only dismisses. shareApp asks GetShareMessageUtils
 * for the link, title, picture and description. Only in that callback does it check that the
 * target app is installed, then either shares or shows a toast. The context field is kept because
 * the callback runs after the dialog is dismissed and still needs it for sharing and toasts.
 */
package com.norlelin.shop.android.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseDialog;
import com.norlelin.shop.android.utils.ToastUtils;
import com.norlelin.shop.android.utils.share_utils.GetShareMessageUtils;
import com.norlelin.shop.android.utils.share_utils.JudgeAppIsExistUtils;
import com.norlelin.shop.android.utils.share_utils.ShareMessageBean;
import com.norlelin.shop.android.utils.share_utils.YMShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_wechat_circle)
    LinearLayout llWechatCircle;
    @BindView(R.id.ll_xin_lang)
    LinearLayout llXinLang;
    @BindView(R.id.ll_guan_bi)
    LinearLayout llGuanBi;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    private Context context;

    public ShareDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        setLoaction(Gravity.BOTTOM);
        this.context = context;
        initClick();
    }

    private void initClick() {
        llWechat.setOnClickListener(this);
        llWechatCircle.setOnClickListener(this);
        llXinLang.setOnClickListener(this);
        llGuanBi.setOnClickListener(this);
        llQq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Taps on platform rows start a fetch and leave the dialog open until the fetch answers.
        switch (v.getId()) {
            case R.id.ll_wechat:
                shareApp(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_wechat_circle:
                shareApp(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_guan_bi:
                dismiss();
                break;
            case R.id.ll_xin_lang:
                shareApp(SHARE_MEDIA.SINA);
                break;
            case R.id.ll_qq:
                shareApp(SHARE_MEDIA.QQ);
                break;

        }

    }

    /**
     * The chosen SHARE_MEDIA is captured by the callback, so the switch below runs on the value
     * from the tap that started this fetch.
     */
    private void shareApp(SHARE_MEDIA share_media) {
        GetShareMessageUtils.getShareMessage(new GetShareMessageUtils.OnFinish() {
            @Override
            public void onFinish(boolean isSuccess, ShareMessageBean shareMessageBean) {
                // The dialog closes as soon as the fetch answers, whether it succeeded or not, and
                // before any share or toast.
                dismiss();
                // Needs both a success flag and a non-null bean; if either is missing, the
                // no-share-info toast is shown instead.
                if (isSuccess&&shareMessageBean != null) {
                    ShareMessageBean.DataBean data = shareMessageBean.getData();
                    switch (share_media) {
                        // SINA shares with an empty description, while the other three targets
                        // pass data.getDesc().
                        case SINA:
                            // Each target first checks with JudgeAppIsExistUtils that its own app
                            // is present; if it is absent, a short toast naming that app is shown
                            // and nothing is shared.
                            if (JudgeAppIsExistUtils.isWeiboIAvilible(context)) {
                                YMShareUtils.shareUrl(context,
                                        SHARE_MEDIA.SINA, data.getUrl(), data.getTitle(), data.getPic(), "");

                            } else {
                                Toast.makeText(context, "检测到您未安装微博", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case WEIXIN:
                            if (JudgeAppIsExistUtils.isWeixinAvilible(context)) {
                                YMShareUtils.shareUrl(context,
                                        SHARE_MEDIA.WEIXIN, data.getUrl(), data.getTitle(), data.getPic(), data.getDesc());
                            } else {
                                Toast.makeText(context, "检测到您未安装微信", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case WEIXIN_CIRCLE:
                            // WEIXIN_CIRCLE uses the same install check and toast as WEIXIN, so
                            // both show the same message when it fails.
                            if (JudgeAppIsExistUtils.isWeixinAvilible(context)) {
                                YMShareUtils.shareUrl(context,
                                        SHARE_MEDIA.WEIXIN_CIRCLE, data.getUrl(), data.getTitle(), data.getPic(), data.getDesc());
                            } else {
                                Toast.makeText(context, "检测到您未安装微信", Toast.LENGTH_SHORT).show();
                            }

                            break;
                        case QQ:
                            // QQ gets its own client check; a target outside these four cases does
                            // nothing after the dialog closes.
                            if (JudgeAppIsExistUtils.isQQClientAvailable(context)) {
                                YMShareUtils.shareUrl(context,
                                        SHARE_MEDIA.QQ, data.getUrl(), data.getTitle(), data.getPic(), data.getDesc());
                            } else {
                                Toast.makeText(context, "检测到您未安装QQ", Toast.LENGTH_SHORT).show();
                            }
                            break;

                    }
                } else {
                    ToastUtils.makeShortText("未获取到分享信息");
                }
            }
        });


    }
}
