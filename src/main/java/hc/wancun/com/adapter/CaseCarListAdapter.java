/*
 * Binds CaseCarList entries to rows with a Glide-loaded image, the article title and the product
 * title.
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
import hc.wancun.com.mvp.model.CaseCarList;

import java.util.List;

public class CaseCarListAdapter extends BaseQuickAdapter<CaseCarList, BaseViewHolder> {

    private Context context;

    public ImageView mImageView;
    public TextView nameTv;
    public TextView descTv;

    public CaseCarListAdapter(Context context, int layoutResId, @Nullable List<CaseCarList> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseCarList item) {
        // These public fields hold the views of the row bound most recently and are overwritten on
        // each convert call.
        mImageView =helper.getView( R.id.item_img);
        nameTv = helper.getView(R.id.item_title);
        descTv = helper.getView(R.id.item_name);

            Glide.with(context)
                    .load(item.getImage())
                    .into(mImageView);

            nameTv.setText(item.getArticleTitle());
            descTv.setText(item.getProductTitle());

    }


}
