/*
 * Shows a centered list of reason strings and records the tapped row's index before closing. The
 * constructor inflates the layout and binds rvReason through ButterKnife before initView attaches
 * the adapter, which is the order initView needs. Callers read selectPosition once the dialog is
 * dismissed.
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
import com.norlelin.shop.android.adapter.ReasonListAdapter;
import com.norlelin.shop.android.base.BaseDialog;

import java.util.ArrayList;

public class SelectReasonDialog extends BaseDialog {
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    private ArrayList<String> reasonList;


    public SelectReasonDialog(@NonNull Context context, ArrayList<String> reasonList) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_reason, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        setLoaction(Gravity.CENTER);
        this.reasonList = reasonList;
        initView();

    }

    /**
     * Stays -1 if the dialog closes without a row tap; otherwise it holds the tapped row's
     * zero-based position.
     */
    public int selectPosition = -1;

    private void initView() {
        // Each row tap stores the position and dismisses at once, so at most one choice is
        // recorded per showing.
        ReasonListAdapter reasonListAdapter = new ReasonListAdapter(reasonList, new ReasonListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPosition = position;
                dismiss();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvReason.setLayoutManager(linearLayoutManager);
        rvReason.setAdapter(reasonListAdapter);
    }
}
