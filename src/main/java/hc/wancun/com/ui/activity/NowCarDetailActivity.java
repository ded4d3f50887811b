/*
 * Shows one car listing fetched by the "id" intent extra: an image banner, the title, sale and
 * guide prices with their difference, a short configuration preview, an optional buyer review,
 * help questions and an HTML description. onCreate binds the views, sets up the adapters and the
 * banner, then creates the presenter. The first fetch runs from the loading animation's start
 * callback, and later fetches run from pull-to-refresh, both with the same id. getCarDetailSuccess
 * stores the response in nowCarDetail and refills the lists that the adapters and the banner read
 * from, while onError only ends the loading states. Most click handlers read nowCarDetail and do
 * nothing until a first success.
 */
package hc.wancun.com.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.R;
import hc.wancun.com.adapter.CarConfigAdapter;
import hc.wancun.com.adapter.HelpAdapter;
import hc.wancun.com.adapter.OrderImgConfigAdapter;
import hc.wancun.com.mvp.ipresenter.nowcar.GetCarDetailPresenter;
import hc.wancun.com.mvp.iview.nowcar.GetCarDetailView;
import hc.wancun.com.mvp.model.NowCarDetail;
import hc.wancun.com.mvp.presenterimpl.nowcar.GetCarDetailPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.LoadingUtils;
import hc.wancun.com.utils.PixelUtils;
import hc.wancun.com.utils.ServiceUtil;
import hc.wancun.com.utils.ShareUtil;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.widget.FrameAnimation;
import hc.wancun.com.view.MyNestedScrollView;
import hc.wancun.com.view.MyRatingBar;
import hc.wancun.com.view.RefreshHeaderView.MyRefreshHeader;
import hc.wancun.com.view.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 现车详情页面
 */
