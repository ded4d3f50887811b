/*
 * Lets the user pick an installment plan for one car model, adjust how much is financed, and
 * submit a financing order. initData reads the model from the launching intent, builds two
 * horizontal lists (plans and loan terms), and calls getStagingPlan. The loaded plan list fills
 * the screen with the first plan. Picking a plan, the custom plan, a term, or dragging the seek
 * bar all write to shared fields: rate, loanPeriod, amountMin and progress. The displayed down
 * payment, financed amount and monthly payment are recomputed from those fields, and createOrder
 * later sends the same fields.
 */
package hc.wancun.com.ui.activity.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.SettingEditTextBar;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.order.CreateOrderLogoutApi;
import hc.wancun.com.http.request.real.StagingPlanApi;
import hc.wancun.com.http.response.CarSeriesBean;
import hc.wancun.com.http.response.CreateOrderBean;
import hc.wancun.com.http.response.StagingNumberBean;
import hc.wancun.com.http.response.StagingPlanBean;
import hc.wancun.com.other.Constants;
import hc.wancun.com.ui.activity.CityActivity;
import hc.wancun.com.ui.adapter.StagingNumberAdapter;
import hc.wancun.com.ui.adapter.StagingPlanAdapter;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 低息分期购车
 */
public final class StagingBuyCarActivity extends MyActivity {

    private LinearLayout mTopLayout;
    private AppCompatImageView mCarImg;
    private AppCompatTextView mCarBrand,mCarName,mCarOfficialPrice;
    private SettingBar mCarNameBar,mNumberPeriodsBar,mDownPaymentBar,mRateBar;
    private AppCompatTextView mDownPaymentTv,mStagingPriceTv,mMonthlyPaymentTv;
    private SettingEditTextBar mUserNameBar,mUserPhoneBar;
    private SettingBar mCityBar;
    private LinearLayout mPrivacyLayout;
    private AppCompatImageView mPrivacyImg;
    private AppCompatTextView mPrivacyTv;
    private AppCompatButton mOkBtn;
    private SeekBar seekBar;
    private RecyclerView planRecyclerView, numberRecyclerView;
    private StagingPlanAdapter planAdapter;
    private StagingNumberAdapter numberAdapter;
    /**
     * Kept as text and clamped to "0" when the financed amount exceeds the price; createOrder
     * sends it as the loan first amount, and it is only set once the seek bar listener has run.
     */
    private String mDownPayment; // 首付金额
    private AppCompatTextView mPercentageTv;
    private AppCompatTextView mStagingPrice;
    /**
     * Stays null until a non-empty plan list arrives, which is why the custom-plan click returns
     * early on null.
     */
    private StagingPlanBean planBean;

    //查询车型参数
    private CarSeriesBean.ModelsBean modelsBean;
    /**
     * Filled with addAll from planBean.getData(), so it holds the same element objects in the same
     * order; a position here indexes the same plan there.
     */
    private List<StagingPlanBean.DataBean> planList = new ArrayList<>();
    /**
     * Rebuilt by setStagingDetail; every caller clears it first, otherwise the terms of two plans
     * would pile up.
     */
    private List<StagingNumberBean> periodsList = new ArrayList<>();
    private AppCompatTextView maxScaleTv,minScaleTv;
    private AppCompatTextView yearRateTv,serviceRateTv,timeYearRateTv,timeServiceRateTv;
    private AppCompatTextView customizePlanTv;
    private int mMinPrice;
    private SettingBar stagingScaleBar,serviceBar,otherBar;
    private String mStoreName;
    private int mModelId;

    /**
     * The model price from the intent, in the same unit as getCategoriesPrice; every percentage on
     * this screen is taken of this value.
     */
    private double stagingPrice,carOfficialPrice;
    /**
     * amountMin is the seek bar's zero point: bar progress plus amountMin gives the financed
     * amount held in progress.
     */
    private double amountMin, monthlyPayment;
    /**
     * Index of the selected preset plan, or -1 while the custom plan is selected.
     */
    private int planIndex = 0;
    private int deadline,deadlineMin,deadlineMax;
    private double rate;
    private int amount;
    private int amountMax;

