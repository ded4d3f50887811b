/*
 * Screen for creating a new shipping address or editing an existing one, chosen by the "intent"
 * extra: "add" hides the delete area, and any other value pre-fills the form from extras. Area
 * names load through GetAreasPresenter into three nested lists that feed a three-level province,
 * city and district picker. Save validates the form and then calls the create or the update
 * presenter. Delete asks for confirmation and then calls the delete presenter. On create, update
 * or delete success, result code 1 is set and the screen closes. The selected area and the
 * isDefault flag live in fields shared by the picker callback, the switch listener and addAddr.
 */
package hc.wancun.com.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lxj.xpopup.XPopup;

import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.order.CreateAddrPresenter;
import hc.wancun.com.mvp.ipresenter.order.DelAddrPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetAreasPresenter;
import hc.wancun.com.mvp.ipresenter.order.UpdateAddrPresenter;
import hc.wancun.com.mvp.iview.order.CreateAddrView;
import hc.wancun.com.mvp.iview.order.DelAddrView;
import hc.wancun.com.mvp.iview.order.GetAddressVIew;
import hc.wancun.com.mvp.iview.order.UpdateAddrView;
import hc.wancun.com.mvp.model.Areas;
import hc.wancun.com.mvp.presenterimpl.order.CreateAddrPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.DelAddrPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetAreasPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.UpdateAddrPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.EditTextInputUtils;
import hc.wancun.com.utils.KeyBoardUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.view.ConfirmDialog;
import hc.wancun.com.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements four view interfaces, so each presenter created in onCreate reports back to this
 * activity.
 */