public class NowCarDetailActivity extends BaseActivity implements GetCarDetailView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.rating_bar)
    MyRatingBar ratingBar;
    @BindView(R.id.we_money_tv)
    TextView weMoneyTv;
    @BindView(R.id.old_money_tv)
    TextView oldMoneyTv;
    @BindView(R.id.cheap_money_tv)
    TextView cheapMoneyTv;
    @BindView(R.id.money_group)
    Group moneyGroup;
    @BindView(R.id.config_title)
    TextView configTitle;
    @BindView(R.id.all_config_btn)
    TextView allConfigBtn;
    @BindView(R.id.recycler_view_config)
    RecyclerView recyclerViewConfig;
    @BindView(R.id.car_desc)
    WebView carDesc;
    @BindView(R.id.help_center)
    TextView helpCenter;
    @BindView(R.id.recycler_view_help)
    RecyclerView recyclerViewHelp;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.avatar_icon)
    ImageView avatarIcon;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cheap_money_tip)
    TextView cheapMoneyTip;
    @BindView(R.id.service_btn)
    TextView serviceBtn;
    @BindView(R.id.find_car_btn)
    TextView findCarBtn;
    @BindView(R.id.buy_car_btn)
    TextView buyCarBtn;
    @BindView(R.id.evaluation_group)
    Group evaluationGroup;
    @BindView(R.id.config_group)
    Group configGroup;
    @BindView(R.id.scroll_view)
    MyNestedScrollView scrollView;
    @BindView(R.id.recycler_view_img)
    RecyclerView recyclerViewImg;
    /**
     * Created once in initView over configList, so that list must be changed in place for
     * notifyDataSetChanged to show new rows.
     */
    private CarConfigAdapter carConfigAdapter;
    /**
     * Rebuilt on each successful response that shows a review, over that response's image list.
     */
    private OrderImgConfigAdapter imgAdapter;
    private HelpAdapter helpAdapter;
    /**
     * Read by the banner's image loader when a page is bound, and replaced on each success by the
     * response's own image list.
     */
    private List<String> imgUrl = new ArrayList<>();
    /**
     * Holds at most five entries copied from the first parameter group; the full set is reached
     * through the all-configuration screen.
     */
    private List<NowCarDetail.ProductBean.ParameterBean.SubBean> configList = new ArrayList<>();
    /**
     * Backing list of helpAdapter; it is refilled in place on each success.
     */
    private List<NowCarDetail.QuestionBean> helpList = new ArrayList<>();
    /**
     * Null until the first successful load; the share, service, find-car and buy branches return
     * early while it is null.
     */
    private NowCarDetail nowCarDetail;
    /**
     * Listing id read from the launching intent's "id" extra and sent with every detail request.
     */
    private String id;
    /**
     * Both the animation callback and the refresh listener call this, so it must exist before
     * either can fire.
     */
    private GetCarDetailPresenter getCarDetailPresenter;
    /**
     * Its header and refresh listener are set in initView.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_img)
    ImageView loadingImg;
    /**
     * Loading overlay container, handed together with frameAnimation to LoadingUtils.release after
     * success or error.
     */
    @BindView(R.id.loading_car)
    LinearLayout loadingCar;
    /**
     * Its start callback issues the first detail request.
     */
    private FrameAnimation frameAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_car_detail);
        // Binding must come before initView and initAdBanner, which use the bound views.
        ButterKnife.bind(this);
        scrollView.canRefresh = false;
        id = getIntent().getStringExtra("id");
        initView();
        initAdBanner();
        // The refresh listener set in initView reads this field only when a refresh happens, by
        // which time it has been assigned here.
        getCarDetailPresenter = new GetCarDetailPresenterImpl(this);
        getCarDetailPresenter.attachView(this);
        // Must follow presenter creation, because the animation's start callback calls
        // getCarDetailPresenter.
        initLoading();
        // Records an Umeng analytics event named carDetail each time this screen is created.
        MobclickAgent.onEvent(NowCarDetailActivity.this, "carDetail");
    }

    private void initLoading() {
        frameAnimation = new FrameAnimation(loadingImg, LoadingUtils.getRes(this), 40, true);
        frameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
            @Override
            public void onAnimationStart() {
                // The initial request is tied to the animation starting rather than made directly
                // in onCreate.
                getCarDetailPresenter.getCarDetail(id, false);
            }

            @Override
            public void onAnimationEnd() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });
    }


    private void initView() {
        textViewTitle.setText("车辆详情");
        imgRight.setImageResource(R.drawable.share_icon);
        //配置
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerViewConfig.setLayoutManager(manager);
        // Disabling nested scrolling lets the surrounding scroll view handle flings while this
        // list sits inside it.
        recyclerViewConfig.setNestedScrollingEnabled(false);
        // The adapter keeps configList itself, which getCarDetailSuccess clears and refills.
        carConfigAdapter = new CarConfigAdapter(R.layout.car_config_list_item, configList, false);
        recyclerViewConfig.setAdapter(carConfigAdapter);
        //帮助
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        recyclerViewHelp.setNestedScrollingEnabled(false);
        recyclerViewHelp.setLayoutManager(manager1);
        helpAdapter = new HelpAdapter(R.layout.help_list_item, helpList);
        recyclerViewHelp.setAdapter(helpAdapter);
        helpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes helpList, the same list the adapter shows, and that question's
                // url opens in WebActivity under the help-center title.
                startActivity(new Intent(NowCarDetailActivity.this, WebActivity.class)
                        .putExtra("title", "帮助中心")
                        .putExtra("content", helpList.get(position).getUrl()));
            }
        });
        refreshLayout.setRefreshHeader(new MyRefreshHeader(this));
        // Pull-to-refresh repeats the same request; both success and error call finishRefresh to
        // end the header animation.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getCarDetailPresenter.getCarDetail(id, false);
        });

    }

    /**
     * A single handler for all the bound buttons, dispatched by view id.
     */
    @OnClick({R.id.all_config_btn, R.id.buy_car_btn, R.id.find_car_btn,
            R.id.help_center, R.id.img_back_ll, R.id.service_btn, R.id.img_right_l})
    public void onViewClicked(View view) {
        // Shared by the configuration and find-car branches; the buy branch builds its own
        // bundle1.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.img_right_l:
                if (nowCarDetail == null) {
                    return;
                }
                //(已优惠1000万) 已加价100万
                String tip = Double.valueOf(nowCarDetail.getProduct().getOfficial_price()) > Double.valueOf(nowCarDetail.getProduct().getPrice()) ?
                        nowCarDetail.getProduct().getTitle() + "，售价"+ StringUtils.formatPrice(ArithmeticUtil.strDiv(nowCarDetail.getProduct().getPrice(), "10000", 2)) + "万，" +
                                "(已优惠" + StringUtils.formatPrice(ArithmeticUtil.strDiv(ArithmeticUtil.strSub(nowCarDetail.getProduct().getOfficial_price(),
                                nowCarDetail.getProduct().getPrice(), 2), "10000", 2))  + "万)" :
                        nowCarDetail.getProduct().getTitle() + "，售价"+ StringUtils.formatPrice(ArithmeticUtil.strDiv(nowCarDetail.getProduct().getPrice(), "10000", 2)) + "万，" +
                                "(已加价" + StringUtils.formatPrice(ArithmeticUtil.strDiv(ArithmeticUtil.strSub(nowCarDetail.getProduct().getPrice(),
                                 nowCarDetail.getProduct().getOfficial_price(), 2), "10000", 2)) + "万)";
                String title = tip;
                // Shows the share dialog through XPopup, and every option builds the same
                // share-page link by appending the product's productId.
                new XPopup.Builder(NowCarDetailActivity.this)
                        .asCustom(new ShareDialog(NowCarDetailActivity.this).OnTextClickListener(new ShareDialog.OnTextClickListener() {
                            @Override
                            public void onClickShareWx() {
                                // The three share callbacks differ only in the integer type passed
                                // to ShareUtil.share (0, 1 or 2). Each sends the tip as the title,
                                // a fixed description, an empty third string and the link.
                                ShareUtil.share(NowCarDetailActivity.this, 0, title,
                                        "下载示例汽车APP，了解更多优选新车",
                                        "", "https://share.carapp.example/events/20190828/carDetail/car_detail.html?productId=" + nowCarDetail.getProduct().getProductId());
                            }

                            @Override
                            public void onClickShareWxf() {
                                ShareUtil.share(NowCarDetailActivity.this, 1, title,
                                        "下载示例汽车APP，了解更多优选新车",
                                        "", "https://share.carapp.example/events/20190828/carDetail/car_detail.html?productId=" + nowCarDetail.getProduct().getProductId());
                            }

                            @Override
                            public void onClickShareWb() {
                                ShareUtil.share(NowCarDetailActivity.this, 2, title,
                                        "下载示例汽车APP，了解更多优选新车",
                                        "", "https://share.carapp.example/events/20190828/carDetail/car_detail.html?productId=" + nowCarDetail.getProduct().getProductId());
                            }

                            @Override
                            public void onClickShareCopy() {
                                // Instead of sharing, this passes the link to StringUtils.copyInfo
                                // together with a confirmation message.
                                StringUtils.copyInfo(NowCarDetailActivity.this, "https://share.carapp.example/events/20190828/carDetail/car_detail.html?productId=" + nowCarDetail.getProduct().getProductId(), "复制成功");
                            }
                        })).show();
                break;

            case R.id.all_config_btn:
                bundle = new Bundle();
                // Sends the whole detail object, so the configuration screen gets every parameter
                // group and not just the five rows previewed here.
                bundle.putSerializable("list", nowCarDetail);
                startActivity(new Intent(this, CarConfigActivity.class).putExtras(bundle));
                break;
            case R.id.help_center:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "帮助中心")
                        .putExtra("content", "https://help.carapp.example/help"));
                break;
            case R.id.service_btn:
                if (nowCarDetail == null) {
                    return;
                }
                // Guests are sent to the login screen; the customer-service session starts only
                // for logged-in users.
                if (!HyPerCarApplication.isIsLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Map map = new HashMap();
                    map.put("title", nowCarDetail.getProduct().getTitle());
                    // desc is brand and model joined with no separator.
                    map.put("desc", nowCarDetail.getExtra().getBrand() + nowCarDetail.getExtra().getModel());
                    map.put("url", "https://share.carapp.example/events/20190828/carDetail/car_detail.html?productId=" + nowCarDetail.getProduct().getProductId());
                    // Falls back to an empty string when the product has no images, so get(0) is
                    // never called on an empty list.
                    map.put("picture", nowCarDetail.getProduct().getImageList().size() > 0 ? nowCarDetail.getProduct().getImageList().get(0) : "");
                    // Unlike the other price texts, this note skips StringUtils.formatPrice: it is
                    // ¥, then the raw strDiv result of the price over 10000, then 万.
                    map.put("note", "¥" + ArithmeticUtil.strDiv(nowCarDetail.getProduct().getPrice(), "10000", 2) + "万");
                    ServiceUtil.initService(NowCarDetailActivity.this, "", "优选车辆详情", map);
                }
                break;
            case R.id.find_car_btn:
                if (nowCarDetail == null) {
                    return;
                }
                bundle = new Bundle();
                // Only the extra section, which carries brand and model, goes to the configuration
                // selection screen.
                bundle.putSerializable("car", nowCarDetail.getExtra());
                startActivity(new Intent(this, SelectConfigActivity.class).putExtras(bundle));
                break;
            case R.id.buy_car_btn:
                if (nowCarDetail == null) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                // modelId is sent as an empty string; the listing is identified by productId
                // below.
                bundle1.putString("modelId", "");
                bundle1.putString("carName", nowCarDetail.getProduct().getTitle());
                bundle1.putString("carImg", nowCarDetail.getProduct().getImageList().size() > 0 ? nowCarDetail.getProduct().getImageList().get(0) : "");
                bundle1.putString("carColor", nowCarDetail.getProduct().getColor());
                // The formatted sale price divided by 10000, without the 万 suffix.
                bundle1.putString("carMoney", StringUtils.formatPrice(ArithmeticUtil.strDiv(nowCarDetail.getProduct().getPrice(), "10000", 2)));
                bundle1.putString("productId", nowCarDetail.getProduct().getProductId());
                startActivity(new Intent(this, BuyNowCarActivity.class).putExtras(bundle1));
                break;
        }
    }

    private void initAdBanner() {
        // The loader ignores model and indexes the field imgUrl directly, so imgUrl must already
        // point at the list passed to banner.setData. DiskCacheStrategy.ALL caches both original
        // and transformed images on disk.
        banner.loadImage((XBanner.XBannerAdapter) (banner, model, view, position) -> {
            Glide.with(NowCarDetailActivity.this).asBitmap().load(imgUrl.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) view);
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Scene-transition options need API level 21; older devices get the same intent
                // without them.
                if (Build.VERSION.SDK_INT >= 21) {
                    // The viewer gets the whole list and a one-based index, so tapping the first
                    // page sends 1.
                    startActivity(new Intent(NowCarDetailActivity.this, PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgUrl)
                            .putExtra("position", position + 1), ActivityOptions.makeSceneTransitionAnimation(NowCarDetailActivity.this).toBundle());
                } else {
                    startActivity(new Intent(NowCarDetailActivity.this, PhotoPageActivity.class)
                            .putStringArrayListExtra("list", (ArrayList<String>) imgUrl)
                            .putExtra("position", position + 1));
                }
            }
        });
    }

    @Override
    public void getCarDetailSuccess(NowCarDetail carDetail) {
        // Dismisses the loading animation and ends any pull-to-refresh before the views are
        // filled.
        LoadingUtils.release(loadingCar, frameAnimation);
        refreshLayout.finishRefresh();
        nowCarDetail = carDetail;
        // Status 20 changes the layout. The review block appears only when the review total is
        // nonzero, and the service button, buy button and price group are hidden. Any other status
        // hides the review and shows those three.
        evaluationGroup.setVisibility(carDetail.getProduct().getStatus() == 20 && carDetail.getEvaluation().getTotal() != 0 ? View.VISIBLE : View.GONE);
        serviceBtn.setVisibility(carDetail.getProduct().getStatus() == 20 ? View.GONE : View.VISIBLE);
        buyCarBtn.setVisibility(carDetail.getProduct().getStatus() == 20 ? View.GONE : View.VISIBLE);
        moneyGroup.setVisibility(carDetail.getProduct().getStatus() == 20 ? View.GONE : View.VISIBLE);
        // The configuration block appears only when at least one parameter group exists.
        configGroup.setVisibility(carDetail.getProduct().getParameter().size() > 0 ? View.VISIBLE : View.GONE);
        if (carDetail.getProduct().getStatus() == 20) {
            // With the buy and service buttons hidden, the find-car button gets margins 15, 0, 15,
            // 12 through PixelUtils.
            PixelUtils.setMargins(NowCarDetailActivity.this, findCarBtn, 15, 0, 15, 12);
        }
        // Same condition as the review group's visibility, so the review views are filled only
        // when the group is shown.
        if (carDetail.getProduct().getStatus() == 20 && carDetail.getEvaluation().getTotal() != 0) {
            // The text is hidden when the review has no content, and the image grid is hidden when
            // it has no images.
            contentTv.setVisibility(StringUtils.isEmpty(carDetail.getEvaluation().getContent()) ? View.GONE : View.VISIBLE);
            recyclerViewImg.setVisibility(carDetail.getEvaluation().getImages().size() > 0 ? View.VISIBLE : View.GONE);
            userPhone.setText(carDetail.getEvaluation().getCustomer());
            dateTv.setText(carDetail.getEvaluation().getCreated());
            contentTv.setText(carDetail.getEvaluation().getContent());
            // The review total sets the star step of the rating bar, and isCilick is called with
            // false.
            ratingBar.setStarStep(carDetail.getEvaluation().getTotal());
            ratingBar.isCilick(false);
            // A new three-column grid and adapter are created for each qualifying response,
            // replacing any from an earlier refresh.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            recyclerViewImg.setLayoutManager(manager);
            imgAdapter = new OrderImgConfigAdapter(R.layout.order_img_config_item, carDetail.getEvaluation().getImages(), this);
            recyclerViewImg.setAdapter(imgAdapter);
            imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        // Opens the same photo viewer as the banner, with the review's own image
                        // list and a one-based index.
                        startActivity(new Intent(NowCarDetailActivity.this, PhotoPageActivity.class)
                                .putStringArrayListExtra("list", carDetail.getEvaluation().getImages())
                                .putExtra("position", position + 1), ActivityOptions.makeSceneTransitionAnimation(NowCarDetailActivity.this).toBundle());
                    } else {
                        startActivity(new Intent(NowCarDetailActivity.this, PhotoPageActivity.class)
                                .putStringArrayListExtra("list", carDetail.getEvaluation().getImages())
                                .putExtra("position", position + 1));
                    }
                }
            });
        }
        // configList and helpList are cleared because their adapters hold them. imgUrl, the list
        // last given to the banner, is emptied before the field is pointed at the new response's
        // list.
        imgUrl.clear();
        configList.clear();
        helpList.clear();
        // Assigned rather than copied, so imgUrl becomes the response's own list object.
        imgUrl = carDetail.getProduct().getImageList();
        //配置
        if (carDetail.getProduct().getParameter().size() > 0) {
            configTitle.setText(carDetail.getProduct().getParameter().get(0).getName());
            // Only the first parameter group feeds the preview. With 8 sub-entries, subList(0, 5)
            // copies the first five; with 3, all three are copied.
            if (carDetail.getProduct().getParameter().get(0).getSub().size() > 5) {
                configList.addAll(carDetail.getProduct().getParameter().get(0).getSub().subList(0, 5));
            } else {
                configList.addAll(carDetail.getProduct().getParameter().get(0).getSub());
            }
        }
        // Runs even when no group exists, so rows from an earlier response disappear.
        carConfigAdapter.notifyDataSetChanged();
        //常见疑问
        helpList.addAll(carDetail.getQuestion());
        helpAdapter.notifyDataSetChanged();
        //顶部图片轮播
        banner.setData(imgUrl, null);
        carName.setText(carDetail.getProduct().getTitle());
        //售价
        weMoneyTv.setText(StringUtils.formatPrice(ArithmeticUtil.strDiv(carDetail.getProduct().getPrice(), "10000", 2)) + "万");
        //指导价
        oldMoneyTv.setText(StringUtils.formatPrice(ArithmeticUtil.strDiv(carDetail.getProduct().getOfficial_price(), "10000", 2)) + "万");

        // A markup is shown only when the price is above the guide price, so equal prices show a
        // discount of 0. For example, a price of 310000 against 300000 gives 已加价 with (310000 −
        // 300000) / 10000 = 1.
        if (Double.valueOf(carDetail.getProduct().getPrice()) > Double.valueOf(carDetail.getProduct().getOfficial_price())) {
            //加价
            cheapMoneyTip.setText("已加价");
            cheapMoneyTv.setText(StringUtils.formatPrice(ArithmeticUtil.strDiv(ArithmeticUtil.strSub(carDetail.getProduct().getPrice(),carDetail.getProduct().getOfficial_price(), 2), "10000", 2)) + "万");

        } else {
            //优惠
            cheapMoneyTip.setText("已优惠");
            cheapMoneyTv.setText(StringUtils.formatPrice(ArithmeticUtil.strDiv(ArithmeticUtil.strSub(carDetail.getProduct().getOfficial_price(), carDetail.getProduct().getPrice(), 2), "10000", 2)) + "万");
        }
        //中划线
        oldMoneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //抗锯齿
        oldMoneyTv.getPaint().setAntiAlias(true);
        //车辆描述
        String data = StringUtils.getHtmlData(carDetail.getProduct().getDetail());
        // With a null base URL, relative links in the HTML from StringUtils.getHtmlData do not
        // resolve against any site. Concatenating with "" turns a null result into the text
        // "null".
        carDesc.loadDataWithBaseURL(null, data + "", "text/html", "utf-8", null);

    }

    @Override
    public void onError() {
        // Only the loading and refresh states end. nowCarDetail and the displayed data keep their
        // previous values, so after a failed first load the guarded buttons still do nothing.
        LoadingUtils.release(loadingCar, frameAnimation);
        refreshLayout.finishRefresh();
    }
}
