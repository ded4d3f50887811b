/*
 * Shows a two-tab group-buy screen for one order. The Q&A tab lists a fixed set of question rows,
 * and the other tab lists detail rows fetched for the order number passed in as the "id" extra.
 * The Q&A adapter is installed in initData. The detail adapter is created lazily on the first
 * switch to its tab. getGroupInfo fills groupInfoList and groupInfoBean asynchronously, so the
 * detail header is attached by whichever happens second: the tab switch or the response.
 */
package hc.wancun.com.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.GroupBuyQA;
import hc.wancun.com.http.request.order.GroupInfoApi;
import hc.wancun.com.http.response.GroupInfoBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.ui.activity.BrowserActivity;
import hc.wancun.com.ui.activity.user.GroupImageActivity;
import hc.wancun.com.ui.adapter.GroupBuyQAAdapter;
import hc.wancun.com.ui.adapter.GroupInfoAdapter;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderGroupBuyActivity extends MyActivity {

    private AppCompatImageView mTopBg;
    private TitleBar mTop;
    private Space mSpace;
    private AppCompatTextView mActivityInfo;
    private View mActivityLine;
    private AppCompatTextView mMoneyInfo;
    private View mMoneyLine;
    private RelativeLayout mImgLayout;
    private AppCompatTextView mBuyCarText;
    private AppCompatTextView mBuyCarMoney;
    private RecyclerView mRecyclerView;

    /**
     * The "id" extra put here is read back by getGroupInfo and sent as the order number, so
     * callers must pass the order number.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OrderGroupBuyActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Built once in initData and kept for the whole life of the screen; switching back to the Q&A
     * tab reuses qaAdapter over this list.
     */
    private List<GroupBuyQA> qaList = new ArrayList<>();
    /**
     * Starts empty and is filled only in getGroupInfo's success callback; getHeadView and the item
     * click listener both read it.
     */
    private List<GroupInfoBean.DetailBean> groupInfoList = new ArrayList<>();
    private GroupBuyQAAdapter qaAdapter;
    private GroupInfoAdapter groupInfoAdapter;
    /**
     * Stays null until a response with at least one detail row arrives, because it is assigned
     * only inside that branch.
     */
    private GroupInfoBean  groupInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.group_buy_activity_layout;
    }

    @Override
    protected void initView() {
        mTopBg = (AppCompatImageView) findViewById(R.id.top_bg);
        mTop = (TitleBar) findViewById(R.id.top);
        mSpace = (Space) findViewById(R.id.space);
        mActivityInfo = (AppCompatTextView) findViewById(R.id.activity_info);
        mActivityLine = findViewById(R.id.activity_line);
        mMoneyInfo = (AppCompatTextView) findViewById(R.id.money_info);
        mMoneyLine = findViewById(R.id.money_line);
        mImgLayout = (RelativeLayout) findViewById(R.id.img_layout);
        mBuyCarText = (AppCompatTextView) findViewById(R.id.buy_car_text);
        mBuyCarMoney = (AppCompatTextView) findViewById(R.id.buy_car_money);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Both tab labels go through onClick below, which swaps colours, underline, banner and
        // adapter.
        setOnClickListener(mActivityInfo, mMoneyInfo);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // q&a
        qaList.add(new GroupBuyQA("什么是团购补贴？", "团购补贴是69豪车为客户提供的额外购车补贴，最高6000元。补贴基于客户在4S店询价优惠之外提供，根据车辆发票金额的1%来计算。"));
        qaList.add(new GroupBuyQA("怎么参加团购补贴活动？",
                "注册69豪车APP完成实名认证，APP内支付意向金锁定活动名额，4S店确认购买车型的最低车价，与69豪车签订代购合同，提车后享受最高6000元补贴！"));
        qaList.add(new GroupBuyQA("为什么是我自己去看车、确定车价和车源？",
                "因为车源是4S店的，客户优先确认才能保证车价的透明性，而且我们公司的团购补贴是基于4S店优惠后的车价额外提供的。确认车源之后，我们才会去与4S店沟通后续的参团补贴以及大客户渠道等相关信息。"));
        qaList.add(new GroupBuyQA("团购活动为什么没有团购价？",
                "因为我们的团购活动和淘宝京东那种有些区别，车子的价格比较复杂，所以为了保证活动中价格的透明性你和4S店先确认我们再补贴更加直接。"));
        qaList.add(new GroupBuyQA("你们和4S店是什么关系？为什么我们能开团？",
                "我们和4S店是直接合作或者通过厂家大客户渠道合作的，所以车辆都是4S店车源。客户确认车源后我们就会与4S店发起开团，单人就可以成团。"));
        qaList.add(new GroupBuyQA("既然你们不是4S店，为什么有这样的团购补贴，你们靠什么赚钱？",
                "补贴是我们将4S店给公司的返佣拿出来另外给客户的，我们与4S店沟通的大客户渠道会根据车型给公司一定比例的返佣。"));
        qaList.add(new GroupBuyQA("为什么要支付3000元意向金？不买是否可退？",
                "意向金是我们锁定活动参与名额所以收取的，不买是可以退的。"));

        qaList.add(new GroupBuyQA("如何领取团购补贴金额？", "提车拿到新车发票后凭证直接再我们69豪车的购车账户中领取。"));
        qaList.add(new GroupBuyQA("为什么要提前放款？我不是已经付了首付了吗？",
                "因为我们全款付清后才成团的，提前放款的话你可以提前享受免息购车额度的回报。"));
        qaList.add(new GroupBuyQA("为什么团购补贴活动要付全款？全款付给你们公司委托代购，如何保证我资金的安全性？",
                "4S店/厂家统一要求我们大客户渠道锁定车源都是付全款的，如果只收定金最后你不要这个车变成我们公司要负担损失了，所以客户要确认购买车型后支付全款。资金是安全的因为和你签署的合同都是有法律效应受到保障的。"));
        qaList.add(new GroupBuyQA("什么是成团周期？为什么要7个工作日？",
                "成团周期包括了我们内部财务审核周期和与车商大客户的洽谈周期，所以需要7个工作日。"));
        qaList.add(new GroupBuyQA("参加团购活动后，我决定换车的话如何操作呢？", "参加活动后是不可以更换车型的（特殊情况另外申请）。"));

        // The Q&A adapter is set first, with a header built for the non-detail case, so the Q&A
        // list is what shows when the screen opens.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        qaAdapter = new GroupBuyQAAdapter(R.layout.group_buy_aq, qaList);
        qaAdapter.setHeaderView(getHeadView(false));
        mRecyclerView.setAdapter(qaAdapter);

        mImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Q&A branch of onClick hides mBuyCarText and the detail branch shows it. So
                // tapping the banner opens the interest-free page only while the Q&A tab is
                // active, and does nothing on the detail tab.
                if (mBuyCarText.getVisibility() == View.INVISIBLE) {
                    BrowserActivity.start(OrderGroupBuyActivity.this, ReleaseServer.getInterestFree(), "", false, true);
                }
            }
        });

        // 获取参团信息
        getGroupInfo();
    }

    @Override
    public void onClick(View view) {
        if (view == mActivityInfo) {
            // The active tab gets the blue text and a visible underline; the other gets grey text
            // and a hidden underline, keeping space so the layout does not shift.
            mActivityInfo.setTextColor(Color.parseColor("#2953FF"));
            mMoneyInfo.setTextColor(Color.parseColor("#CCCCCC"));
            mActivityLine.setVisibility(View.VISIBLE);
            mMoneyLine.setVisibility(View.INVISIBLE);

            mImgLayout.setBackgroundResource(R.drawable.group_buy_img_01);
            mBuyCarText.setVisibility(View.INVISIBLE);
            mBuyCarMoney.setVisibility(View.INVISIBLE);

            // Re-setting the saved adapter brings back the Q&A rows and the header attached in
            // initData without rebuilding them.
            mRecyclerView.setAdapter(qaAdapter);
        } else if (view == mMoneyInfo) {
            mActivityInfo.setTextColor(Color.parseColor("#CCCCCC"));
            mMoneyInfo.setTextColor(Color.parseColor("#2953FF"));
            mActivityLine.setVisibility(View.INVISIBLE);
            mMoneyLine.setVisibility(View.VISIBLE);

            mImgLayout.setBackgroundResource(R.drawable.group_buy_img_02);
            mBuyCarText.setVisibility(View.VISIBLE);
            mBuyCarMoney.setVisibility(View.VISIBLE);

            if (groupInfoAdapter == null) {
                // Created only on the first switch, over the same groupInfoList instance that
                // getGroupInfo appends to.
                groupInfoAdapter = new GroupInfoAdapter(R.layout.group_buy_car_item, groupInfoList);

            }
            // The header is added only once detail rows have arrived. If the tab is opened before
            // the response, the header comes with the rows. A fresh header is built on each
            // switch, so show_image follows the current list.
            if (groupInfoList.size() > 0) {
                groupInfoAdapter.setHeaderView(getHeadView(true));
            }
            mRecyclerView.setAdapter(groupInfoAdapter);

            // Registered again on every switch to this tab. It opens a dialog with the tapped
            // row's flow text, an empty cancel label, and a confirm button that only dismisses it.
            groupInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks the row up in groupInfoList by the position the adapter reports, so it
                    // relies on that list matching the adapter's rows.
                    GroupInfoBean.DetailBean detailBean = groupInfoList.get(position);
                    new CheckAdvanceDialog.Builder(OrderGroupBuyActivity.this)
                            .setTitle("预留信息")
                            .setContent(detailBean.getFlow().getOrderFlowDetail())
                            .setCancel("")
                            .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            });
        }
    }

    /**
     * Posts the order number and, on success, always sets the total label. Rows, groupInfoBean and
     * the detail header are touched only when the response has a non-empty detail list. An empty
     * or null detail list leaves the tab with no rows and no header.
     */
    private void getGroupInfo() {
        EasyHttp.post(this)
                .api(new GroupInfoApi().setOrderNumber(getString("id")))
                .request(new HttpCallback<HttpData<GroupInfoBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<GroupInfoBean> data) {
                        // num2thousand00 formats the total before "元" is appended. The label is
                        // set even when there are no rows, but it is visible only on the detail
                        // tab.
                        mBuyCarMoney.setText(StringUtils.num2thousand00(data.getData().getTotal()) + "元");
                        if (data.getData().getDetail() != null && data.getData().getDetail().size() > 0) {
                            // addAll appends rather than replaces; this runs once per initData
                            // call, so the list holds exactly one response's rows.
                            groupInfoList.addAll(data.getData().getDetail());
                            groupInfoBean = data.getData();
                            // A null adapter means the detail tab has not been opened yet. In that
                            // case onClick attaches the header when the user switches, because by
                            // then the list is non-empty.
                            if (groupInfoAdapter != null) {
                                groupInfoAdapter.setHeaderView(getHeadView(true));
                                groupInfoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Inflates a new header on every call, so each adapter gets its own view and the show-image
     * state reflects groupInfoList at call time. Passing false gives the Q&A title with show_image
     * INVISIBLE, keeping its space. Passing true gives the detail title, with show_image VISIBLE
     * when rows exist and GONE when the list is empty.
     */
    private View getHeadView(boolean isCarDetail) {
        View view = View.inflate(this, R.layout.group_head_layout, null);
        AppCompatTextView titleView = view.findViewById(R.id.head_title);
        AppCompatTextView showImageView = view.findViewById(R.id.show_image);
        if (isCarDetail) {
            titleView.setText("车款详情");
            if (groupInfoList != null && groupInfoList.size() > 0) {
                showImageView.setVisibility(View.VISIBLE);
            } else {
                showImageView.setVisibility(View.GONE);
            }
            showImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // groupInfoBean is assigned in the same branch that fills groupInfoList. The
                    // button is visible only when that list is non-empty, so a visible button
                    // always has a non-null bean here.
                    GroupImageActivity.start(OrderGroupBuyActivity.this, groupInfoBean);
                }
            });
        } else {
            titleView.setText("团购补贴Q&A");
            showImageView.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
