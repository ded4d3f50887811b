/*
 * Shows one owner story. onCreate takes an id from the intent and attaches a
 * GetCaseDetailPresenter to load the case. The success callback stores the CaseDetail and fills
 * the title, car name, colour, image and an HTML body in the WebView. The car card, share icon and
 * bottom button all rely on that stored CaseDetail and do nothing until it has arrived. The car
 * card opens NowCarDetailActivity for the case's product, the share icon opens a share popup, and
 * the bottom button sends the case's brand and model data to SelectConfigActivity.
 */
package hc.wancun.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.home.GetCaseDetailPresenter;
import hc.wancun.com.mvp.iview.home.GetCaseDetailView;
import hc.wancun.com.mvp.model.CaseDetail;
import hc.wancun.com.mvp.model.NowCarDetail;
import hc.wancun.com.mvp.presenterimpl.home.GetCaseDetailPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.ShareUtil;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.view.ShareDialog;

public class CaseDetailActivity extends BaseActivity implements GetCaseDetailView {
    private GetCaseDetailPresenter getCaseDetailPresenter;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.car_title)
    TextView carTitle;
    @BindView(R.id.order_car_img)
    ImageView orderCarImg;
    @BindView(R.id.order_car_name_tv)
    TextView orderCarNameTv;
    @BindView(R.id.order_car_color_tv)
    TextView orderCarColorTv;
    @BindView(R.id.order_money_tv)
    TextView orderMoneyTv;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Case id from the intent extra "id"; it is null if the extra is absent and is handed to the
     * presenter unchanged.
     */
    private String id;
    /**
     * Null until getCaseDetailSuccess runs; each click handler below that needs it returns early
     * while it is null.
     */
    private CaseDetail caseDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_detail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        textViewTitle.setText("车主STORY");
        okBtn.setText("相似车型询价");
        imgRight.setImageResource(R.drawable.share_icon);
        // The presenter is both constructed with this activity and attached to it, so its results
        // come back through this class's GetCaseDetailView methods.
        getCaseDetailPresenter = new GetCaseDetailPresenterImpl(this);
        getCaseDetailPresenter.attachView(this);
        getCaseDetailPresenter.getCaseDetail(id, true);
    }

    @Override
    public void getCaseDetailSuccess(CaseDetail caseDetail) {
        // Stored before the views are filled, so the click handlers can use the same object later.
        this.caseDetail = caseDetail;
        carTitle.setText(caseDetail.getArticleTitle());
        orderCarNameTv.setText(caseDetail.getProductTitle());
        orderCarColorTv.setText("车辆颜色：" + caseDetail.getColor());
        // The price field is hidden here, leaving only name, colour and image visible in the car
        // row.
        orderMoneyTv.setVisibility(View.GONE);
        Glide.with(this).load(caseDetail.getImage()).into(orderCarImg);
        // With a null base URL the HTML loads against about:blank, so relative links or images in
        // the article content have no site to resolve against.
        webView.loadDataWithBaseURL(null, caseDetail.getArticleContent(), "text/html", "utf-8", null);
    }

    /**
     * Does nothing on failure. caseDetail keeps its previous value, so if no load has succeeded
     * the click handlers keep returning early.
     */
    @Override
    public void onError() {

    }

    /**
     * One handler for four ids, split by view id. car_detail has no field in this class but is
     * still bound for clicks.
     */
    @OnClick({R.id.img_back_ll, R.id.img_right_l, R.id.ok_btn, R.id.car_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_detail:
                // Opening the product needs its id, which exists only after a successful load.
                if (caseDetail == null) {
                    return;
                }
                startActivity(new Intent(CaseDetailActivity.this, NowCarDetailActivity
                        .class).putExtra("id", caseDetail.getProductId()));
                break;
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.img_right_l:
                if (caseDetail == null) {
                    return;
                }
                // XPopup shows a ShareDialog whose four callbacks read caseDetail when tapped. By
                // then it is non-null because of the check above.
                new XPopup.Builder(this)
                        .asCustom(new ShareDialog(this).OnTextClickListener(new ShareDialog.OnTextClickListener() {
                            @Override
                            public void onClickShareWx() {
                                // The three share callbacks pass identical title, text, logo and
                                // link built from the article id, and differ only in the integer
                                // 0, 1 or 2 given to ShareUtil.
                                ShareUtil.share(CaseDetailActivity.this, 0, "这是一个" + caseDetail.getArticleTitle(), "下载示例车行APP，了解更多车主STORY", "https://wechat.carshop.example/img/logo-black.png", "https://wechat.carshop.example/events/20190828/caseArticle/case_article.html?caseId=" + caseDetail.getArticleId());
                            }

                            @Override
                            public void onClickShareWxf() {
                                ShareUtil.share(CaseDetailActivity.this, 1, "这是一个" + caseDetail.getArticleTitle(), "下载示例车行APP，了解更多车主STORY", "https://wechat.carshop.example/img/logo-black.png", "https://wechat.carshop.example/events/20190828/caseArticle/case_article.html?caseId=" + caseDetail.getArticleId());
                            }

                            @Override
                            public void onClickShareWb() {
                                ShareUtil.share(CaseDetailActivity.this, 2, "这是一个" + caseDetail.getArticleTitle(), "下载示例车行APP，了解更多车主STORY", "https://wechat.carshop.example/img/logo-black.png", "https://wechat.carshop.example/events/20190828/caseArticle/case_article.html?caseId=" + caseDetail.getArticleId());
                            }

                            @Override
                            public void onClickShareCopy() {
                                // The copy option puts a different link on the clipboard, keyed by
                                // the case's product id rather than its article id.
                                StringUtils.copyInfo(CaseDetailActivity.this, "https://wechat.carshop.example/events/appdownload/index.php?caseId=" + caseDetail.getProductId(), "复制成功");
                            }
                        })).show();
                break;
            case R.id.ok_btn:
                if (caseDetail == null) {
                    return;
                }
                // Copies the five brand and model fields from the case's extra into a
                // NowCarDetail.ExtraBean, which can then travel in the Bundle as a Serializable
                // under the key "car".
                NowCarDetail.ExtraBean extraBean = new NowCarDetail.ExtraBean();
                extraBean.setBrand(caseDetail.getExtra().getBrand());
                extraBean.setIcon(caseDetail.getExtra().getIcon());
                extraBean.setModel(caseDetail.getExtra().getModel());
                extraBean.setModelId(caseDetail.getExtra().getModelId());
                extraBean.setSeries(caseDetail.getExtra().getSeries());
                Bundle bundle = new Bundle();
                bundle.putSerializable("car", extraBean);
                startActivity(new Intent(this, SelectConfigActivity.class).putExtras(bundle));
                break;
        }
    }
}