public class CreateAddressActivity extends BaseActivity implements GetAddressVIew,CreateAddrView,DelAddrView,UpdateAddrView {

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
    @BindView(R.id.view)
    View view;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.content_view)
    ConstraintLayout contentView;
    @BindView(R.id.addr_desc_et)
    EditText addrDescEt;
    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;

    /**
     * Each presenter receives this activity in its constructor and again through attachView in
     * onCreate, before any request is made.
     */
    private GetAreasPresenter presenter;
    private CreateAddrPresenter addrPresenter;
    private DelAddrPresenter delAddrPresenter;
    private UpdateAddrPresenter updateAddrPresenter;

    /**
     * Three parallel lists for the picker: entry i here is a province, options2Items.get(i) holds
     * its cities, and options3Items.get(i).get(j) holds the districts of city j; all stay empty
     * until getAreasSuccess fills them.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Current area selection, set either by the picker or by the edit-mode extras; addAddr checks
     * only province for emptiness.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    private String name;
    private String phone;
    /**
     * 1 when the switch is on and 0 when it is off; sent unchanged to the create and update calls.
     */
    private int isDefault = 0;
    @BindView(R.id.btn_cl)
    ConstraintLayout btnCl;

    /**
     * Mode string read from the extras; "add" means create, and any other value means edit.
     */
    private String intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_address);
        // Binding must happen before initView, which reads and writes the bound views.
        ButterKnife.bind(this);
        initView();
        presenter = new GetAreasPresenterImpl(this);
        presenter.attachView(this);

        addrPresenter = new CreateAddrPresenterImpl(this);
        addrPresenter.attachView(this);

        delAddrPresenter = new DelAddrPresenterImpl(this);
        delAddrPresenter.attachView(this);

        updateAddrPresenter = new UpdateAddrPresenterImpl(this);
        updateAddrPresenter.attachView(this);

        // Areas arrive asynchronously in getAreasSuccess; until then the picker has no items.
        presenter.getAreas();

        switchBtn.setOnCheckedChangeListener(((button, isChecked) -> {
            if(isChecked){
                isDefault = 1;
            }else {
                isDefault = 0;
            }
        }));

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reformats the number while it is typed; addAddr removes the blanks again with
                // replaceBlank before validating and sending it.
                EditTextInputUtils.phoneNumberFormat(phoneEt,s,start,before);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Id of the address being edited, used by update and delete; getStringExtra gives null when
     * the extra is absent, as in add mode.
     */
    private String id;

    private void initView(){
        textViewRight.setText("保存");
        textViewTitle.setText("收货地址");

        id = getIntent().getStringExtra("id");
        intent = getIntent().getStringExtra("intent");
        if(intent.equals("add")){
            btnCl.setVisibility(View.GONE);
        }else {
            btnCl.setVisibility(View.VISIBLE);
            okBtn.setText("删除收货地址");
            name = getIntent().getStringExtra("name");
            phone = getIntent().getStringExtra("phone");
            address = getIntent().getStringExtra("addr");
            province = getIntent().getStringExtra("province");
            city = getIntent().getStringExtra("city");
            district = getIntent().getStringExtra("district");
            // Falls back to 0 (not default) when the extra is missing.
            isDefault = getIntent().getIntExtra("default",0);

            nameEt.setText(name);
            phoneEt.setText(StringUtils.setPhone(phone));
            cityTv.setText(province+" "+city+" "+district);
            addrDescEt.setText(address);
            // isDefault already holds the extra's value here, so the switch is only brought into
            // line with it.
            if(isDefault == 0){
                switchBtn.setOnCheck(false);
            }else {
                switchBtn.setOnCheck(true);
            }
        }


    }

    @Override
    public void onError() {

    }

    @OnClick({R.id.img_back_ll, R.id.textView_right, R.id.city_tv,R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                finish();
                break;
            case R.id.textView_right:
               addAddr();
                break;
            case R.id.ok_btn:{
                // Deletion runs only from the dialog's confirm listener; dismissing the dialog
                // sends nothing.
                new XPopup.Builder(this)
                        .asCustom(new ConfirmDialog(this)
                                .setContent("是否删除该地址？")
                                .setListener(()->{
                                    delAddrPresenter.delAddr(id);
                                }))
                        .show();
            }
            break;
            case R.id.city_tv:
                // Closes the soft keyboard before the picker opens.
                KeyBoardUtils.hide(this,tv2);
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    if(options1Items.isEmpty()){
                        return;
                    }
                    // Example: picking positions 2, 0, 3 gives options1Items[2],
                    // options2Items[2][0] and options3Items[2][0][3], shown as the province, city
                    // and district joined by spaces.
                    province = options1Items.get(options1);
                    city = options2Items.get(options1).get(options2);
                    district = options3Items.get(options1).get(options2).get(options3);
                    cityTv.setText(province+" "+city+" "+district);
                })
                        .setCancelColor(getResources().getColor(R.color.btn_black))
                        .setSubmitColor(getResources().getColor(R.color.btn_black))
                        .setDecorView(contentView)
                        .build();
                // The lists are handed to a new picker on each tap, so areas that load after an
                // earlier tap appear on the next one.
                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                pvOptions.show();
                break;
        }
    }

    // Validates the input, then creates a new address or updates the existing one
    private void addAddr() {
        // The checks below run in order, and the first empty or invalid field shows its message
        // and stops; city and district are not checked on their own.
        name = nameEt.getText().toString();
        phone = StringUtils.replaceBlank(phoneEt.getText().toString());
        address = addrDescEt.getText().toString();
        if(StringUtils.isEmpty(name)){
            showToast("请输入收货人姓名");
            return;
        }
        if(StringUtils.isEmpty(phone)){
            showToast("请输入手机号码");
            return;
        }
        if(!StringUtils.isPhoneNumber(phone)){
            showToast("请输入正确的手机号码");
            return;
        }
        if(StringUtils.isEmpty(province)){
            showToast("请选择所在地区");
            return;
        }
        if(StringUtils.isEmpty(address)){
            showToast("请输入详细地址");
            return;
        }

        // Only an exact "add" creates; every other mode updates the address under id.
        if(intent.equals("add")){
            addrPresenter.createAddr(name,phone,province,city,district,address,isDefault);
        }else{
            updateAddrPresenter.updateAddr(id,name,phone,province,city,district,address,isDefault);
        }


    }

    @Override
    public void getAreasSuccess(Areas areas) {
        for(int i=0;i<areas.getProvince().size();i++){
            List<String> cityBeans = new ArrayList<>();
            List<List<String>> threeBeans = new ArrayList<>();
            for(int j=0;j<areas.getCity().get(i).size();j++){
                cityBeans.add(areas.getCity().get(i).get(j));
                List<String> twoBeans = new ArrayList<>();
                for(int k=0;k<areas.getCounty().get(i).get(j).size();k++){
                    twoBeans.add(areas.getCounty().get(i).get(j).get(k));
                }
                threeBeans.add(twoBeans);
            }
            //添加到集合
            options1Items.add(areas.getProvince().get(i));
            options2Items.add(cityBeans);
            options3Items.add(threeBeans);
        }
    }

    @Override
    public void addAddrSuccess() {
        // Result code 1 tells the caller that the list changed; only creation shows a success
        // message.
        setResult(1);
        showToast("保存成功");
        finish();
    }

    @Override
    public void delAddrSuccess() {
        // Same result code as a save, so the caller treats deletion like any other change.
        setResult(1);
        finish();
    }

    //updateAddrSuccess
    @Override
    public void updateAddrSuccess() {
        // Unlike creation, an update closes without a message.
        setResult(1);
        finish();
    }
}
