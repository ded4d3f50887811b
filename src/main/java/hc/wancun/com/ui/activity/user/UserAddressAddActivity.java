/*
 * Edits one address and sends it to the server. It is opened through start with the address to
 * edit, or with null for a new one, plus a type string. The form is filled from that bean. The
 * region parts are kept in province, city and district, and AddressDialog can replace them. Saving
 * sends the form with AddressSaveApi, using id 0 when no bean was passed. Deleting sends the
 * bean's id with DeleteAddressApi. The type string only decides whether the delete text is
 * visible.
 */
package hc.wancun.com.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.SettingEditTextBar;
import com.hjq.widget.view.SwitchButton;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.address.AddressSaveApi;
import hc.wancun.com.http.request.address.DeleteAddressApi;
import hc.wancun.com.http.response.AddressListBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.ui.dialog.AddressDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;

/**
 * Form for creating or editing one address. On a successful save or delete it posts event ADDRESS_LIST
 * and closes itself.
 */
public class UserAddressAddActivity extends MyActivity {
    /**
     * Puts the bean, which may be null, under "address" and the type under "type".
     * UserAddressListActivity passes null with "add" from its add button, and a row's bean with
     * "delete" when a row child is tapped.
     */
    public static void start(Context context, AddressListBean.ListBean bean,String type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", bean);
        bundle.putString("type", type);
        Intent intent = new Intent(context, UserAddressAddActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_address_add;
    }

    TitleBar top;
    SettingEditTextBar userAddressName, userAddressPhone, userAddressDetail;
    SettingBar userAddressCity, userAddressDefault;
    SwitchButton settingSwitch;
    AppCompatTextView deleteAddress;
    AppCompatButton userAddressSaveBtn;

    @Override
    protected void initView() {
        // Only the city row, delete text and save button go to onClick, so onClick needs no other
        // cases.
        setOnClickListener(R.id.user_address_city, R.id.delete_address, R.id.user_address_save_btn);
        // Sets the phone field's editor to a numeric keyboard.
        userAddressPhone.getRightView().setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    /**
     * Holds the bean passed to start, or null when creating. It decides the id sent on save and is
     * the only source of the id sent on delete.
     */
    private AddressListBean.ListBean address;

    @Override
    protected void initData() {
        // The delete text is hidden only when type is exactly "add". Any other value shows it.
        deleteAddress.setVisibility(getString("type").equals("add") ? View.GONE : View.VISIBLE);
        address = (AddressListBean.ListBean) getIntent().getSerializableExtra("address");
        if (address != null) {
            userAddressName.setRightText(address.getMemberAddressName());
            userAddressPhone.setRightText(address.getMemberAddressPhone());
            // The region row shows the three parts joined by single spaces, for example province
            // "P", city "C" and district "D" show as "P C D".
            userAddressCity.setRightText(address.getMemberAddressProvince() + " " + address.getMemberAddressCity() + " " + address.getMemberAddressDistrict());
            userAddressDetail.setRightText(address.getMemberAddressAddress());
            // The server's default flag is treated as on only when it equals 1. addAddress writes
            // it back as "1" or "0".
            settingSwitch.setChecked(address.getMemberAddressDefault() == 1);
            // The region parts are copied into fields so that saving without opening the dialog
            // still sends the stored region.
            province = address.getMemberAddressProvince();
            city = address.getMemberAddressCity();
            district = address.getMemberAddressDistrict();
        }

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.delete_address) {
            deleteAddress();
        } else if (i == R.id.user_address_city) {
            showAddressDialog();
        } else if (i == R.id.user_address_save_btn) {
            addAddress();
        }
    }

    /**
     * Set from the passed address and by the dialog's onSelected callbacks. addAddress sends
     * whatever these hold at the time of the click.
     */
    private String province;
    private String city;
    private String district;

    /**
     * Builds the save request when the button is clicked. Text fields are read at that moment, and
     * the region comes from the fields rather than the displayed label. With no bean the id is 0,
     * otherwise it is the bean's address id.
     */
    private void addAddress() {
        EasyHttp.post(this)
                .api(new AddressSaveApi()
                        .setId(address != null ? address.getMemberAddressId() : 0)
                        .setName(userAddressName.getRightText().toString())
                        .setPhone(userAddressPhone.getRightText().toString())
                        .setProvince(province)
                        .setCity(city)
                        .setDistrict(district)
                        .setAddress(userAddressDetail.getRightText().toString())
                        .setDef(settingSwitch.isChecked() ? "1" : "0")
                )
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // Code ADDRESS_LIST makes UserAddressListActivity reload its list, so both
                        // screens must use the same value.
                        EventBusUtils.post(new EventMessage<>(EventCode.ADDRESS_LIST, ""));
                        // The screen closes only on success. On a failed request it stays open
                        // with the user's input intact.
                        finish();
                    }
                });
    }

    /**
     * Reads the id from address without a null check, so it depends on being opened with a bean,
     * as rows from the list are.
     */
    private void deleteAddress() {
        EasyHttp.post(this)
                .api(new DeleteAddressApi().setId(address.getMemberAddressId()))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> copyBeanHttpData) {
                        EventBusUtils.post(new EventMessage<>(EventCode.ADDRESS_LIST, ""));
                        finish();
                    }
                });
    }

    /**
     * When editing, the dialog is preset to the saved province and city. Both branches apply a
     * selection the same way, by overwriting all three fields and the label.
     */
    private void showAddressDialog() {
        if (address != null) {
            new AddressDialog.Builder(this)
                    .setTitle(getString(R.string.address_title))
                    .setProvince(address.getMemberAddressProvince())
                    .setCity(address.getMemberAddressCity())
                    .setListener(new AddressDialog.OnListener() {

                        @Override
                        public void onSelected(BaseDialog dialog, String pp, String cp, String district) {
                            province = pp;
                            city = cp;
                            // Qualified because the parameter named district hides the field of
                            // the same name.
                            UserAddressAddActivity.this.district = district;
                            userAddressCity.setRightText(province + " " + city + " " + district);
                        }

                        // Cancelling changes nothing, so the previous region stays and will be
                        // saved.
                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
        } else {
            new AddressDialog.Builder(this)
                    .setTitle(getString(R.string.address_title))
                    .setListener(new AddressDialog.OnListener() {

                        @Override
                        public void onSelected(BaseDialog dialog, String pp, String cp, String district) {
                            province = pp;
                            city = cp;
                            UserAddressAddActivity.this.district = district;
                            userAddressCity.setRightText(province + " " + city + " " + district);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
        }

    }


}
