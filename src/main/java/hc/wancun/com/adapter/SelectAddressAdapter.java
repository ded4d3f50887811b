/*
 * Binds address rows in one of two modes chosen by the intent string. "mine" shows the management
 * group with a default-address control, and any other value shows the order-selection group with a
 * select button. Each row shows name, phone and a joined address. The edit and delete controls are
 * tagged with numbers so one child-click listener can tell the actions apart.
 */
package hc.wancun.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.AddrList;

import java.util.List;

public class SelectAddressAdapter extends BaseQuickAdapter<AddrList.Address, BaseViewHolder> {

    /**
     * Mode string, which must be non-null because equals is called on it.
     */
    private String intent;
    private Context context;

    public SelectAddressAdapter(int layoutResId, @Nullable List<AddrList.Address> data, String intent) {
        super(layoutResId, data);
        this.intent = intent;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddrList.Address item) {
        String city = item.getCity();
        TextView name = helper.getView(R.id.name);
        TextView phone = helper.getView(R.id.phone);
        TextView address = helper.getView(R.id.address);
        Group group = helper.getView(R.id.mine_group);
        Group group2 = helper.getView(R.id.order_group);
        ImageView iv = helper.getView(R.id.default_img);
        TextView mineDefaultTv = helper.getView(R.id.default_tv);
        ImageView selectBtn = helper.getView(R.id.select_btn);

        if (intent.equals("mine")) {
            group.setVisibility(View.VISIBLE);
            group2.setVisibility(View.GONE);
            // A getDefaultX value of 0 marks a non-default address: the empty check icon and the
            // "set as default" text become clickable, both tagged 0.
            if (item.getDefaultX() == 0) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.check_null_icon);
                mineDefaultTv.setText("设为默认");
                helper.addOnClickListener(R.id.default_img).setTag(R.id.default_img, 0);
                helper.addOnClickListener(R.id.default_tv).setTag(R.id.default_tv, 0);
            } else {
                iv.setVisibility(View.GONE);
                mineDefaultTv.setText("默认地址");
            }
        } else {
            group.setVisibility(View.GONE);
            group2.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
        }
        name.setText(item.getName());
        phone.setText(item.getPhone());
        // The city must be non-null; when it equals either of these two strings it is left out, so
        // the text becomes province + district + detail.
        if (city.equals("市辖区") || city.equals("县")) {
            address.setText(item.getProvince() + item.getDistrict() + item.getAddress());
        } else {
            address.setText(item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress());
        }
        // Tag 1 marks both edit controls and tag 2 marks the delete icon; each tag is stored under
        // the view's own id.
        helper.addOnClickListener(R.id.modify_addr_icon).setTag(R.id.modify_addr_icon, 1);
        helper.addOnClickListener(R.id.modify_address).setTag(R.id.modify_address, 1);
        helper.addOnClickListener(R.id.del_addr_icon).setTag(R.id.del_addr_icon, 2);
        // Setting selected in both branches keeps recycled rows from showing a stale selection.
        if (item.isCheck()) {
            selectBtn.setSelected(true);
        } else {
            selectBtn.setSelected(false);
        }

    }
}
