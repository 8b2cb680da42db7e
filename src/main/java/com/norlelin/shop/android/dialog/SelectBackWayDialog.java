/*
 * Shows a centered list of back-mode entries and records the tapped row's index before closing.
 * The constructor inflates the reason-list layout and binds rvReason through ButterKnife before
 * initView builds the adapter. The binding must come first because initView uses rvReason. Callers
 * read selectPosition after the dialog is dismissed.
 */
package com.norlelin.shop.android.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.adapter.BackWayListAdapter;
import com.norlelin.shop.android.base.BaseDialog;
import com.norlelin.shop.android.bean.TuiHuoDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SelectBackWayDialog extends BaseDialog {
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    private List<TuiHuoDetailBean.ResultBean.BackModeBean> backMode;


    public SelectBackWayDialog(@NonNull Context context, List<TuiHuoDetailBean.ResultBean.BackModeBean> backMode) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_reason, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        setLoaction(Gravity.CENTER);
        this.backMode = backMode;
        initView();
    }

    /**
     * Stays -1 if the dialog closes without a row tap; a tap sets it to that row's zero-based
     * position, so the first row gives 0.
     */
    public int selectPosition = -1;

    private void initView() {
        // The list is cast to ArrayList, so a non-null list of any other List type makes this
        // throw ClassCastException.
        BackWayListAdapter backWayListAdapter = new BackWayListAdapter((ArrayList<TuiHuoDetailBean.ResultBean.BackModeBean>) backMode, new BackWayListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPosition = position;
                dismiss();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvReason.setLayoutManager(linearLayoutManager);
        rvReason.setAdapter(backWayListAdapter);
    }
}
