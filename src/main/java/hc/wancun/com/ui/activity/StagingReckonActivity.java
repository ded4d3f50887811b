/*
 * Estimates a car installment loan for one model and can place an order for it. Plans are fetched
 * from the server and shown in a horizontal list, and a separate custom plan sits beside them.
 * Choosing a plan sets the rate, the loan-amount range on the seek bar and the list of terms.
 * Moving the bar, picking a term or picking another car recomputes the down payment and the
 * monthly payment from shared fields: rate, loanPeriod, amountMin, progress and planIndex. Clicks
 * pass a repeated-click check before they are handled, and the confirm button posts the order.
 */
package hc.wancun.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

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
import hc.wancun.com.aop.SingleClickAspect;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.order.CreateOrderLoginApi;
import hc.wancun.com.http.request.real.StagingPlanApi;
import hc.wancun.com.http.response.CarSeriesBean;
import hc.wancun.com.http.response.CreateOrderBean;
import hc.wancun.com.http.response.StagingNumberBean;
import hc.wancun.com.http.response.StagingPlanBean;
import hc.wancun.com.http.response.StagingReckonBean;
import hc.wancun.com.other.Constants;
import hc.wancun.com.ui.activity.order.SelectCarListActivity;
import hc.wancun.com.ui.adapter.StagingNumberAdapter;
import hc.wancun.com.ui.adapter.StagingPlanAdapter;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class StagingReckonActivity extends MyActivity {
    private LinearLayout mTopLayout;
    private AppCompatImageView mCarImg;
    private AppCompatTextView mCarOfficialPrice;
    private SettingBar mCarNameBar;
    // 期数 首付 利率
    private SettingBar mNumberPeriodsBar, mDownPaymentBar, mRateBar;
    private AppCompatTextView mDownPaymentTv, mStagingPriceTv, mMonthlyPaymentTv;
    private SettingEditTextBar mUserNameBar, mUserPhoneBar;
    private SettingBar mCityBar;
    private AppCompatButton mOkBtn;
    private SeekBar seekBar;
    // 方案
    private RecyclerView planRecyclerView;
    private SettingBar serviceBar;
    private AppCompatTextView minScaleTv, maxScaleTv;
    private SettingBar stagingScaleBar;
    // 期数
    private RecyclerView numberRecyclerView;
    // 其他
    private SettingBar otherBar;
    private AppCompatTextView timeYearRateTv, yearRateTv, timeServiceRateTv, serviceRateTv;
    // 试算
    private AppCompatTextView customizePlanTv, stagingResultTv;

    private String mStoreName;
    private int mBrandId;
    private String mBrandName;
    /**
     * mModelId is sent as the order's category id and is replaced when another model is picked in
     * onActivityResult.
     */
    private int mModelId, mMinPrice;
    /**
     * Down payment in yuan as a string, clamped at "0". Only the seek bar listener sets it, so it
     * stays null until the bar has fired at least once; createOrder sends it as is.
     */
    private String mDownPayment;

    /**
     * Cached SingleClick annotation of onClick, looked up by reflection on the first click and
     * reused afterwards.
     */
    private static Annotation clickAnnotation;
    private int selectIndex = 2;
    // 方案列表
    private StagingPlanBean planBean;
    /**
     * Holds the same entries as planBean.getData() and backs planAdapter; only their selected
     * flags are toggled here.
     */
    private List<StagingPlanBean.DataBean> planList = new ArrayList<>();
    private StagingPlanAdapter planAdapter;
    // 期数列表
    private List<StagingNumberBean> periodsList = new ArrayList<>();
    private StagingNumberAdapter numberAdapter;
    // 月供
    private double monthlyPayment;
    // 利率
    private double rate, carOfficialPrice, stagingPrice, progress;
    /**
     * loanPeriod is in months. planIndex is the position in planBean.getData() of the selected
     * plan, and -1 means the custom plan is selected.
     */
    private int loanPeriod, planIndex = 0;
    // 月份
    private int deadline, deadlineMax, deadlineMin;
    /**
     * Loan amount at the seek bar's zero position, so the bar only spans the span between the
     * plan's minimum and maximum.
     */
    private double amountMin;
    private int amount, amountMax;
    /**
     * Static part of the join point for onClick, built once in preClinit and used to create a join
     * point on every click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    /**
     * Packs the price string under "car_price" and the series bean under "code". initData
     * dereferences "code" right away, so it must not be null.
     */
    public static void start(Context context, String carPrice, StagingReckonBean.SeriesBean code) {
        Bundle bundle = new Bundle();
        bundle.putString("car_price", carPrice);
        bundle.putSerializable("code", code);
        Intent intent = new Intent(context, StagingReckonActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staging_reckon_activity;
    }

    /**
     * Binds views; only the car bar, the custom plan label, the city bar and the confirm button
     * are routed to onClick.
     */
    @Override
    protected void initView() {
        mTopLayout = findViewById(R.id.create_order_top_layout);
        mCarImg = findViewById(R.id.car_img);
        mCarOfficialPrice = findViewById(R.id.car_price);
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

        stagingResultTv = findViewById(R.id.staging_result_tv);

        userInfoLayout = findViewById(R.id.user_info_layout);
        setOnClickListener(R.id.car_name_bar, R.id.customize_plan_tv, R.id.user_city_bar, R.id.ok_btn);
    }

    private LinearLayout userInfoLayout;

    private StagingReckonBean.SeriesBean seriesBean;

    @Override
    protected void initData() {
        userInfoLayout.setVisibility(View.GONE);
        // Model id, brand and price come from the series bean passed to start.
        seriesBean = (StagingReckonBean.SeriesBean) getIntent().getSerializableExtra("code");
        mModelId = seriesBean.getCategoriesId();
        mBrandId = seriesBean.getBrandId();
        mBrandName = seriesBean.getBrandName() + " " + seriesBean.getBrandShort();
        carOfficialPrice = seriesBean.getModelPrice();
        // Price is shown in units of ten thousand with two decimals, e.g. 256800 gives 25.68万.
        mCarOfficialPrice.setText("官方指导价：" + ArithmeticUtil.div(carOfficialPrice, 10000, 2) + "万");

        // The result label shows the "car_price" extra passed to start, formatted, not a value
        // computed here.
        stagingResultTv.setText(StringUtils.formatPrice(getString("car_price")));

        GlideApp.with(this).load(seriesBean.getModelImage()).into(mCarImg);

        mUserNameBar.setRightText(SharedPreferenceUtils.getName(this));
        // The phone field is only filled when a phone is stored; the field takes digits only.
        if (!StringUtils.isEmpty(SharedPreferenceUtils.getPhone(this))) {
            mUserPhoneBar.setRightText(StringUtils.setPhone(SharedPreferenceUtils.getPhone(this)));
        }
        mUserPhoneBar.getRightView().setInputType(InputType.TYPE_CLASS_NUMBER);
        // City falls back to 上海市 when Constants.userCity is empty.
        mCityBar.setRightText(!StringUtils.isEmpty(Constants.userCity) ? Constants.userCity : "上海市");

        // 方案列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        planRecyclerView.setLayoutManager(linearLayoutManager);
        planAdapter = new StagingPlanAdapter(R.layout.staging_plan_item, planList);
        planRecyclerView.setAdapter(planAdapter);

        // 期数列表
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        numberRecyclerView.setLayoutManager(linearLayoutManager1);
        numberAdapter = new StagingNumberAdapter(R.layout.staging_plan_number_item, periodsList);
        numberRecyclerView.setAdapter(numberAdapter);

        // Selecting a listed plan mirrors the custom-plan branch of handleClick but reads
        // planBean.getData().get(position).
        planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                customizePlanTv.setTextColor(getResources().getColor(R.color.colorHint));

                // Uses the time-limited rate when it is nonzero, otherwise the base rate.
                rate = planBean.getData().get(position).getPresetStagingRateTime() != 0 ? planBean.getData().get(position).getPresetStagingRateTime() : planBean.getData().get(position).getPresetStagingRate();
                for (int index = 0; index < planList.size(); index++) {
                    if (index == position) {
                        planList.get(index).setSelected(true);
                    } else {
                        planList.get(index).setSelected(false);
                    }
                }
                planAdapter.notifyDataSetChanged();

                planIndex = position;

                // The bank row appears only when the plan carries a bank bean.
                if (planList.get(position).getBankBean() != null) {
                    serviceBar.setVisibility(View.VISIBLE);
                    serviceBar.setRightText(planList.get(position).getBankBean().getLoanBankName());
                } else {
                    serviceBar.setVisibility(View.GONE);
                }

                // 百分比
                amountMin = carOfficialPrice * (planBean.getData().get(position).getPresetStagingAmountMin() / 100.0);
                stagingPrice = carOfficialPrice * (planBean.getData().get(position).getPresetStagingAmount() / 100.0);
                seekBar.setMax((int) (carOfficialPrice * (planBean.getData().get(position).getPresetStagingAmountMax() / 100.0) - amountMin));
                maxScaleTv.setText(planBean.getData().get(position).getPresetStagingAmountMax() + "%");
                minScaleTv.setText(planBean.getData().get(position).getPresetStagingAmountMin() + "%");
                seekBar.setProgress((int) (carOfficialPrice * (planBean.getData().get(position).getPresetStagingAmount() / 100.0) - amountMin));
                // 期数
                periodsList.clear();

                // planIndex was just set to position, so this reads the same plan.
                if (!StringUtils.isEmpty(planBean.getData().get(planIndex).getPresetDiscount())) {
                    otherBar.setVisibility(View.VISIBLE);
                    otherBar.setRightText(planBean.getData().get(planIndex).getPresetDiscount());
                } else {
                    otherBar.setVisibility(View.GONE);
                }

                // Rebuilds the terms and may reset loanPeriod, which posts a monthly-payment
                // recompute.
                setStagingDetail(position);
            }
        });

        // Marks only the tapped term as selected, stores its months in loanPeriod and asks the
        // handler to recompute the monthly payment with the current loan and rate.
        numberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int index = 0; index < periodsList.size(); index++) {
                    if (index == position) {
                        periodsList.get(index).setSelected(true);
                    } else {
                        periodsList.get(index).setSelected(false);
                    }
                }
                numberAdapter.notifyDataSetChanged();

                loanPeriod = periodsList.get(position).getName();
                handler.sendEmptyMessage(0);

            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Turns the bar position back into an absolute loan amount in yuan.
                StagingReckonActivity.this.progress = seekBar.getProgress() + amountMin;

                // Down payment share = (price - loan) / price to two decimals, then times 100 with
                // no decimals. Example: 200000 and 140000 give 0.30, shown as 30%. A negative
                // result is shown as 0%.
                String downPaymentPercent = ArithmeticUtil.strMul2(ArithmeticUtil.strDiv(String.valueOf(carOfficialPrice - StagingReckonActivity.this.progress), String.valueOf(carOfficialPrice), 2), "100", 0);

                mDownPaymentBar.setRightText(Double.parseDouble(downPaymentPercent) < 0 ? "0%" : (downPaymentPercent + "%"));

                mDownPayment = (carOfficialPrice - StagingReckonActivity.this.progress) < 0 ? "0" : String.valueOf(carOfficialPrice - StagingReckonActivity.this.progress);
                mDownPaymentTv.setText(("¥" + StringUtils.formatPrice(mDownPayment)));
                mStagingPriceTv.setText("¥" + StringUtils.formatPrice(String.valueOf(StagingReckonActivity.this.progress)));

                // Monthly payment = loan × (1 + rate/100 × whole years) / months, rounded to zero
                // decimals. loanPeriod / 12 is integer division. Example: 140000 at 5% over 36
                // months gives 161000 / 36, shown as 4472.
                monthlyPayment = ArithmeticUtil.div(StagingReckonActivity.this.progress * (1 + (rate / 100.0) * ((loanPeriod / 12))), loanPeriod, 0);
                mMonthlyPaymentTv.setText("¥" + StringUtils.formatPrice(String.valueOf(monthlyPayment)));
                // Shows the loan as a share of the price and as an amount, e.g. "70%（140,000）元"
                // for the example above, depending on formatPrice.
                stagingScaleBar.setRightText((ArithmeticUtil.strMul2(ArithmeticUtil.strDiv(String.valueOf(StagingReckonActivity.this.progress), String.valueOf(carOfficialPrice), 2), "100", 0) + "%（" + StringUtils.formatPrice(String.valueOf(StagingReckonActivity.this.progress)) + "）元"));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mUserPhoneBar.getRightView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit reformats the phone field through EditTextInputUtils.
                EditTextInputUtils.phoneNumberFormat(mUserPhoneBar.getRightView(), s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Requested last, after the adapters and listeners exist, because the response fills both
        // lists and moves the seek bar.
        getStagingPlan();

    }

    /**
     * Handler bound to the looper of the thread that creates the activity, so recomputes run on
     * the UI thread after the current work. Message 0 recomputes the monthly payment with the same
     * formula as the seek bar listener; other codes are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    monthlyPayment = ArithmeticUtil.div(StagingReckonActivity.this.progress * (1 + (rate / 100.0) * ((loanPeriod / 12))), loanPeriod, 0);
                    mMonthlyPaymentTv.setText("¥" + StringUtils.formatPrice(String.valueOf(monthlyPayment)));
                    break;
            }
        }
    };


    /**
     * Builds a join point for this call, gets the SingleClickAspect singleton and the cached
     * annotation, and passes them to singleClickAdvice. Any Throwable is rethrown unchanged
     * through sneakyThrow.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = StagingReckonActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            singleClickAdvice(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 防止快速重复点击同一个控件
    private static final void singleClickAdvice(StagingReckonActivity activity, View view, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // Uses the last View argument. The click is dropped when fewer than singleClick.value() ms
        // have passed since the recorded click and the id matches the recorded id. Example: with a
        // value of 500, two taps on the confirm button 300 ms apart run once, while a tap on
        // another view still runs. The last time and id live in the aspect singleton, not in this
        // activity.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (timeInMillis
                    - SingleClickAspect.getLastTime(aspect)
                    < singleClick.value() && clickedView.getId()
                    == SingleClickAspect.getLastId(aspect)) {
                Log.i("SingleClick", "发生快速点击");
                return;
            }
            // The time and id are recorded before dispatch, so a click that throws still counts as
            // the last click.
            SingleClickAspect.setLastTime(aspect,
                    timeInMillis);
            SingleClickAspect.setLastId(aspect,
                    clickedView.getId());
            handleClick(activity, view, proceedingJoinPoint);
        }
    }

    private static final void handleClick(StagingReckonActivity activity, View view, JoinPoint joinPoint) {
        // Picking a car returns through onActivityResult with result code 0 and the model bean
        // under "code".
        if (view.getId() == R.id.car_name_bar) {
            Intent intent = new Intent(activity, SelectCarListActivity.class);
            intent.putExtra("id", activity.mBrandId);
            intent.putExtra("name", activity.mBrandName);
            intent.putExtra("type", "finish");
            activity.startActivityForResult(intent, 0);
        } else if (view.getId() == R.id.customize_plan_tv) {
            if (activity.planBean == null) {
                return;
            }
            for (StagingPlanBean.DataBean bean : activity.planList) {
                bean.setSelected(false);
            }
            activity.planAdapter.notifyDataSetChanged();
            activity.customizePlanTv.setTextColor(activity.getResources().getColor(R.color.colorBlack));

            activity.rate = activity.planBean.getCustom().getPresetStagingRateTime() != 0 ? activity.planBean.getCustom().getPresetStagingRateTime() : activity.planBean.getCustom().getPresetStagingRate();
            // -1 tells onActivityResult to recompute the range from the custom plan.
            activity.planIndex = -1;
            // 期数
            activity.periodsList.clear();
            // The list was cleared just above, so the terms are rebuilt from the custom plan's
            // deadlines.
            activity.setStagingDetail(-1);

            if (!StringUtils.isEmpty(activity.planBean.getCustom().getPresetDiscount())) {
                activity.otherBar.setVisibility(View.VISIBLE);
                activity.otherBar.setRightText(activity.planBean.getCustom().getPresetDiscount());
            } else {
                activity.otherBar.setVisibility(View.GONE);
            }

            if (activity.planBean.getCustom().getBankBean() != null) {
                activity.serviceBar.setVisibility(View.VISIBLE);
                activity.serviceBar.setRightText(activity.planBean.getCustom().getBankBean().getLoanBankName());
            } else {
                activity.serviceBar.setVisibility(View.GONE);
            }

            // 百分比
            activity.amountMin = activity.carOfficialPrice * (activity.planBean.getCustom().getPresetStagingAmountMin() / 100.0);
            activity.stagingPrice = activity.carOfficialPrice * (activity.planBean.getCustom().getPresetStagingAmount() / 100.0);
            activity.seekBar.setMax((int) (activity.carOfficialPrice * (activity.planBean.getCustom().getPresetStagingAmountMax() / 100.0) - activity.amountMin));
            activity.maxScaleTv.setText(activity.planBean.getCustom().getPresetStagingAmountMax() + "%");
            activity.minScaleTv.setText(activity.planBean.getCustom().getPresetStagingAmountMin() + "%");
            activity.seekBar.setProgress((int) (activity.carOfficialPrice * (activity.planBean.getCustom().getPresetStagingAmount() / 100.0) - activity.amountMin));

        } else if (view.getId() == R.id.user_city_bar) {
            // Uses request code 0 like the car picker; onActivityResult tells the two apart by
            // result code, and 1 means a city.
            Intent intent = new Intent(activity, CityActivity.class);
            activity.startActivityForResult(intent, 0);
            activity.getActivity().overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
        } else if (view.getId() == R.id.ok_btn) {
            activity.createOrder();
        }

    }

    /**
     * Both started screens use request code 0, so the branch depends on resultCode. A null data
     * intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 0) {
            // The new model updates the label, the id, the image and the cached series bean that
            // createOrder's success handler reads.
            CarSeriesBean.ModelsBean list = (CarSeriesBean.ModelsBean) data.getSerializableExtra("code");
            mCarNameBar.setRightText((mBrandName + " " + list.getCategoriesName()));
            mModelId = list.getCategoriesId();
            seriesBean.setModelName(list.getCategoriesName());
            seriesBean.setModelImage(data.getStringExtra("picture"));

            mCarOfficialPrice.setText("官方指导价：" + ArithmeticUtil.div(list.getCategoriesPrice(), 10000, 2) + "万");
            GlideApp.with(this).load(data.getStringExtra("picture")).into(mCarImg);

            // The new price must be stored before the amount range below is rebuilt from it.
            carOfficialPrice = list.getCategoriesPrice();
            // Without plans only the car details change.
            if (planBean == null) {
                return;
            }

            // Rebuilds the range for the plan in use, custom or listed, at the new price, without
            // resetting the terms.
            if (planIndex == -1) {
                // 百分比
                amountMin = carOfficialPrice * (planBean.getCustom().getPresetStagingAmountMin() / 100.0);
                stagingPrice = carOfficialPrice * (planBean.getCustom().getPresetStagingAmount() / 100.0);
                seekBar.setMax((int) (carOfficialPrice * (planBean.getCustom().getPresetStagingAmountMax() / 100.0) - amountMin));
                maxScaleTv.setText(planBean.getCustom().getPresetStagingAmountMax() + "%");
                minScaleTv.setText(planBean.getCustom().getPresetStagingAmountMin() + "%");
                seekBar.setProgress((int) (carOfficialPrice * (planBean.getCustom().getPresetStagingAmount() / 100.0) - amountMin));
            } else {
                // 百分比
                amountMin = carOfficialPrice * (planBean.getData().get(planIndex).getPresetStagingAmountMin() / 100.0);
                stagingPrice = carOfficialPrice * (planBean.getData().get(planIndex).getPresetStagingAmount() / 100.0);
                seekBar.setMax((int) (carOfficialPrice * (planBean.getData().get(planIndex).getPresetStagingAmountMax() / 100.0) - amountMin));
                maxScaleTv.setText(planBean.getData().get(planIndex).getPresetStagingAmountMax() + "%");
                minScaleTv.setText(planBean.getData().get(planIndex).getPresetStagingAmountMin() + "%");
                seekBar.setProgress((int) (carOfficialPrice * (planBean.getData().get(planIndex).getPresetStagingAmount() / 100.0) - amountMin));
            }

            // Recomputes the monthly payment after the seek bar has moved to the new default.
            handler.sendEmptyMessage(0);
        } else if (resultCode == 1) {
            // The city screen returns the chosen name under "name".
            mCityBar.setRightText(data.getStringExtra("name"));
        }
    }

    /**
     * Posts the order with the contact fields and the current loan figures: down payment string,
     * loan amount, months and rate. The phone text passes through StringUtils.replaceBlank first.
     */
    private void createOrder() {
        EasyHttp.post(this)
                .api(new CreateOrderLoginApi().setOrderType("2")
                  .setOrderCarType("0")
                  .setCategoryId(String.valueOf(mModelId))
                  .setCustomerName(mUserNameBar.getRightText().toString())
                  .setCustomerMobile(StringUtils.replaceBlank(mUserPhoneBar.getRightText().toString()))
                  .setLicenseCity(mCityBar.getRightText().toString())
                  .setSource("app:测额度下单")
                  .setHasQuote("2")
                  .setLoanFirstAmount(mDownPayment)
                  .setLoanAmount(String.valueOf(progress))
                  .setLoanPeriod(String.valueOf(loanPeriod))
                  .setLoanRate(String.valueOf(rate))
                )
                .request(new HttpCallback<HttpData<CreateOrderBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CreateOrderBean> data) {
                        Map<String, String> mapData = new HashMap<>();
                        mapData.put("carImg", seriesBean.getModelImage());
                        mapData.put("carBrand", seriesBean.getBrandName() + " " + seriesBean.getBrandShort());
                        mapData.put("carModel", seriesBean.getModelName());
                        // On success, the car details of the ordered model are broadcast under
                        // event code CREATE_STAGING_DIALOG, and then the screen closes.
                        EventBusUtils.post(new EventMessage<Map<String, String>>(EventCode.CREATE_STAGING_DIALOG, mapData));
                        finish();
                    }
                });
    }

    /**
     * Loads the plans once. Only a non-empty list stores planBean and fills the screen; otherwise
     * planBean stays null and the plan views stay empty.
     */
    private void getStagingPlan() {
        EasyHttp.post(this)
                .api(new StagingPlanApi())
                .request(new HttpCallback<HttpData<StagingPlanBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<StagingPlanBean> data) {
                        if (data.getData().getData() != null && data.getData().getData().size() > 0) {
                            StagingReckonActivity.this.planBean = data.getData();
                            // The first plan is preselected. planIndex still holds its initial 0
                            // here, so the planIndex reads below refer to the same plan.
                            rate = planBean.getData().get(0).getPresetStagingRateTime() != 0 ? planBean.getData().get(0).getPresetStagingRateTime() : planBean.getData().get(0).getPresetStagingRate();
                            // The default deadline is stored first; setStagingDetail(0) may
                            // replace it with the matching whole-year term.
                            loanPeriod = planBean.getData().get(0).getPresetStagingDeadline();
                            // Appended, not replaced; this request runs once from initData.
                            planList.addAll(data.getData().getData());

                            planList.get(0).setSelected(true);
                            planAdapter.notifyDataSetChanged();

                            if (planList.get(0).getBankBean() != null) {
                                serviceBar.setVisibility(View.VISIBLE);
                                serviceBar.setRightText(planList.get(0).getBankBean().getLoanBankName());
                            } else {
                                serviceBar.setVisibility(View.GONE);
                            }

                            // 百分比
                            amountMin = carOfficialPrice * (planBean.getData().get(planIndex).getPresetStagingAmountMin() / 100.0);
                            stagingPrice = carOfficialPrice * (planBean.getData().get(planIndex).getPresetStagingAmount() / 100.0);
                            seekBar.setMax((int) (carOfficialPrice * (planBean.getData().get(planIndex).getPresetStagingAmountMax() / 100.0) - amountMin));
                            maxScaleTv.setText(planBean.getData().get(planIndex).getPresetStagingAmountMax() + "%");
                            minScaleTv.setText(planBean.getData().get(planIndex).getPresetStagingAmountMin() + "%");
                            seekBar.setProgress((int) (carOfficialPrice * (planBean.getData().get(planIndex).getPresetStagingAmount() / 100.0) - amountMin));

                            if (!StringUtils.isEmpty(planBean.getData().get(planIndex).getPresetDiscount())) {
                                otherBar.setVisibility(View.VISIBLE);
                                otherBar.setRightText(planBean.getData().get(planIndex).getPresetDiscount());
                            } else {
                                otherBar.setVisibility(View.GONE);
                            }

                            setStagingDetail(0);
                        }
                    }
                });
    }

    /**
     * Builds the terms in whole years from deadlineMin/12 to deadlineMax/12, stored as months.
     * Example: 12, 60 and default 36 give 12, 24, 36, 48 and 60, with 36 selected. A default of 30
     * divides to 2, so 24 is selected. If no year matches, loanPeriod stays as it was. index -1
     * reads the custom plan, otherwise planBean.getData().get(index).
     */
    private void setStagingDetail(int index) {
        if (index == -1) {
            for (int value = planBean.getCustom().getPresetStagingDeadlineMin() / 12; value <= planBean.getCustom().getPresetStagingDeadlineMax() / 12; value++) {
                if (value == planBean.getCustom().getPresetStagingDeadline() / 12) {
                    periodsList.add(new StagingNumberBean(value * 12, true));
                    loanPeriod = value * 12;
                    // Posted rather than computed inline, so the recompute runs after the caller
                    // has finished moving the seek bar.
                    handler.sendEmptyMessage(0);
                } else
                    periodsList.add(new StagingNumberBean(value * 12, false));
            }

            // A positive time-limited rate is shown and the base rate is struck through; otherwise
            // the time-limited rate is hidden and only the strike bit is cleared.
            if (planBean.getCustom().getPresetStagingRateTime() > 0) {
                timeYearRateTv.setVisibility(View.VISIBLE);
                timeYearRateTv.setText(planBean.getCustom().getPresetStagingRateTime() + "%");
                yearRateTv.setText(planBean.getCustom().getPresetStagingRate() + "%");
                // setFlags replaces all paint flags with strike-through plus anti-alias.
                yearRateTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                timeYearRateTv.setVisibility(View.GONE);
                yearRateTv.setPaintFlags(yearRateTv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                yearRateTv.setText(planBean.getCustom().getPresetStagingRate() + "%");
            }

            // The service amount follows the same rule as the rate: the time-limited value is
            // shown and the base value struck through when it is positive.
            if (planBean.getCustom().getPresetStagingServiceAmountTime() > 0) {
                timeServiceRateTv.setVisibility(View.VISIBLE);
                timeServiceRateTv.setText(planBean.getCustom().getPresetStagingServiceAmountTime() + "%");
                serviceRateTv.setText(planBean.getCustom().getPresetStagingServiceAmount() + "%");
                serviceRateTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                timeServiceRateTv.setVisibility(View.GONE);
                serviceRateTv.setPaintFlags(serviceRateTv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                serviceRateTv.setText(planBean.getCustom().getPresetStagingServiceAmount() + "%");
            }
        } else {
            for (int value = planBean.getData().get(index).getPresetStagingDeadlineMin() / 12; value <= planBean.getData().get(index).getPresetStagingDeadlineMax() / 12; value++) {
                if (value == planBean.getData().get(index).getPresetStagingDeadline() / 12) {
                    periodsList.add(new StagingNumberBean(value * 12, true));
                    loanPeriod = value * 12;
                    handler.sendEmptyMessage(0);
                } else
                    periodsList.add(new StagingNumberBean(value * 12, false));
            }

            if (planBean.getData().get(index).getPresetStagingRateTime() > 0) {
                timeYearRateTv.setVisibility(View.VISIBLE);
                timeYearRateTv.setText(planBean.getData().get(index).getPresetStagingRateTime() + "%");
                yearRateTv.setText(planBean.getData().get(index).getPresetStagingRate() + "%");
                yearRateTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                timeYearRateTv.setVisibility(View.GONE);
                yearRateTv.setPaintFlags(yearRateTv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                yearRateTv.setText(planBean.getData().get(index).getPresetStagingRate() + "%");
            }

            if (planBean.getData().get(index).getPresetStagingServiceAmountTime() > 0) {
                timeServiceRateTv.setVisibility(View.VISIBLE);
                timeServiceRateTv.setText(planBean.getData().get(index).getPresetStagingServiceAmountTime() + "%");
                serviceRateTv.setText(planBean.getData().get(index).getPresetStagingServiceAmount() + "%");
                serviceRateTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                timeServiceRateTv.setVisibility(View.GONE);
                serviceRateTv.setPaintFlags(serviceRateTv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                serviceRateTv.setText(planBean.getData().get(index).getPresetStagingServiceAmount() + "%");
            }
        }

        // One refresh after all items are appended covers both branches.
        numberAdapter.notifyDataSetChanged();
    }


    static {
        // Runs when the class loads, so joinPointStaticPart exists before the first click.
        preClinit();
    }

    private static void preClinit() {
        // Describes the execution of the public void onClick(View) of this class for the join
        // points built in onClick.
        Factory factory = new Factory("StagingReckonActivity.java", StagingReckonActivity.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "hc.wancun.com.ui.activity.StagingReckonActivity", "android.view.View", "v", "", "void"), 355);
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown without wrapping. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
