/*
 * Looks up every view of the goods details screen by id and stores it in the matching field of a
 * GoodsDetailsActivity, then nulls those fields when unbind is called. Binding happens at
 * construction, so the activity's layout must already be inflated. With the one-argument
 * constructor the search root is the window's decor view. Every lookup is required: a missing id
 * or a view of another class throws, so a field added here needs that id in the layout with a
 * compatible type. The field list in unbind mirrors the constructor, and the two must change
 * together.
 */
package com.norlelin.shop.android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlelin.shop.android.R;
import com.stx.xhb.androidx.XBanner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and reset to null on the first unbind, which
   * is how a repeated unbind is detected.
   */
  private GoodsDetailsActivity target;

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // The decor view spans the whole window, so any view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds all the ids below, such as an inflated layout root.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
    this.target = target;

    // The quoted string given with each lookup only names the field in the exception message; it
    // does not affect which view is found.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.tvTitleTop2 = Utils.findRequiredViewAsType(source, R.id.tv_title_top2, "field 'tvTitleTop2'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The view with id tl_toolbar is cast to LinearLayout, so the layout must declare a
    // LinearLayout or a subclass of it under that id.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", LinearLayout.class);
    target.nsvMain = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'nsvMain'", NestedScrollView.class);
    // The cast uses XBanner from the banner library, so the layout must declare that same class
    // under this id for the lookup to succeed.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.llMin = Utils.findRequiredViewAsType(source, R.id.ll_min, "field 'llMin'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvSkuCopy = Utils.findRequiredViewAsType(source, R.id.tv_sku_copy, "field 'tvSkuCopy'", TextView.class);
    target.tvCatalogue = Utils.findRequiredViewAsType(source, R.id.tv_catalogue, "field 'tvCatalogue'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvDeparture'", TextView.class);
    target.tvExampleTitle = Utils.findRequiredViewAsType(source, R.id.tv_example_title, "field 'tvExampleTitle'", TextView.class);
    target.tvExample1 = Utils.findRequiredViewAsType(source, R.id.tv_example_1, "field 'tvExample1'", TextView.class);
    target.tvExample1Des = Utils.findRequiredViewAsType(source, R.id.tv_example_1_des, "field 'tvExample1Des'", TextView.class);
    target.tvExample2 = Utils.findRequiredViewAsType(source, R.id.tv_example_2, "field 'tvExample2'", TextView.class);
    target.tvExample2Des = Utils.findRequiredViewAsType(source, R.id.tv_example_2_des, "field 'tvExample2Des'", TextView.class);
    target.llClientService = Utils.findRequiredViewAsType(source, R.id.ll_client_service, "field 'llClientService'", LinearLayout.class);
    target.llShoppingCar = Utils.findRequiredViewAsType(source, R.id.ll_shopping_car, "field 'llShoppingCar'", LinearLayout.class);
    target.llGdList = Utils.findRequiredViewAsType(source, R.id.ll_gd_list, "field 'llGdList'", LinearLayout.class);
    target.tvAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.tv_add_shopping_car, "field 'tvAddShoppingCar'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llToHome = Utils.findRequiredViewAsType(source, R.id.ll_to_home, "field 'llToHome'", LinearLayout.class);
    target.llToSelect = Utils.findRequiredViewAsType(source, R.id.ll_to_select, "field 'llToSelect'", LinearLayout.class);
    target.llToShoppingCar = Utils.findRequiredViewAsType(source, R.id.ll_to_shopping_car, "field 'llToShoppingCar'", LinearLayout.class);
    target.llToMine = Utils.findRequiredViewAsType(source, R.id.ll_to_mine, "field 'llToMine'", LinearLayout.class);
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    target.rvListImg = Utils.findRequiredViewAsType(source, R.id.rv_list_img, "field 'rvListImg'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvAddShoppingNow = Utils.findRequiredViewAsType(source, R.id.tv_add_shopping_now, "field 'tvAddShoppingNow'", TextView.class);
    // This id is spelled webView rather than in snake case, so renaming it in the layout also
    // requires changing this reference.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvBuyCarNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_num, "field 'tvBuyCarNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first while the views are still reached through the
    // local.
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any field left out here
    // keeps its view reachable for as long as the activity lives.
    target.tvTitleTop = null;
    target.tvTitleTop2 = null;
    target.llBack = null;
    target.tvRight = null;
    target.tlToolbar = null;
    target.nsvMain = null;
    target.xbanner = null;
    target.tvTitle = null;
    target.tvUnit = null;
    target.tvBrand = null;
    target.tvMin = null;
    target.tvModel = null;
    target.llMin = null;
    target.tvNumber = null;
    target.tvSku = null;
    target.tvSkuCopy = null;
    target.tvCatalogue = null;
    target.tvDestination = null;
    target.tvDeparture = null;
    target.tvExampleTitle = null;
    target.tvExample1 = null;
    target.tvExample1Des = null;
    target.tvExample2 = null;
    target.tvExample2Des = null;
    target.llClientService = null;
    target.llShoppingCar = null;
    target.llGdList = null;
    target.tvAddShoppingCar = null;
    target.llBottom = null;
    target.llToHome = null;
    target.llToSelect = null;
    target.llToShoppingCar = null;
    target.llToMine = null;
    target.llNavigation = null;
    target.rvListImg = null;
    target.tvPrice = null;
    target.tvSpecification = null;
    target.tvAddShoppingNow = null;
    target.webView = null;
    target.ivCollect = null;
    target.tvBuyCarNum = null;
  }
}
