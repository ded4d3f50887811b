/*
 * Runs a coupon screen where the user either redeems a typed code or picks a coupon from a paged
 * list loaded from the server. getCouponList requests the current page; the isRefresh flag decides
 * whether the results replace the list or are appended to it. onRefresh and a successful exchange
 * reset page to 1, while onLoadMore keeps the page that is already queued. exchangeCoupon reads
 * the shared couponId and couponCode fields, so callers set those first. listBeans is the same
 * list the adapter was built with.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.ExchangeCouponListApi;
import hc.wancun.com.http.request.ExchangeCouponListBean;
import hc.wancun.com.http.request.user.ExchangeCouponApi;
import hc.wancun.com.ui.adapter.ExchangeCouponListAdapter;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class CouponExchangeActivity extends MyActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds the next page to request; it moves forward only after a non-empty reply and goes back
     * to 1 on refresh or after a successful exchange.
     */
    private int page = 1;
    private int pagesize = 10;
    private AppCompatEditText mCouponCodeEt;
    private AppCompatTextView mExchangeBtn;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CouponExchangeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.coupon_exchange_activity_layout;
    }

    @Override
    protected void initView() {
        mCouponCodeEt = findViewById(R.id.coupon_code_et);
        mExchangeBtn = findViewById(R.id.exchange_btn);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);

        setOnClickListener(R.id.exchange_btn);

        // Gives InputTextHelper the code field, with 6 as its value, and the exchange button as
        // the main view.
        InputTextHelper.with(this)
                .addView(mCouponCodeEt, 6)
                .setMain(mExchangeBtn)
                .build();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets listBeans itself, so the refresh path can add to listBeans directly and
        // rely on notifyDataSetChanged to show the rows.
        adapter = new ExchangeCouponListAdapter(R.layout.coupon_item, listBeans);
        mRecyclerView.setAdapter(adapter);
        // A price of "0" gives an empty title and a short question; any other price builds a
        // message with the coupon name, the amount and the mileage to be deducted, for example a
        // price of 500 gives a message ending in a 500-mileage deduction.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            new CheckAdvanceDialog.Builder(this)
                    .setTitle(listBeans.get(position).getCardCouponPrice().equals("0") ? "" : "确认兑换吗？")
                    .setConfirm("确认")
                    .setContent(listBeans.get(position).getCardCouponPrice().equals("0") ? "确认兑换吗？\n" : "兑换 " + listBeans.get(position).getCardCouponName() + " " + listBeans.get(position).getCardCouponAmount() + " 元抵用券将扣除" + listBeans.get(position).getCardCouponPrice() + "里程，且概不退还")
                    .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            // couponId is set right before the call because exchangeCoupon reads
                            // the field; couponCode still holds the last typed code and is sent as
                            // well.
                            couponId = listBeans.get(position).getCardCouponId();
                            exchangeCoupon(1);
                            dialog.dismiss();

                        }
                    })
                    .show();

        });
        getCouponList();

    }

    @Override
    public void onRightClick(View view) {
        // Shows the rules text left-aligned with the cancel button hidden; confirm only dismisses
        // the dialog.
        new CheckAdvanceDialog.Builder(this)
                .setTitle("优惠券规则说明")
                .setConfirm("我知道了")
                .setVisibility(R.id.tv_ui_cancel, View.GONE)
                .setContentGravity(Gravity.LEFT)
                .setContent("1、优惠券不可叠加，系统默认生效优惠力度最大的优惠券，下单也可以选择。\n\n" +
                        "2、购车订单成功退款后，优惠券将退还到使用者账户，使用有效期不变；" +
                        "若退还时已过有效期，优惠券将作废，且不补发。\n\n" +
                        "3、通过里程兑换的积分，概不退还。\n\n" +
                        "4、优惠券有效期的生效时间为起始日期当天的0时0分0秒，失效时间为截止日期当天的23时59分59秒，请在有效期前使用，过期后作废，且不补发。")
                .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();

                    }
                })
                .show();
    }

    /**
     * Holds the last coupon picked from the list; it is sent with every exchange, including
     * typed-code ones.
     */
    String couponId = "";
    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exchange_btn) {
            // The code is captured at tap time, and couponId keeps whatever the last list pick
            // set.
            couponCode = mCouponCodeEt.getText().toString();
            exchangeCoupon(0);

        }

    }

    private String couponCode = "";
    private ExchangeCouponListAdapter adapter;
    List<ExchangeCouponListBean.ListBean> listBeans = new ArrayList<>();
    private void getCouponList() {
        EasyHttp.post(this)
                .api(new ExchangeCouponListApi()
                        .setPage(page)
                        .setPagesize(pagesize)
                )
                .request(new HttpCallback<HttpData<ExchangeCouponListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ExchangeCouponListBean> data) {
                        // The list is cleared before the reply is checked, so an empty refresh
                        // leaves no rows and the empty view shows.
                        if (isRefresh) {
                            listBeans.clear();
                        }
                        if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                            if (isRefresh) {
                                listBeans.addAll(data.getData().getList());
                                mRefreshLayout.finishRefresh();
                                // The last page is detected by comparing against page before it is
                                // advanced; for example, pageTotal 3 and page 3 ends with no more
                                // data.
                                if (data.getData().getPagenation().getPageTotal() == page) {
                                    mRefreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
                                if (data.getData().getPagenation().getPageTotal() == page) {
                                    adapter.addData(data.getData().getList());
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    adapter.addData(data.getData().getList());
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                            // Advancing only when items arrived means an empty reply leaves page
                            // pointing at the same page.
                            page++;
                        } else {
                            if (isRefresh) {
                                mRefreshLayout.finishRefresh();
                            }
                            // An empty reply marks no more data on both the refresh and load-more
                            // paths, then sets the empty view.
                            mRefreshLayout.finishRefreshWithNoMoreData();
                            adapter.setEmptyView(EmptyView.emptyView(CouponExchangeActivity.this, R.drawable.empty_coupon_icon, "还没有可领取的卡券"));
                        }
                        // Needed because the refresh path changes listBeans without going through
                        // the adapter.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Stops whichever indicator isRefresh says is running; page is unchanged,
                        // so a retry requests the same page.
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    // type 0 redeems the entered code, type 1 the coupon picked from the list
    final void exchangeCoupon(int type) {
        // Sends the type with both couponId and couponCode as they stand; the reply's data is not
        // read, and only success triggers a reload.
        EasyHttp.post(this)
                .api(new ExchangeCouponApi()
                        .setType(type)
                        .setCardCouponId(couponId)
                        .setCardCouponMemberCode(couponCode)
                )
                .request(new HttpCallback<HttpData<ExchangeCouponListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ExchangeCouponListBean> data) {
                        toast("兑换成功");
                        // Switches to refresh mode at page 1 so the reload replaces the old rows
                        // instead of appending to them.
                        isRefresh = true;
                        page = 1;
                        getCouponList();

                    }
                });
    }

    /**
     * Starts as true so the first load from initData clears the list and finishes a refresh rather
     * than a load-more.
     */
    private boolean isRefresh = true;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets page before fetching so the refresh starts from the first page.
        page = 1;
        isRefresh = true;
        getCouponList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps page as it is, because the previous successful load already advanced it to the
        // next page.
        isRefresh = false;
        getCouponList();
    }
}
