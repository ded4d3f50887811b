/*
 * Section entry for CarConfigDetailAdapter: either a header carrying a title string or a content
 * entry wrapping one ConfigItem.
 */
package hc.wancun.com.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;

import hc.wancun.com.mvp.model.ConfigItem;

public class ConfigSection extends SectionEntity<ConfigItem> {
    public ConfigSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ConfigSection(ConfigItem item) {
        super(item);
    }

}
