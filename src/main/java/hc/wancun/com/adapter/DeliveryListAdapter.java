/*
 * Binds each DeliveryList item into one row of a BaseQuickAdapter list. convert finds the image,
 * title, phone and address views in the row's holder, loads the item's image with Glide through
 * the context given to the constructor, and sets the three texts.
 */
package hc.wancun.com.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.DeliveryList;

import java.util.List;

public class DeliveryListAdapter extends BaseQuickAdapter<DeliveryList,BaseViewHolder> {

    private Context context;
    private ImageView imageView;
    private TextView title;
    private TextView phone;
    private TextView addr;

    public DeliveryListAdapter(int layoutResId, @Nullable List<DeliveryList> data,Context context) {
        super(layoutResId, data);

    this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryList item) {
        // These view fields are reassigned on every bind, so they only hold the views of the row
        // bound last.
        imageView = helper.getView(R.id.item_img);
        title = helper.getView(R.id.item_title);
        phone = helper.getView(R.id.item_phone);
        addr = helper.getView(R.id.item_addr);

        Glide.with(context).load(item.getImage()).into(imageView);

        title.setText(item.getTitle());
        phone.setText(item.getPhone());
        addr.setText(item.getAddress());
    }
}
