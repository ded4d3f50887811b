/*
 * Lets the user pick a coupon for an order from a server-supplied list, then hands the chosen
 * coupon back to the calling screen. initData wires the list and adapter and calls getCoupon.
 * getCoupon splits the response into usable and unusable coupons and flattens them into one
 * sectioned list with a header per non-empty group. A pull-to-refresh empties the three lists and
 * requests again. Tapping a usable coupon marks it as the only selected one, returns its id and
 * amount, and closes the screen.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.ExchangeCouponListBean;
import hc.wancun.com.http.request.OrderCouponApi;
import hc.wancun.com.http.response.CouponSection;
import hc.wancun.com.ui.adapter.SelectCouponAdapter;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends MyActivity implements OnRefreshListener {

    /**
     * Pull-to-refresh container; getCoupon's callbacks call finishRefresh on it to stop the
     * indicator.
     */
    private SmartRefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;

    /**
     * Flat list given to the adapter, holding group headers and coupon rows in display order;
     * positions from item clicks index into it.
     */
    private List<CouponSection> listBeans = new ArrayList<>();
    /**
     * Scratch bucket for coupons the server marks as usable, filled by getCoupon before listBeans
     * is built.
     */
    private List<ExchangeCouponListBean.ListBean> listBeans2 = new ArrayList<>();
    /**
     * Scratch bucket for coupons not marked usable; they are shown under their own header but
     * cannot be picked.
     */
    private List<ExchangeCouponListBean.ListBean> listBeans3 = new ArrayList<>();
    private SelectCouponAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.select_coupon_activity;
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout.setOnRefreshListener(this);
        // The whole coupon list comes from one request, so only pull-to-refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @SingleClick
    @Override
    public void onRightClick(View v) {
        // Shows the coupon rules in a dialog whose cancel button is hidden, leaving only the
        // confirm button, which dismisses it.
        new CheckAdvanceDialog.Builder(this)
                // 标题可以不用填写
                .setTitle("优惠券规则说明")
                // 确定按钮文本
                .setConfirm("我知道了")
                // 隐藏取消按钮
                .setVisibility(R.id.tv_ui_cancel, View.GONE)
                .setContentGravity(Gravity.LEFT)
                .setContent("1、优惠券不可叠加，系统默认生效优惠力度最大的优惠券，下单也可以选择。\n" +
                        "\n" +
                        "2、购车订单成功退款后，优惠券将退还到使用者账户，使用有效期不变；若退还时已过有效期，优惠券将作废，且不补发。\n" +
                        "\n" +
                        "3、通过里程兑换的积分，概不退还。\n" +
                        "\n" +
                        "4、优惠券有效期的生效时间为起始日期当天的0时0分0秒，失效时间为截止日期当天的23时59分59秒，请在有效期前使用，过期后作废，且不补发。")
                .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void initData() {
        LinearLayoutManager l = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(l);


        adapter = new SelectCouponAdapter(R.layout.select_coupon_item, R.layout.select_coupon_title, listBeans);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // 分组标题没有优惠券数据
                if (!listBeans.get(position).isHeader && listBeans.get(position).t.ismCardCouponMemberUse()){


                    // Clears the flag on every other coupon so that at most one row is marked
                    // selected.
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (!listBeans.get(i).isHeader){

                            if (i == position){
                                listBeans.get(i).t.setSelect(true);
                            }else {
                                listBeans.get(i).t.setSelect(false);
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                    // The caller gets the coupon id under "id" and its amount under "car_price",
                    // with RESULT_CANCELED as the result code.
                    setResult(RESULT_CANCELED,new Intent().putExtra("id",listBeans.get(position).t.getmCardCouponMemberId()).putExtra("car_price",listBeans.get(position).t.getCardCouponAmount()));
                    finish();
                }
            }
        });
        getCoupon();
    }

    /**
     * Builds an end-of-list footer from the section-title layout, so it looks like a group header.
     */
    private View setFooterView() {
        View footer;
        footer = View.inflate(this, R.layout.select_coupon_title, null);
        AppCompatTextView itemTitle = (AppCompatTextView) footer.findViewById(R.id.item_title);
        itemTitle.setText("已无更多数据");
        return footer;
    }


    /**
     * 获取当前订单的可用与不可用优惠券
     */
    private void getCoupon() {

        // Sends the values read with getString for "id" and "car_price" as the category id and the
        // order price.
        EasyHttp.post(SelectCouponActivity.this)
                .api(new OrderCouponApi()
                        .setCategoriesId(getString("id"))
                        .setOrderPrice(getString("car_price"))
                )


                .request(new HttpCallback<HttpData<ExchangeCouponListBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<ExchangeCouponListBean> result) {
                        mRefreshLayout.finishRefresh();
                        // A null or empty list skips all list building and shows the empty view
                        // instead.
                        if (result.getData().getList() != null && result.getData().getList().size() > 0) {

                            for (int i = 0; i < result.getData().getList().size(); i++) {

                                if (result.getData().getList().get(i).ismCardCouponMemberUse()){
                                    listBeans2.add(result.getData().getList().get(i));
                                }else {
                                    listBeans3.add(result.getData().getList().get(i));
                                }

                            }

                            // A header is added only when its group has coupons. For example, 2
                            // usable and 1 unusable coupon give 5 rows: header, usable, usable,
                            // header, unusable.
                            if (listBeans2.size() > 0){
                                listBeans.add(new CouponSection(true,"-可用优惠券-"));
                                for (int i = 0; i < listBeans2.size(); i++) {
                                    listBeans.add(new CouponSection(listBeans2.get(i)));
                                }
                            }

                            if (listBeans3.size() > 0){
                                listBeans.add(new CouponSection(true,"-不可用优惠券-"));
                                for (int i = 0; i < listBeans3.size(); i++) {
                                    listBeans.add(new CouponSection(listBeans3.get(i)));
                                }
                            }


                            // Preselects any coupon whose member id equals the value read with
                            // getString for "index", so the current choice shows as checked.
                            for (int i = 0; i < listBeans.size(); i++) {
                                if (!listBeans.get(i).isHeader){

                                    if (listBeans.get(i).t.getmCardCouponMemberId().equals(getString("index"))){
                                        listBeans.get(i).t.setSelect(true);
                                    }
                                }
                            }

                            adapter.setFooterView(setFooterView());
                            adapter.notifyDataSetChanged();

                        } else {
                            adapter.setEmptyView(EmptyView.emptyView(SelectCouponActivity.this, R.drawable.empty_coupon_icon, "还没有可使用的卡券"));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Stops the refresh indicator on failure too; otherwise it would keep
                        // spinning.
                        mRefreshLayout.finishRefresh();
                    }


                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // getCoupon only appends to these lists, so they are emptied first; without this, each
        // refresh would repeat every header and coupon.
        listBeans.clear();
        listBeans2.clear();
        listBeans3.clear();
        getCoupon();
    }
}
