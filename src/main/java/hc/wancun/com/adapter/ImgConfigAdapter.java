/*
 * Shows image paths with two row layouts. An empty string becomes an add placeholder, and any
 * other string becomes a loaded image with a delete control. The multi-type delegate picks the
 * type for each item, and convert sets up click listeners by type so the host can tell which child
 * was tapped.
 */
package hc.wancun.com.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import hc.wancun.com.R;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class ImgConfigAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    private Context context;
    private int type;

    public ImgConfigAdapter(@Nullable List<String> data,Context context) {
        super(data);
        this.context = context;
        // Type 0 means empty by StringUtils.isEmpty and type 1 means non-empty. These numbers must
        // match the layouts registered below and the cases in convert.
        setMultiTypeDelegate(new MultiTypeDelegate<String>() {
            @Override
            protected int getItemType(String s) {
                if(StringUtils.isEmpty(s)){
                    type = 0;
                }else{
                    type = 1;
                }

                return type;
            }
        });

        getMultiTypeDelegate()
        .registerItemType(0, R.layout.img_config_item_none)
        .registerItemType(1, R.layout.img_config_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        switch (helper.getItemViewType()){
            case 0:
                // The tag on the clicked view, 0 for add and 1 for delete, lets one shared child
                // click listener tell the two actions apart.
                helper.addOnClickListener(R.id.item_img).setTag(R.id.item_img,0);
                break;
            case 1:
                helper.addOnClickListener(R.id.item_delete_img).setTag(R.id.item_delete_img,1);
                    Glide.with(context).load(item)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into((ImageView) helper.getView(R.id.item_img));
                    break;
        }
    }
}
