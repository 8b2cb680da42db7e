/*
 * Robolectric tests of a dialog and three RecyclerView adapters, each exercised on a bare activity
 * with hand-built data. show places an adapter in a RecyclerView with a linear layout manager and
 * measures and lays it out at 1080×1920, so view holders exist. text finds a child view in the
 * holder at an adapter position. The tests check the pricing-type dialog's chosen values, the
 * character adapter's colours for the checked row, and the rows that the brand and print adapters
 * bind.
 */
package com.norlelin.shop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.shop.android.adapter.RvBrandAdapter;
import com.norlelin.shop.android.adapter.RvCharacterAdapter;
import com.norlelin.shop.android.adapter.RvCommodityPrintAdatper;
import com.norlelin.shop.android.bean.BrandBean;
import com.norlelin.shop.android.bean.OrderMingXiBean;
import com.norlelin.shop.android.dialog.CreateBuHuoDanJiJiaLeiXingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parts that no screen hosts, each given data by a caller.
 */
@RunWith(RobolectricTestRunner.class)
public class UnhostedPartsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // Without the explicit measure and layout passes no rows would be bound, and
        // findViewHolderForAdapterPosition would find no holder.
        activity.setContentView(rv, new FrameLayout.LayoutParams(1080, 1920));
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static TextView text(RecyclerView rv, int row, int id) {
        // Only rows bound by the last layout pass have a holder; any other row gives no holder
        // here.
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void pricingTypeDialogReportsTheTappedType() {
        CreateBuHuoDanJiJiaLeiXingDialog dialog = new CreateBuHuoDanJiJiaLeiXingDialog(activity);
        dialog.show();
        // type stays null until one of the choices is tapped.
        assertNull(dialog.type);
        dialog.findViewById(R.id.tv_han_shui).performClick();
        // Idling runs any main-thread work the click posted before the fields and isShowing are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", dialog.type);
        assertEquals("含税", dialog.typeStr);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void characterAdapterMarksTheCheckedRow() {
        RvCharacterAdapter adapter = new RvCharacterAdapter(new ArrayList<>(Arrays.asList("A", "B", "C")), activity);
        RecyclerView rv = show(adapter);
        // Row 0 is white before any tap, which makes index 0 the checked row at start.
        assertEquals(Color.WHITE, text(rv, 0, R.id.tv_character).getCurrentTextColor());
        // The test wires the row click to setCheckedIndex itself, so the result depends on that
        // call.
        adapter.setOnItemClickListener((position, item) -> adapter.setCheckedIndex(position));
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // A second measure and layout pass rebinds the rows, so the holders show the new colours.
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(2, adapter.getCheckedIndex());
        assertEquals(Color.WHITE, text(rv, 2, R.id.tv_character).getCurrentTextColor());
        // After the move, row 0 shows #666666, the unchecked colour, while row 2 is white.
        assertEquals(Color.parseColor("#666666"), text(rv, 0, R.id.tv_character).getCurrentTextColor());
    }

    @Test
    public void brandAndPrintAdaptersShowTheirRows() {
        BrandBean brand = new BrandBean();
        brand.setBrandName("博世");
        RecyclerView brands = show(new RvBrandAdapter(new ArrayList<>(Arrays.asList(brand)), activity));
        assertEquals("博世", text(brands, 0, R.id.tv_brand_name).getText().toString());

        OrderMingXiBean.ResultBean.ListBean line = new OrderMingXiBean.ResultBean.ListBean();
        line.setWareItem("W5001");
        line.setProductInformation("扳手");
        line.setPurchaseQuantity(3);
        line.setComUnitName("箱");
        List<OrderMingXiBean.ResultBean.ListBean> lines = Arrays.asList(line);
        RecyclerView print = show(new RvCommodityPrintAdatper(activity, lines));
        assertEquals("W5001", text(print, 0, R.id.tv_commodity_id).getText().toString());
        // The number cell joins purchaseQuantity and comUnitName: 3 and 箱 give 3箱.
        assertEquals("3箱", text(print, 0, R.id.tv_commodity_number).getText().toString());
    }
}
