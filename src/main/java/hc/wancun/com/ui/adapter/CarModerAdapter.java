/*
 * Lists the models of a car series. Each row shows the name, the official guide price in units of
 * ten thousand, and a discount line whose amount depends on the price.
 */
package hc.wancun.com.ui.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.http.response.CarSeriesBean;
import hc.wancun.com.utils.ArithmeticUtil;

import java.util.List;

public class CarModerAdapter extends BaseQuickAdapter<CarSeriesBean.ModelsBean, BaseViewHolder> {

    public CarModerAdapter(int layoutResId, @Nullable List<CarSeriesBean.ModelsBean> data) {
        super(layoutResId, data);
    }

    private String cheapTextHigh = "69报价任意4S最低报价再立减<font color=\"#C3B185\">3,000</font>起";
    private String cheapTextLow = "69报价任意4S最低报价再立减<font color=\"#C3B185\">1,000</font>起";


    @Override
    protected void convert(BaseViewHolder helper, CarSeriesBean.ModelsBean item) {
        helper.setText(R.id.car_name, item.getCategoriesName());
        helper.setText(R.id.guide_price, "官方指导价：" + ArithmeticUtil.strDiv(String.valueOf(item.getCategoriesPrice()), "10000", 2) + "万起");
        // A price above 600000, such as 650000, picks cheapTextHigh. A price of exactly 600000 or
        // less picks cheapTextLow. Html.fromHtml renders the font tag's color.
        helper.setText(R.id.cheap_tv, Html.fromHtml(item.getCategoriesPrice() > 600000 ? cheapTextHigh : cheapTextLow));
    }
}
