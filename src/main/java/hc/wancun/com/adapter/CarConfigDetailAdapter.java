/*
 * Sectioned adapter for car configuration: header entries show the section title, and content
 * entries show a ConfigItem's name and value with the divider always hidden.
 */
package hc.wancun.com.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import hc.wancun.com.R;
import hc.wancun.com.mvp.model.ConfigItem;

import java.util.List;

public class CarConfigDetailAdapter extends BaseSectionQuickAdapter<ConfigSection, BaseViewHolder> {


    public CarConfigDetailAdapter(int layoutResId, int sectionHeadResId, List<ConfigSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ConfigSection item) {
        helper.setText(R.id.config_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigSection item) {
        // t holds the ConfigItem of a content entry; header entries are bound by convertHead
        // instead, so t is not read for them.
        ConfigItem content = item.t;
        helper.setText(R.id.config_key, content.getName());
        helper.setText(R.id.config_value, content.getVal());
        helper.setVisible(R.id.line_view, false);
    }

}