    /**
     * Copies every extra of the given intent into an explicit intent for this screen; initData
     * expects "title", "code" (the serializable model), "brand_name" and "picture" among them.
     */
    public static void start(Context context, Intent intent) {
        Intent intent1 = new Intent(context, StagingBuyCarActivity.class);
        intent1.putExtras(intent);
        context.startActivity(intent1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staging_buy_car_activity;
    }

    @Override
    protected void initView() {
        mTopLayout = findViewById(R.id.create_order_top_layout);
        mCarImg = findViewById(R.id.car_img);
        mCarBrand = findViewById(R.id.car_brand);
        mCarName = findViewById(R.id.car_name);
        mCarOfficialPrice = findViewById(R.id.car_official_price);
        mCarNameBar = findViewById(R.id.car_name_bar);

        mNumberPeriodsBar = findViewById(R.id.number_periods_bar);

        mDownPaymentBar = findViewById(R.id.down_payment_bar);
        mRateBar = findViewById(R.id.year_rate_bar);
        mDownPaymentTv = findViewById(R.id.down_payment_tv);
        mStagingPriceTv = findViewById(R.id.staging_price_tv);
        mMonthlyPaymentTv = findViewById(R.id.monthly_payment_tv);

        mUserNameBar = findViewById(R.id.user_name_bar);
        mUserPhoneBar = findViewById(R.id.user_phone_bar);
        mCityBar = findViewById(R.id.user_city_bar);

        mOkBtn = findViewById(R.id.ok_btn);
        // The custom-plan label, city row and submit button all route to onClick below.
        setOnClickListener(R.id.car_name_bar, R.id.customize_plan_tv, R.id.user_city_bar, R.id.ok_btn);

        seekBar = findViewById(R.id.seek_bar);
        planRecyclerView = findViewById(R.id.plan_recycler_view);

        serviceBar = findViewById(R.id.service_bar);
        minScaleTv = findViewById(R.id.min_scale_tv);
        maxScaleTv = findViewById(R.id.max_scale_tv);
        stagingScaleBar = findViewById(R.id.staging_scale_bar);
        numberRecyclerView = findViewById(R.id.number_recycler_view);

        otherBar = findViewById(R.id.other_bar);
        timeYearRateTv = findViewById(R.id.time_year_rate_tv);
        yearRateTv = findViewById(R.id.year_rate_tv);
        timeServiceRateTv = findViewById(R.id.time_service_rate_tv);
        serviceRateTv = findViewById(R.id.service_rate_tv);
        customizePlanTv = findViewById(R.id.customize_plan_tv);

    }

    /**
     * Fills the header from the intent, prefills the contact fields, wires both lists, the seek
     * bar and the phone watcher, and finally requests the plans.
     */
    @SuppressLint("CutPasteId")
    @Override
    protected void initData() {
        mStoreName = getString("title");

        // The launching intent must carry this model, since the next line dereferences it.
        modelsBean = (CarSeriesBean.ModelsBean) getIntent().getSerializableExtra("code");
        mModelId = modelsBean.getCategoriesId();

        mTopLayout.setVisibility(View.VISIBLE);
        mCarBrand.setText(getString("brand_name"));

        mCarName.setText(modelsBean.getCategoriesName());

        // Converts the price to units of ten thousand at two decimals, e.g. 235800 gives 23.58
        // before the 万 suffix.
        double officialPrice = ArithmeticUtil.div(modelsBean.getCategoriesPrice(), 10000.0, 2);
        mCarOfficialPrice.setText("官方指导价：" + officialPrice + "万");
        GlideApp.with(this).load(getIntent().getStringExtra("picture")).into(mCarImg);

        //车型价格
        carOfficialPrice = modelsBean.getCategoriesPrice();

        mUserNameBar.setRightText(SharedPreferenceUtils.getName(this));
        // The phone is only prefilled when one is stored, so an empty field stays empty for the
        // submit check.
        if (!StringUtils.isEmpty(SharedPreferenceUtils.getPhone(this))){
            mUserPhoneBar.setRightText(StringUtils.setPhone(SharedPreferenceUtils.getPhone(this)));
        }
        mUserPhoneBar.getRightView().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Falls back to 上海市 when no city has been recorded.
        mCityBar.setRightText(StringUtils.isEmpty(Constants.userCity) ? "上海市" : Constants.userCity);

        //方案选择布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        planRecyclerView.setLayoutManager(linearLayoutManager);
        planAdapter = new StagingPlanAdapter(R.layout.staging_plan_item, planList);
        planRecyclerView.setAdapter(planAdapter);

        //方案期数布局
        LinearLayoutManager periodsLayoutManager = new LinearLayoutManager(this);
        periodsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        numberRecyclerView.setLayoutManager(periodsLayoutManager);
        numberAdapter = new StagingNumberAdapter(R.layout.staging_plan_number_item, periodsList);
        numberRecyclerView.setAdapter(numberAdapter);

        // Switching preset plans resets the custom label colour, re-marks selection, rebinds the
        // seek bar range to this plan's percentages and rebuilds the term list.
        planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                customizePlanTv.setTextColor(getResources().getColor(R.color.colorHint));

                //利率
                rate = planBean.getData().get(position).getPresetStagingRateTime() != 0 ? planBean.getData().get(position).getPresetStagingRateTime() : planBean.getData().get(position).getPresetStagingRate();

                // Marks exactly one plan as selected by setting every other flag to false, then
                // redraws the whole list.
                for (int i = 0; i < planList.size(); i++) {
                    if (i == position) {
                        planList.get(i).setSelected(true);
                    }else {
                        planList.get(i).setSelected(false);
                    }
                }
                planAdapter.notifyDataSetChanged();
                planIndex = position;

                //指定金融
                serviceBar.setRightText(planList.get(position).getBankBean().getLoanBankName());

                //最低分期金额
                amountMin = carOfficialPrice * (planBean.getData().get(position).getPresetStagingAmountMin() / 100.0);

                //推荐分期金额
                stagingPrice = carOfficialPrice * (planBean.getData().get(position).getPresetStagingAmount() / 100.0);

                // The bar spans from the minimum to the maximum financed amount: price 200000 with
                // 20% and 80% gives amountMin 40000 and max 160000 − 40000 = 120000, truncated to
                // int.
                seekBar.setMax((int) (carOfficialPrice * (planBean.getData().get(position).getPresetStagingAmountMax() / 100.0) - amountMin));
                maxScaleTv.setText(planBean.getData().get(position).getPresetStagingAmountMax() + "%"); //车款最高
                minScaleTv.setText(planBean.getData().get(position).getPresetStagingAmountMin() + "%"); //车款最低

                // Starts the bar at the recommended share; with 50% of 200000 that is 100000 −
                // 40000 = 60000, which fires onProgressChanged and refreshes the amounts.
                seekBar.setProgress((int) (carOfficialPrice * (planBean.getData().get(position).getPresetStagingAmount() / 100.0) - amountMin));

                // Must run before setStagingDetail, which only appends terms.
                periodsList.clear();

                // The extra-discount row is shown only when the plan has a discount text, and
                // hidden otherwise so an earlier plan's text does not linger.
                if (!StringUtils.isEmpty(planBean.getData().get(planIndex).getPresetDiscount())){
                    otherBar.setVisibility(View.VISIBLE);
                    otherBar.setRightText(planBean.getData().get(planIndex).getPresetDiscount());
                }else {
                    otherBar.setVisibility(View.GONE);
                }

                //分期期数、费率、服务费率回显
                setStagingDetail(position);

            }
        });

        // Selecting a term marks only that entry and takes its month count as the loan period.
        numberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < periodsList.size(); i++) {
                    if (i == position) {
                        periodsList.get(i).setSelected(true);
                    }else {
                        periodsList.get(i).setSelected(false);
                    }
                }
                numberAdapter.notifyDataSetChanged();
                loanPeriod = periodsList.get(position).getName();

                // The monthly payment is recomputed through the handler, which reads the current
                // progress, rate and loanPeriod when the message runs.
                handler.sendEmptyMessage(0);
            }
        });

        // Every bar change recomputes the down payment, financed amount, monthly payment and
        // financed share from progress plus amountMin.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //根据滚动位置，调整首付比例
                StagingBuyCarActivity.this.progress = seekBar.getProgress() + amountMin;
                // The down-payment ratio is rounded to two decimals, then multiplied by 100 at
                // scale 0: financing 100000 of 200000 gives 0.50 and shows 50%; a negative ratio
                // shows 0%.
                String firstScale = ArithmeticUtil.strDiv(String.valueOf(carOfficialPrice - StagingBuyCarActivity.this.progress), String.valueOf(carOfficialPrice), 2);
                firstScale = ArithmeticUtil.strMul2(firstScale, "100", 0);
                mDownPaymentBar.setRightText(Double.parseDouble(firstScale) < 0 ? "0%" : firstScale + "%");
                // The down payment is the price minus the financed amount, floored at zero.
                mDownPayment = carOfficialPrice - StagingBuyCarActivity.this.progress < 0 ? "0" : String.valueOf(carOfficialPrice - StagingBuyCarActivity.this.progress);
                mDownPaymentTv.setText("¥" + StringUtils.formatPrice(mDownPayment));

                mStagingPriceTv.setText("¥" + StringUtils.formatPrice(String.valueOf(StagingBuyCarActivity.this.progress)));

                //拖动滚动时，计算本息
                monthlyPayment = ArithmeticUtil.div(StagingBuyCarActivity.this.progress * (1 + rate / 100 * (loanPeriod / 12)), loanPeriod, 0);
                // The monthly payment computed just above is financed × (1 + rate/100 × whole
                // years) ÷ months at scale 0; 100000 at 3% over 36 months gives 109000 ÷ 36.
                // loanPeriod / 12 is integer division, and a loanPeriod of 0 would divide by zero.
                mMonthlyPaymentTv.setText("¥" + StringUtils.formatPrice(String.valueOf(monthlyPayment)));

                //分期比例
                String scaleStr = ArithmeticUtil.strDiv(String.valueOf(StagingBuyCarActivity.this.progress), String.valueOf(carOfficialPrice), 2);
                // The financed share uses the same two-step rounding as the down-payment ratio.
                scaleStr = ArithmeticUtil.strMul2(scaleStr, "100", 0);
                stagingScaleBar.setRightText(scaleStr + "%（" + StringUtils.formatPrice(String.valueOf(StagingBuyCarActivity.this.progress)) + "）元");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Reformats the phone number on every edit of the field.
        mUserPhoneBar.getRightView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextInputUtils.phoneNumberFormat(mUserPhoneBar.getRightView(), s, start, before);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Called last so the adapters, lists and seek bar listener exist before the response fills
        // them.
        getStagingPlan();

    }

    /**
     * Handles the custom-plan label, city selection and order submission.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.customize_plan_tv) {  //点击自定义方案
            // Without a loaded plan list there is no custom plan to show.
            if (planBean == null) {
                return;
            }
            for (StagingPlanBean.DataBean bean : planList) {
                bean.setSelected(false);
            }
            planAdapter.notifyDataSetChanged();
            customizePlanTv.setTextColor(getResources().getColor(R.color.colorBlack));

            // The custom plan picks its rate by the same rule as a preset plan: time-limited if
            // non-zero, else regular.
            rate = planBean.getCustom().getPresetStagingRateTime() != 0 ? planBean.getCustom().getPresetStagingRateTime() : planBean.getCustom().getPresetStagingRate();
            // -1 marks the custom plan so later code does not index a preset plan.
            planIndex = -1;
            // setStagingDetail(-1) queues a monthly-payment message; it is handled only after this
            // click returns, so it sees the progress set further down.
            periodsList.clear();

            //分期期数、费率、服务费率回显
            setStagingDetail(-1);

            if (!StringUtils.isEmpty(planBean.getCustom().getPresetDiscount())){
                otherBar.setVisibility(View.VISIBLE);
                otherBar.setRightText(planBean.getCustom().getPresetDiscount());
            }else {
                otherBar.setVisibility(View.GONE);
            }

            //指定金融
            serviceBar.setRightText(planBean.getCustom().getBankBean().getLoanBankName());

            //最低分期金额
            amountMin = carOfficialPrice * (planBean.getCustom().getPresetStagingAmountMin() / 100.0);

            //推荐分期金额
            stagingPrice = carOfficialPrice * (planBean.getCustom().getPresetStagingAmount() / 100.0);

            // Same range rule as a preset plan, using the custom plan's minimum, maximum and
            // recommended percentages.
            seekBar.setMax((int) (carOfficialPrice * (planBean.getCustom().getPresetStagingAmountMax() / 100.0) - amountMin));
            maxScaleTv.setText(planBean.getCustom().getPresetStagingAmountMax() + "%");
            minScaleTv.setText(planBean.getCustom().getPresetStagingAmountMin() + "%");

            seekBar.setProgress((int) (carOfficialPrice * (planBean.getCustom().getPresetStagingAmount() / 100.0) - amountMin));

        }else if (view.getId() == R.id.user_city_bar) {   //意向城市选择
            // CityActivity returns the chosen name through onActivityResult with result code 1.
            Intent intent2 = new Intent(this, CityActivity.class);
            startActivityForResult(intent2, 0);
            getActivity().overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);

        }else if (view.getId() == R.id.ok_btn) {  //生成订单
            // Only emptiness of name and phone is checked before the order is sent.
            if (StringUtils.isEmpty(mUserNameBar.getRightText().toString())){
                toast("请输入姓名");
                return;
            }
            if (StringUtils.isEmpty(mUserPhoneBar.getRightText().toString())){
                toast("请输入手机号");
                return;
            }

            // Sends the current plan state; the fields are whatever the last plan, term or bar
            // change left.
            createOrder();  //创建订单
        }
    }

    /**
     * Only a result carrying data with result code 1 updates the city; the request code is not
     * checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data==null) {
            return;
        }
        if(resultCode == 1) {
            mCityBar.setRightText(data.getStringExtra("name"));
        }
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // Posts the order with the current financing fields; the phone is passed through
        // StringUtils.replaceBlank, since the watcher reformats the field while typing.
        EasyHttp.post(this)
                .api(new CreateOrderLogoutApi()
                        .setOrderType("2")
                        .setOrderCarType("0")
                        .setCategoryId(String.valueOf(mModelId))   //车系id
                        .setCustomerName(mUserNameBar.getRightText().toString())  //客户姓名
                        .setCustomerMobile(StringUtils.replaceBlank(mUserPhoneBar.getRightText().toString()))  //客户手机号
                        .setLicenseCity(mCityBar.getRightText().toString())   //上牌地区
                        .setSource("app:4S店低息分期购车_" + mStoreName)   //来源
                        .setStore(mStoreName)
                        .setLoanFirstAmount(mDownPayment)   //首付金额
                        .setLoanAmount(String.valueOf(progress))   //分期金额
                        .setLoanPeriod(String.valueOf(loanPeriod))   //分期期数
                        .setLoanRate(String.valueOf(rate))   //分期费率
                )
                .request(new HttpCallback<HttpData<CreateOrderBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CreateOrderBean> data) {

                        // The map carries the car image, brand and model read again from the
                        // intent and the model.
                        Map<String,String> map = new HashMap<>();
                        map.put("carImg",getIntent().getStringExtra("picture"));
                        map.put("carBrand",getString("brand_name"));
                        map.put("carModel",modelsBean.getCategoriesName());
                        // Event CREATE_STAGING_DIALOG carries the car's image, brand and model before this screen
                        // closes.
                        EventBusUtils.post(new EventMessage<>(EventCode.CREATE_STAGING_DIALOG,map));
                        // The screen closes only on success; on failure it stays open with its
                        // inputs.
                        finish();

                    }
                });

    }

    /**
     * 4S店方案列表
     */
    private void getStagingPlan() {
        // Fetches the plan list; an empty or null list leaves planBean null and the screen without
        // a plan.
        EasyHttp.post(this)
                .api(new StagingPlanApi())
                .request(new HttpCallback<HttpData<StagingPlanBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<StagingPlanBean> data) {
                        if (data.getData().getData() != null && data.getData().getData().size() > 0){
                            planBean = data.getData();

                            //首个方案回显
                            //利率
                            rate = planBean.getData().get(0).getPresetStagingRateTime() != 0 ? planBean.getData().get(0).getPresetStagingRateTime() : planBean.getData().get(0).getPresetStagingRate();

                            // loanPeriod is set before setProgress below because onProgressChanged
                            // divides by it.
                            loanPeriod = planBean.getData().get(0).getPresetStagingDeadline();

                            // Shares element objects with planBean, so selection flags set through
                            // planList are the same objects planBean.getData() returns.
                            planList.addAll(data.getData().getData());

                            // The first plan is shown selected on load.
                            planList.get(0).setSelected(true);
                            planAdapter.notifyDataSetChanged();

                            //最低分期金额
                            amountMin = carOfficialPrice * (planBean.getData().get(planIndex).getPresetStagingAmountMin() / 100.0);

                            //推荐分期金额
                            stagingPrice = carOfficialPrice * (planBean.getData().get(planIndex).getPresetStagingAmount() / 100.0);

                            // planIndex is still 0 on this first load, so these lines read the
                            // first plan, matching setStagingDetail(0) below.
                            seekBar.setMax((int) (carOfficialPrice * (planBean.getData().get(planIndex).getPresetStagingAmountMax() / 100.0) - amountMin));
                            maxScaleTv.setText(planBean.getData().get(planIndex).getPresetStagingAmountMax() + "%"); //车款最高
                            minScaleTv.setText(planBean.getData().get(planIndex).getPresetStagingAmountMin() + "%");  //车款最低

                            // Fires onProgressChanged, which fills the down payment, financed
                            // amount and monthly payment.
                            seekBar.setProgress((int) (carOfficialPrice * (planBean.getData().get(planIndex).getPresetStagingAmount() / 100.0) - amountMin));

                            // Same discount-row rule as a plan click.
                            if (!StringUtils.isEmpty(planBean.getData().get(planIndex).getPresetDiscount())){
                                otherBar.setVisibility(View.VISIBLE);
                                otherBar.setRightText(planBean.getData().get(planIndex).getPresetDiscount());
                            }else {
                                otherBar.setVisibility(View.GONE);
                            }

                            //分期期数、费率、服务费率回显
                            setStagingDetail(0);
                        }

                    }
                });


    }

    /**
     * Loan term in months; the term list builds only whole multiples of 12.
     */
    private int loanPeriod;
    /**
     * Created with the constructing thread's looper, so messages run on the UI thread after the
     * current event handler has finished.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Repeats the seek bar's monthly-payment formula; the two copies must stay in step.
            if (msg.what == 0){
                //计算月供
                monthlyPayment = ArithmeticUtil.div(progress * (1 + rate / 100 * (loanPeriod / 12)), loanPeriod, 0);
                mMonthlyPaymentTv.setText("¥" + StringUtils.formatPrice(String.valueOf(monthlyPayment)));
            }
        }
    };

    /**
     * The financed amount currently selected, i.e. bar progress plus amountMin; createOrder sends
     * it as the loan amount.
     */
    private double progress;

    /**
     * 显示分期期数、费率、服务费率
     */
    @SuppressLint("SetTextI18n")
    private void setStagingDetail(int position) {
        // Appends terms for the custom plan (-1) or the preset plan at position, sets loanPeriod
        // to the default term, and shows rate and service-rate text, with the regular value struck
        // through when a time-limited one exists.
        if (position == -1){
            // Builds one entry per whole year from min/12 to max/12 inclusive: min 12, max 36 and
            // default 24 give 12, 24 and 36, with 24 selected; a minimum of 18 starts at 12.
            for (int i = planBean.getCustom().getPresetStagingDeadlineMin() / 12; i <= planBean.getCustom().getPresetStagingDeadlineMax() / 12; i++) {
                // If the default term does not divide to a year inside the range, no entry is
                // selected and loanPeriod keeps its old value.
                if (i == planBean.getCustom().getPresetStagingDeadline() / 12){
                    periodsList.add(new StagingNumberBean(i * 12, true));
                    loanPeriod = i * 12;

                    // Queues a recompute so the monthly payment follows the new default term.
                    handler.sendEmptyMessage(0);

                }else {
                    periodsList.add(new StagingNumberBean(i * 12, false));
                }
            }

            // A positive time-limited rate is shown and the regular rate is struck through.
            if (planBean.getCustom().getPresetStagingRateTime() > 0){
                timeYearRateTv.setVisibility(View.VISIBLE);
                timeYearRateTv.setText(planBean.getCustom().getPresetStagingRateTime() + "%");
                yearRateTv.setText(planBean.getCustom().getPresetStagingRate() + "%");
                yearRateTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                timeYearRateTv.setVisibility(View.GONE);
                // setFlags replaces all paint flags, so this removes any strike-through left from
                // a previous plan.
                yearRateTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                yearRateTv.setText(planBean.getCustom().getPresetStagingRate() + "%");
            }

            // The service rate follows the same pattern as the annual rate.
            if (planBean.getCustom().getPresetStagingServiceAmountTime() > 0){
                timeServiceRateTv.setVisibility(View.VISIBLE);
                timeServiceRateTv.setText(planBean.getCustom().getPresetStagingServiceAmountTime() + "%");
                serviceRateTv.setText(planBean.getCustom().getPresetStagingServiceAmount() + "%");
                serviceRateTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                timeServiceRateTv.setVisibility(View.GONE);
                serviceRateTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                serviceRateTv.setText(planBean.getCustom().getPresetStagingServiceAmount() + "%");
            }
        }else {
            // Same term construction for the preset plan at position.
            for (int i = planBean.getData().get(position).getPresetStagingDeadlineMin() / 12; i <= planBean.getData().get(position).getPresetStagingDeadlineMax() / 12; i++) {
                if (i == planBean.getData().get(position).getPresetStagingDeadline() / 12){
                    periodsList.add(new StagingNumberBean(i * 12, true));
                    loanPeriod = i * 12;

                    handler.sendEmptyMessage(0);

                }else {
                    periodsList.add(new StagingNumberBean(i * 12, false));
                }
            }

            if (planBean.getData().get(position).getPresetStagingRateTime() > 0){
                timeYearRateTv.setVisibility(View.VISIBLE);
                timeYearRateTv.setText(planBean.getData().get(position).getPresetStagingRateTime() + "%");
                yearRateTv.setText(planBean.getData().get(position).getPresetStagingRate() + "%");
                yearRateTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                timeYearRateTv.setVisibility(View.GONE);
                yearRateTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                yearRateTv.setText(planBean.getData().get(position).getPresetStagingRate() + "%");
            }

            if (planBean.getData().get(position).getPresetStagingServiceAmountTime() > 0){
                timeServiceRateTv.setVisibility(View.VISIBLE);
                timeServiceRateTv.setText(planBean.getData().get(position).getPresetStagingServiceAmountTime() + "%");
                serviceRateTv.setText(planBean.getData().get(position).getPresetStagingServiceAmount() + "%");
                serviceRateTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                timeServiceRateTv.setVisibility(View.GONE);
                serviceRateTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                serviceRateTv.setText(planBean.getData().get(position).getPresetStagingServiceAmount() + "%");
            }
        }

        // One refresh after the list is rebuilt and the flags are set.
        numberAdapter.notifyDataSetChanged();

    }
}
