/*
 * Shows each saved address as a row with the name, phone, a default badge and the full address,
 * and reports clicks on the row's edit button.
 */
package hc.wancun.com.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.AddressListBean;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.ListBean, BaseViewHolder> {

    /**
     * These fields are overwritten on every bind, so they only point at the views of the last row
     * bound.
     */
    private AppCompatTextView name, phone, address, addressDefault;

    public AddressListAdapter(int layoutResId, @Nullable List<AddressListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.ListBean item) {
        name = helper.getView(R.id.address_name);
        phone = helper.getView(R.id.address_phone);
        address = helper.getView(R.id.address_detail);
        addressDefault = helper.getView(R.id.address_default_tip);
        helper.addOnClickListener(R.id.address_editor);
        name.setText(item.getMemberAddressName());
        phone.setText(item.getMemberAddressPhone());
        // A default value of 1 shows the badge; any other value hides it.
        addressDefault.setVisibility(item.getMemberAddressDefault() == 1 ? View.VISIBLE : View.GONE);
        // The four parts are joined with no separator, so province, city, district and street run
        // together as one string.
        address.setText(item.getMemberAddressProvince() + item.getMemberAddressCity() + item.getMemberAddressDistrict() + item.getMemberAddressAddress());
    }
}
