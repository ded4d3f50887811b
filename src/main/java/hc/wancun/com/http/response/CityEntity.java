/*
 * Wraps a BrandInfo as one row for the BaseRecyclerViewAdapterHelper multi-item adapter, which
 * calls getItemType to pick the row's layout.
 */
package hc.wancun.com.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CityEntity implements MultiItemEntity {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;
    private BrandInfo brandInfo;

    @Override
    public int getItemType() {
        // Passes BrandInfo's type through unchanged. A null BrandInfo makes this throw a
        // NullPointerException.
        return brandInfo.getType();
    }

    public CityEntity(BrandInfo info) {
        brandInfo = info;
    }

    public BrandInfo getBrandInfo() {
        return brandInfo;
    }
}
