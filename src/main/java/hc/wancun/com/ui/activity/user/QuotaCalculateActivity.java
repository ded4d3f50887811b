/*
 * Android form that estimates a car-loan quota from the chosen car model, the applicant's
 * profession and income, whether they have insurance, a house or another car, and their contact
 * details. The car model comes back from a brand picker through onActivityResult, which stores the
 * price and model id used later. Each toggle click updates a percentage and a "0"/"1" flag in
 * shared fields. Pressing OK sums the percentages into mPercent, scales the car price into mQuota,
 * posts everything with QuotaSaveApi, then requests StagingReckonApi and hands its result to
 * StagingReckonActivity before closing this screen.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.SettingEditTextBar;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.InputTextHelper;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.QuotaSaveApi;
import hc.wancun.com.http.request.StagingReckonApi;
import hc.wancun.com.http.response.CarSeriesBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.StagingReckonBean;
import hc.wancun.com.ui.activity.CityActivity;
import hc.wancun.com.ui.activity.StagingReckonActivity;
import hc.wancun.com.ui.activity.order.SelectBrandListActivity;
import hc.wancun.com.ui.dialog.SelectDialog;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class QuotaCalculateActivity extends MyActivity {

    private AppCompatImageView mCarImg;
    private SettingEditTextBar mUserNameBar;
    private SettingEditTextBar mUserPhoneBar;
    private AppCompatTextView mCarBrand, mCarName, mCarOfficialPrice, mHaveHouse, mNoHouse, mHaveCar, mNoCar;

    private LinearLayout mOkBtn, mTopLayout;

    private SettingBar mCarNameBar, mProfessionBar, mIncomeBar, mCityBar;

    private AppCompatEditText mHouseSizeBar;
    private SettingEditTextBar mHouseAddressBar;

    private AppCompatImageView mPrivacyImg;
    private AppCompatTextView mPrivacyTv, mNoInsurance, mHaveInsurance;
    private LinearLayout mPrivacyLayout;

    /**
     * Zero-based positions of the chosen entries in mProfessionMap and mIncomeMap. They start at
     * the first entry even before the user opens a dialog.
     */
    private int mProfessionIndex = 0;
    private int mIncomeIndex = 0;
    private int mModelId; //'汽车型号id'
    /**
     * The label-to-percentage-point tables. LinkedHashMap keeps insertion order, so the order of
     * keySet() shown in the dialogs matches the order of values().toArray() indexed on OK.
     */
    private LinkedHashMap<String, Integer> mProfessionMap = new LinkedHashMap<>();
    private LinkedHashMap<String, Integer> mIncomeMap = new LinkedHashMap<>();
    private String mQuota;
    /**
     * The three ownership percentages start at 10, the "no" value. A toggle the user never taps
     * therefore counts as "no" in the sum.
     */
    private int mPercent, mInsurancePercentage = 10, mHousePercentage = 10, mCarPercentage = 10;
    private String mCarPrice;
    /**
     * Flags sent to the server, "1" for have and "0" for not, kept in step with the matching
     * percentage fields by onClick.
     */
    private String fund = "0", estate = "0", otherCar = "0";
    private ConstraintLayout houseSizeLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, QuotaCalculateActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quota_calculate;
    }

    @Override
    protected void initView() {
        mTopLayout = findViewById(R.id.create_order_top_layout);
        mCarImg = findViewById(R.id.car_img);
        mCarBrand = findViewById(R.id.car_brand);
        mCarName = findViewById(R.id.car_name);
        mCarOfficialPrice = findViewById(R.id.car_official_price);
        mCarNameBar = findViewById(R.id.car_name_bar);
        mProfessionBar = findViewById(R.id.profession_bar);
        mIncomeBar = findViewById(R.id.income_bar);
        mNoInsurance = findViewById(R.id.no_insurance);
        mHaveInsurance = findViewById(R.id.have_insurance);
        mNoHouse = findViewById(R.id.no_house);
        mHaveHouse = findViewById(R.id.have_house);
        mHouseSizeBar = findViewById(R.id.house_size_bar);
        houseSizeLayout = findViewById(R.id.house_size_layout);
        mHouseAddressBar = findViewById(R.id.house_address__bar);
        mNoCar = findViewById(R.id.no_car);
        mHaveCar = findViewById(R.id.have_car);
        mUserNameBar = findViewById(R.id.user_name_bar);
        mUserPhoneBar = findViewById(R.id.user_phone_bar);
        mCityBar = findViewById(R.id.user_city_bar);
        mOkBtn = findViewById(R.id.ok_btn);
        // The city bar is hidden here but is still registered as a click target below.
        mCityBar.setVisibility(View.GONE);
        setOnClickListener(R.id.car_name_bar, R.id.profession_bar, R.id.income_bar
                , R.id.no_insurance, R.id.have_insurance, R.id.no_house, R.id.have_house, R.id.no_car, R.id.have_car
                , R.id.user_city_bar, R.id.ok_btn);
        // Ties the car, profession, income, name and phone fields to the OK button, with a
        // threshold of 1 for most and 11 for the phone field.
        InputTextHelper.with(this).addView(mCarNameBar.getRightView(), 1).addView(mProfessionBar.getRightView(), 1)
                .addView(mIncomeBar.getRightView(), 1).addView(mUserNameBar.getRightView(), 1)
                .addView(mUserPhoneBar.getRightView(), 11).setMain(mOkBtn).build();
    }

    @Override
    protected void initData() {
        mProfessionMap.put("企业主", 20);
        mProfessionMap.put("公务员", 15);
        mProfessionMap.put("公司职员", 15);
        mProfessionMap.put("学生", 10);
        mProfessionMap.put("自由职业者", 10);
        mIncomeMap.put("1万元以下", 10);
        mIncomeMap.put("1-2万元", 30);
        mIncomeMap.put("2-3万元", 40);
        mIncomeMap.put("3-4万元", 50);
        mIncomeMap.put("4万元以上", 60);
        // The phone field starts with a stored phone number, if there is one, formatted by
        // StringUtils.setPhone. The watcher reformats it on each edit, and the length cap of 15 is
        // set wider than 11 digits.
        mUserPhoneBar.getRightView().setInputType(InputType.TYPE_CLASS_NUMBER);
        mUserNameBar.setRightText(SharedPreferenceUtils.getName(this));
        mUserPhoneBar.setRightText(StringUtils.isEmpty(SharedPreferenceUtils.getPhone(this)) ? "" : StringUtils.setPhone(SharedPreferenceUtils.getPhone(this)));
        mUserPhoneBar.getRightView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        mUserPhoneBar.getRightView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextInputUtils.phoneNumberFormat(mUserPhoneBar.getRightView(), s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view.getId() == R.id.car_name_bar) {
            // Request code 0 is used for both this picker and the city picker. onActivityResult
            // tells them apart by result code.
            startActivityForResult(new Intent(QuotaCalculateActivity.this, SelectBrandListActivity.class).putExtra("name", "quota"), 0);
            getActivity().overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
        } else if (view.getId() == R.id.profession_bar) {
            new SelectDialog.Builder(this)
                    .setTitle("请选择您的职业")
                    .setList(new ArrayList<>(mProfessionMap.keySet()))
                    .setSingleSelect()
                    .setSelect(mProfessionIndex)
                    .setListener((dialog, data) -> {
                        // The selection map's first key is the chosen position and its first value
                        // is the label. The position is later used to index the map's values.
                        mProfessionIndex = (int) data.keySet().iterator().next();
                        mProfessionBar.setRightText(String.valueOf(data.values().toArray()[0]));
                    }).show();
        } else if (view.getId() == R.id.income_bar) {
            new SelectDialog.Builder(this)
                    .setTitle("请选择您收入")
                    .setList(new ArrayList<>(mIncomeMap.keySet()))
                    .setSingleSelect()
                    .setSelect(mIncomeIndex)
                    .setListener((dialog, data) -> {
                        // Same pattern as the profession dialog. The position picks the income
                        // percentage on OK and is sent one-based as the income code.
                        mIncomeIndex = (int) data.keySet().iterator().next();
                        mIncomeBar.setRightText(String.valueOf(data.values().toArray()[0]));
                    }).show();
        } else if (view.getId() == R.id.no_insurance) {
            mNoInsurance.setSelected(true);
            mHaveInsurance.setSelected(false);
            mInsurancePercentage = 10;
            fund = "0";
        } else if (view.getId() == R.id.have_insurance) {
            mNoInsurance.setSelected(false);
            mHaveInsurance.setSelected(true);
            mInsurancePercentage = 20;
            fund = "1";
        } else if (view.getId() == R.id.no_house) {
            mNoHouse.setSelected(true);
            mHaveHouse.setSelected(false);
            // Choosing "no house" only hides the size and address inputs. quotaSave still sends
            // whatever text they hold.
            houseSizeLayout.setVisibility(View.GONE);
            mHouseAddressBar.setVisibility(View.GONE);
            mHousePercentage = 10;
            estate = "0";
        } else if (view.getId() == R.id.have_house) {
            mNoHouse.setSelected(false);
            mHaveHouse.setSelected(true);
            houseSizeLayout.setVisibility(View.VISIBLE);
            mHouseAddressBar.setVisibility(View.VISIBLE);
            mHousePercentage = 20;
            estate = "1";
        } else if (view.getId() == R.id.no_car) {
            mNoCar.setSelected(true);
            mHaveCar.setSelected(false);
            mCarPercentage = 10;
            otherCar = "0";
        } else if (view.getId() == R.id.have_car) {
            mNoCar.setSelected(false);
            mHaveCar.setSelected(true);
            mCarPercentage = 20;
            otherCar = "1";
        } else if (view.getId() == R.id.user_city_bar) {
            startActivityForResult(new Intent(QuotaCalculateActivity.this, CityActivity.class), 0);
            getActivity().overridePendingTransition(R.anim.bottom_in_activity, R.anim.bottom_out_activity);
        } else if (view.getId() == R.id.ok_btn) {
            // Quota is the summed percentage applied to the car price
            mPercent = (int) mProfessionMap.values().toArray()[mProfessionIndex] + (int) mIncomeMap.values().toArray()[mIncomeIndex]
                    + mInsurancePercentage + mCarPercentage + mHousePercentage;
            // The quota is the percent multiplied by the car price divided by 100. For a price of
            // 150000 and mPercent 90 this is 1500 × 90, giving 135000. mCarPrice is only set once
            // a car has been chosen in onActivityResult.
            mQuota = ArithmeticUtil.strMul2(String.valueOf(mPercent), ArithmeticUtil.strDiv(mCarPrice, "100", 2), 0);
            quotaSave();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning without an intent, for example by backing out of a picker, leaves every field
        // unchanged.
        if (data == null) {
            return;
        }
        // Result code 0 carries a chosen car model. It shows the top card, stores the model id and
        // raw price, and displays the price in units of 10000 with two decimals, so 150000 shows
        // as 15.00.
        if (resultCode == 0) {
            mTopLayout.setVisibility(View.VISIBLE);
            CarSeriesBean.ModelsBean modelsBean = (CarSeriesBean.ModelsBean) data.getSerializableExtra("code");
            mCarNameBar.setRightText(data.getStringExtra("name") + " " + modelsBean.getCategoriesName());
            mModelId = modelsBean.getCategoriesId();
            mCarBrand.setText(data.getStringExtra("name"));
            mCarName.setText(modelsBean.getCategoriesName());
            mCarOfficialPrice.setText("官方指导价：" + ArithmeticUtil.strDiv(String.valueOf(modelsBean.getCategoriesPrice()), "10000", 2) + "万");
            // Kept as a string of the unscaled price for the ArithmeticUtil calls on OK.
            mCarPrice = String.valueOf(modelsBean.getCategoriesPrice());
            GlideApp.with(this).load(data.getStringExtra("picture")).into(mCarImg);
        } else if (resultCode == 1) {
            mCityBar.setRightText(data.getStringExtra("name"));
        }
    }

    /**
     * Sends the computed amount, percent, model id and form answers. Job and income are sent as
     * index + 1, so the first list entry becomes "1".
     */
    private void quotaSave() {
        EasyHttp.post(this).api(new QuotaSaveApi().setResultAmount(String.valueOf(mQuota))
                .setResultPercent(String.valueOf(mPercent))
                .setCategoryId(String.valueOf(mModelId))
                .setJob(String.valueOf((mProfessionIndex + 1)))
                .setIncome(String.valueOf(mIncomeIndex + 1))
                .setFund(fund)
                .setEstate(estate)
                .setEstateAddress(mHouseAddressBar.getRightText().toString())
                .setEstateArea(mHouseSizeBar.getText().toString())
                .setOtherCar(otherCar)).request(new HttpCallback<HttpData<CopyBean>>(this) {
            @Override
            public void onSucceed(HttpData<CopyBean> result) {
                // The STAGING_RECKON event goes out before the follow-up request, so other
                // listeners learn of the new quota even if the reckon call fails.
                EventBusUtils.post(new EventMessage<>(EventCode.STAGING_RECKON, ""));
                getStagingReckon();
            }
        });
    }

    private void getStagingReckon() {
        // Called only after a successful save. The request carries no parameters, so its answer is
        // expected to reflect the quota just stored.
        EasyHttp.post(this).api(new StagingReckonApi()).request(new HttpCallback<HttpData<StagingReckonBean>>(this) {
            @Override
            public void onSucceed(HttpData<StagingReckonBean> result) {
                // Passes the server's reckon amount and series to the result screen. Finishing
                // this activity keeps back navigation from returning to the filled-in form.
                StagingReckonActivity.start(QuotaCalculateActivity.this, result.getData().getReckonResultAmount(), result.getData().getSeries());
                QuotaCalculateActivity.this.finish();
            }
        });
    }
}
