/*
 * Wraps an AddConfig so it can be a row in a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library. The row's view type is read from the wrapped config, and
 * a separate position index travels alongside it.
 */
package hc.wancun.com.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuickMultipleEntity implements MultiItemEntity {
    /**
     * These four type ids only match rows if AddConfig.getType returns the same numbers.
     */
    public static final int EDITTEXT_Y = 1;

    public static final int EDITTEXT = 2;

    public static final int CONFIG_IMG = 3;

    public static final int PRICE_IMG = 4;

    private AddConfig addConfig;

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public AddConfig getAddConfig() {
        return addConfig;
    }

    public void setAddConfig(AddConfig addConfig) {
        this.addConfig = addConfig;
    }

    public QuickMultipleEntity(AddConfig addConfig,int index) {
        this.addConfig = addConfig;
        this.index = index;
    }

    @Override
    public int getItemType() {
        // A null addConfig throws NullPointerException here, because neither the constructor nor
        // the setter rejects null.
        return addConfig.getType();
    }
}
