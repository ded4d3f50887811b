/*
 * Binds car trim rows with the name, the guide price in ten-thousands to two decimals, and a fixed
 * promotional line.
 */
package hc.wancun.com.adapter;

import android.annotation.SuppressLint;
import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.CarModel;
import hc.wancun.com.utils.ArithmeticUtil;

import java.util.List;

public class SelectCarInfoAdapter extends BaseQuickAdapter<CarModel.SubBeanX.SubBean, BaseViewHolder> {
    public SelectCarInfoAdapter(int layoutResId, @Nullable List<CarModel.SubBeanX.SubBean> data) {
        super(layoutResId, data);
    }

    /**
     * HTML snippet that Html.fromHtml renders so the amount appears in the font colour; every row
     * uses the same text.
     */
    private String cheapHtml = "69报价任意4S最低报价再立减<font color=\"#C3B185\">3,000</font>起";

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CarModel.SubBeanX.SubBean item) {
        helper.setText(R.id.car_name, item.getName());
        // The price string is divided by "10000" at scale 2 through ArithmeticUtil.strDiv,
        // matching the 万 unit in the label.
        helper.setText(R.id.guide_price, "指导价：" + ArithmeticUtil.strDiv(item.getPrice(), "10000", 2) + "万起");
        helper.setText(R.id.cheap_tv, Html.fromHtml(cheapHtml));
    }
}
