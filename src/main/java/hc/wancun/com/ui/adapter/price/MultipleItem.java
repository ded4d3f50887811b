/*
 * Wraps a PriceDetailChild so a multi-type list adapter can pick a row layout; the item type comes
 * from the child's own type, set to DETAIL or OTHER.
 */
package hc.wancun.com.ui.adapter.price;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {

    public static final int DETAIL = 1;
    public static final int OTHER = 2;

    private PriceDetailChild priceDetailChild;

    public MultipleItem(PriceDetailChild priceDetailChild) {
        this.priceDetailChild = priceDetailChild;
    }




    @Override
    public int getItemType() {
        return priceDetailChild.getType();
    }

    public PriceDetailChild getPriceDetailChild() {
        return priceDetailChild;
    }
}
