/*
 * Builds a two-pane category browser from one endpoint. getCategories("0") loads the first level
 * into the left list and then chains a second call for the selected entry. That reply is flattened
 * into one mixed list of second-level headings and third-level items for the right grid. first and
 * next are the lists given to the two adapters, and the span lookup and the chained call also read
 * them directly. Tapping a left entry selects it and reloads the right side; tapping a third-level
 * item opens the search screen with its id and name.
 */
package com.norlelin.shop.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlelin.shop.android.R;
import com.norlelin.shop.android.activity.SearchActivity;
import com.norlelin.shop.android.adapter.RvClassificationAdapter;
import com.norlelin.shop.android.adapter.RvClassificationNextAdapter;
import com.norlelin.shop.android.base.BaseFragment;
import com.norlelin.shop.android.bean.ClassificationBean;
import com.norlelin.shop.android.bean.ClassificationMoreBean;
import com.norlelin.shop.android.bean.ClassificationThirdBean;
import com.norlelin.shop.android.bean.EventBean;
import com.norlelin.shop.android.httputil.CallbackListener;
import com.norlelin.shop.android.httputil.HttpUtil;
import com.norlelin.shop.android.httputil.Result;
import com.norlelin.shop.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page 1 of the main screen: first-level categories on the left, the chosen one's second and third
 * levels on the right; a third-level category opens the search screen for it.
 */
public class ClassificationFragment extends BaseFragment {
    private final List<ClassificationBean> first = new ArrayList<>();
    /**
     * Holds ClassificationMoreBean headings and ClassificationThirdBean items in display order;
     * the span lookup and the click handler tell them apart by type.
     */
    private final List<Object> next = new ArrayList<>();
    private RvClassificationAdapter firstAdapter;
    private RvClassificationNextAdapter nextAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_search).setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class)));

        firstAdapter = new RvClassificationAdapter(first, getActivity());
        firstAdapter.setOnItemClickListener((position, item) -> {
            // Selection is set and redrawn before the fetch, so the highlight moves at once even
            // if the request then fails.
            firstAdapter.setSelectedIndex(position);
            firstAdapter.notifyDataSetChanged();
            getCategories(item.getId());
        });
        RecyclerView rvFirst = view.findViewById(R.id.rv_first);
        rvFirst.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFirst.setAdapter(firstAdapter);

        nextAdapter = new RvClassificationNextAdapter(next, getActivity());
        nextAdapter.setOnItemClickListener((position, item) -> {
            // Heading rows on the right do nothing when tapped; only third-level items open a
            // screen.
            if (item instanceof ClassificationThirdBean) {
                ClassificationThirdBean third = (ClassificationThirdBean) item;
                SearchActivity.toAct(getActivity(), third.getId(), third.getCategoryName());
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items take 1 of 3 spans and headings take all 3. So [A, a1, a2, a3, a4, B, b1]
                // lays out as rows A / a1 a2 a3 / a4 / B / b1.
                return next.get(position) instanceof ClassificationThirdBean ? 1 : 3;
            }
        });
        RecyclerView rvNext = view.findViewById(R.id.rv_next);
        rvNext.setLayoutManager(layoutManager);
        rvNext.setAdapter(nextAdapter);

        // Starts the chain: the first level loads first, and its reply fetches the right side.
        getCategories("0");
    }

    /** "0" gives the first level; a first-level id gives its second level with their third level. */
    private void getCategories(String parentId) {
        // Only method and parentId are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("method", "selectCategory");
        map.put("parentId", parentId);
        HttpUtil.postRequest("https://pc.mall.example/search/app/v1/appSearch.shtml", map, new CallbackListener() {
            @Override
            public void onSuccess(String json) {
                JSONObject reply = JSON.parseObject(json);
                // On a false success flag the server message is shown and neither pane changes.
                if (!reply.getBooleanValue("success")) {
                    ToastUtils.makeShortText(reply.getString("message"));
                    return;
                }
                // The parentId this call was made with, not anything in the reply, decides which
                // pane the reply fills.
                if ("0".equals(parentId)) {
                    firstAdapter.setData(reply.getJSONObject("result").getJSONArray("list").toJavaList(ClassificationBean.class));
                    if (!first.isEmpty()) {
                        // Fetches the second level of the selected left entry, so the right side
                        // fills without a tap; nothing is fetched when first is empty.
                        getCategories(first.get(firstAdapter.getSelectedIndex()).getId());
                    }
                    return;
                }
                List<Object> list = new ArrayList<>();
                // Each second-level object is added and then followed by its own "list" array of
                // third-level items. A with a1 and a2, then B with b1, gives [A, a1, a2, B, b1].
                for (Object second : reply.getJSONObject("result").getJSONArray("list")) {
                    list.add(((JSONObject) second).toJavaObject(ClassificationMoreBean.class));
                    list.addAll(((JSONObject) second).getJSONArray("list").toJavaList(ClassificationThirdBean.class));
                }
                nextAdapter.setData(list);
            }

            @Override
            public void onFailure(Result result) {
                ToastUtils.makeShortText(result.getMessage());
            }
        });
    }

    @Override
    public void messageEventPostThread(EventBean eventBean) {

    }
}
