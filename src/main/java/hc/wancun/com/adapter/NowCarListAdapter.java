/*
 * Binds each NowCarList item into a car card. The card has brand and title text, an icon and a
 * main image loaded by Glide with cross-fade and full disk caching, a price line built as HTML,
 * and a nested horizontal tag list. Cars with status 0 show the price in units of 10000 with the
 * gap to the official price. Any other status shows a grey sold label and hides the tags.
 */
package hc.wancun.com.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.NowCarList;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class NowCarListAdapter extends BaseQuickAdapter<NowCarList, BaseViewHolder> {


    private ImageView carIcon;
    private ImageView carImg;
    private TextView carName;
    private TextView carMoney;
    private TextView carBrand;
    private RecyclerView recyclerView;

    private List<String> tagList;
    private NowCarTagAdapter tagAdapter;

    private String money;
    private Context context;

    private List<NowCarList> list;


    public NowCarListAdapter(int layoutResId, @Nullable List<NowCarList> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.list = data;

    }


    @Override
    protected void convert(BaseViewHolder helper, NowCarList item) {
        carBrand = helper.getView(R.id.car_brand);
        carIcon = helper.getView(R.id.car_icon);
        carImg = helper.getView(R.id.car_img);
        carName = helper.getView(R.id.car_name);
        carMoney = helper.getView(R.id.car_money);
        recyclerView = helper.getView(R.id.recycler_view);

        // Registers the share icon with the host's child click listener.
        helper.addOnClickListener(R.id.share_icon);

        carBrand.setText(item.getBrand());
        carName.setText(item.getTitle());

        if (item.getStatus() == 0) {
            // Both prices are strings parsed as doubles, so each must be numeric. A price strictly
            // below the official price takes the discount branch; equal prices fall to the markup
            // branch with a gap of zero. For example, price 250000 and official 280000 give
            // 250000/10000 and (280000 - 250000)/10000 at scale 2 before formatPrice. The line
            // then reads 25 with a discount of 3.
            if (Double.valueOf(item.getOfficial_price()) > Double.valueOf(item.getPrice())) {
                //官方指导价大于车辆报价
                money = "<font color=\"#000000\">" + StringUtils.formatPrice(ArithmeticUtil.strDiv(item.getPrice(), "10000", 2))
                        + "万<small><small>/已优惠"
                        + StringUtils.formatPrice(ArithmeticUtil.strDiv(ArithmeticUtil.strSub(item.getOfficial_price(), item.getPrice(), 2), "10000", 2))
                        + "万</small></small></font>";
            } else {
                //车辆报价大于官方指导价
                money = "<font color=\"#000000\">" + StringUtils.formatPrice(ArithmeticUtil.strDiv(item.getPrice(), "10000", 2))
                        + "万<small><small>/已加价"
                        + StringUtils.formatPrice(ArithmeticUtil.strDiv(ArithmeticUtil.strSub(item.getPrice(), item.getOfficial_price(), 2), "10000", 2))
                        + "万</small></small></font>";
            }

            // Visibility is set in both branches, so a card recycled from a sold car does not keep
            // its tags hidden.
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            //已经出售

            money = "<font color=\"#AAAAAA\">已售出</font>";

            recyclerView.setVisibility(View.GONE);
        }
        // Html.fromHtml applies the font color and the doubled small tags that shrink the discount
        // or markup part.
        carMoney.setText(Html.fromHtml(money));

        Glide.with(context).load(item.getIcon())
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(carIcon);

        Glide.with(context).load(item.getImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(carImg);

        // A null tag list clears the adapter, so a recycled card does not show the previous car's
        // tags. Otherwise a new horizontal tag adapter is created on each bind.
        if (item.getTag() != null) {
            tagList = item.getTag();

            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);

            tagAdapter = new NowCarTagAdapter(R.layout.now_car_tag_item, tagList);
            recyclerView.setAdapter(tagAdapter);
        } else {
            recyclerView.setAdapter(null);
        }


    }


}
