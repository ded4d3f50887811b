/*
 * Shows the price breakdown for one order. The order is read by "orderId" from the intent and
 * fetched once through GetPayDetailPresenter. getPayDetailSuccess fills the fee rows: the
 * manufacturer price, cash adjustment, fee69 and total are shown in units of ten thousand (万),
 * while tax, insurance, license and other fees are shown as yuan amounts. onError does nothing, so
 * the rows keep whatever the layout shows.
 */
package hc.wancun.com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.order.GetPayDetailPresenter;
import hc.wancun.com.mvp.iview.order.PayDetailView;
import hc.wancun.com.mvp.model.PayDetail;
import hc.wancun.com.mvp.presenterimpl.order.GetPayDetailPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.StringUtils;

public class PayDetailActivity extends BaseActivity implements PayDetailView {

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
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.fee_manufacturer)
    TextView feeManufacturer;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.fee_cash)
    TextView feeCash;


    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.fee_69)
    TextView fee69;

    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.fee_tax)
    TextView feeTax;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.fee_insurance)
    TextView feeInsurance;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.fee_license)
    TextView feeLicense;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.fee_other)
    TextView feeOther;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.fee_all)
    TextView feeAll;
    @BindView(R.id.time)
    TextView time;

    private GetPayDetailPresenter getPayDetailPresenter;
    private String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_detail);
        ButterKnife.bind(this);

        orderId = getIntent().getStringExtra("orderId");

        textViewTitle.setText("报价详情");

        getPayDetailPresenter = new GetPayDetailPresenterImpl(this);
        getPayDetailPresenter.attachView(this);
        getPayDetailPresenter.getPayDetail(orderId, true);
    }

    @Override
    public void getPayDetailSuccess(PayDetail payDetail) {
        // Divided by "10000" with scale 2 to express the price in 万. For example, 158800 becomes
        // 15.88.
        feeManufacturer.setText("¥" + StringUtils.formatPrice(ArithmeticUtil.strDiv(payDetail.getFeeManufacturer(), "10000", 2)) + "万");//除以一万

        // The sign picks the label: zero or positive is shown as a discount, negative as a markup.
        // The amount is then shown unsigned, so -5000 appears as a markup of 0.50万.
        tv2.setText(payDetail.getFeeCash() >= 0 ? "优惠金额" : "加价金额");//正负
        feeCash.setText("¥" + StringUtils.formatPrice(ArithmeticUtil.strDiv(String.valueOf(Math.abs(payDetail.getFeeCash())), "10000", 2)) + "万");//取绝对值
        fee69.setText("¥" + StringUtils.formatPrice(ArithmeticUtil.strDiv(payDetail.getFee69(), "10000", 2)) + "万");

        // These four fees are shown in yuan without scaling.
        feeTax.setText("¥" + StringUtils.formatPrice(payDetail.getFeeTax()) + "元");
        feeInsurance.setText("¥" + StringUtils.formatPrice(payDetail.getFeeInsurance()) + "元");
        feeLicense.setText("¥" + StringUtils.formatPrice(payDetail.getFeeLicense()) + "元");
        feeOther.setText("¥" + StringUtils.formatPrice(payDetail.getFeeOther()) + "元");

        // The total adds fee69, tax, insurance, license and other fees, but not the manufacturer
        // price or the cash adjustment. For example, 200000 + 17700 + 5000 + 500 + 0 = 223200,
        // which is shown as 22.32万.
        Long feeTotal = Long.valueOf(payDetail.getFee69())
                + Long.valueOf(payDetail.getFeeTax())
                + Long.valueOf(payDetail.getFeeInsurance())
                + Long.valueOf(payDetail.getFeeLicense())
                + Long.valueOf(payDetail.getFeeOther());
        feeAll.setText("¥" + StringUtils.formatPrice(ArithmeticUtil.strDiv(String.valueOf(feeTotal), "10000", 2)) + "万");

        // The date limit is shown as received, after the validity-deadline label.
        time.setText("有效期截止：" + payDetail.getDateLimit());
    }

    @Override
    public void onError() {

    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        finish();
    }
}
