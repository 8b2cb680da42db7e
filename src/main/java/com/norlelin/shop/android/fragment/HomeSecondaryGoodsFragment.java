/*
 * Shows a two-column grid of home-page items from a list handed in by the caller, where goods
 * cells sit side by side and every other entry fills a whole row. The caller supplies the data
 * through setList, and init reads it once the activity exists. init builds the adapter and the
 * grid, and it wires a goods tap to open the details screen with that item's id. The list field is
 * shared between the adapter and the span lookup, so setList must run before onActivityCreated.
 */
package com.norlelin.shop.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.activity.GoodsDetailsActivity;
import com.norlelin.shop.android.adapter.RvHomeSecondaryGoodsAdapter;
import com.norlelin.shop.android.base.BaseFragment;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.bean.SearchResultGoodsBean;

import java.util.List;

public class HomeSecondaryGoodsFragment extends BaseFragment {

    private static final String TAG = "HomeSecondaryGoodsFragm";

    @BindView(R.id.rv_home_type_goods)
    RecyclerView rvHomeTypeGoods;
    /**
     * Built in init from the same list the span lookup reads, so the two agree on which position
     * holds which entry.
     */
    private RvHomeSecondaryGoodsAdapter adapter;
    /**
     * Taken in onActivityCreated, so it is set before init uses it as the context for the adapter,
     * the layout manager and the detail intent.
     */
    private Activity activity;
    /**
     * Only stored and returned here; no code in this class reads it.
     */
    private boolean isAddToFrame;

    public boolean isAddToFrame() {
        return isAddToFrame;
    }

    public void setAddToFrame(boolean addToFrame) {
        isAddToFrame = addToFrame;
    }

    /**
     * Creates the fragment with an empty argument bundle; the data comes later through setList.
     */
    public static HomeSecondaryGoodsFragment newInstance() {
        HomeSecondaryGoodsFragment fragment = new HomeSecondaryGoodsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_secondary_goods, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills rvHomeTypeGoods from the inflated view; this runs before onActivityCreated, so
        // init finds the RecyclerView already bound.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        init();
    }

    private void init() {
        adapter = new RvHomeSecondaryGoodsAdapter(list, activity);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        // With list [banner, goods, goods, goods], row one holds the banner, row two holds two
        // goods, and the third goods item sits alone in row three.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
               // goods take one column, any other item spans the whole row
               return list.get(position) instanceof SearchResultGoodsBean ? 1 : 2;
            }
        });

        rvHomeTypeGoods.setLayoutManager(layoutManager);
        rvHomeTypeGoods.setAdapter(adapter);
        // The adapter calls back with the tapped goods bean, whose id is passed to the details
        // screen under the "goodsId" extra.
        adapter.setOnGoodsItemClickListener(new RvHomeSecondaryGoodsAdapter.OnGoodsItemClickListener() {
            @Override
            public void onClick(SearchResultGoodsBean bean) {
                Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                intent.putExtra("goodsId",bean.getId());
                startActivity(intent);
            }
        });
    }

    private List<Object> list;

    /**
     * Keeps the caller's list as given; call it before the fragment reaches onActivityCreated,
     * because init reads this field.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    /**
     * Ignores posted events; the grid changes only through the list passed in.
     */
    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }

}
