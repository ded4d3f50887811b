/*
 * Wraps a BrandInfo as a multi-item list entry whose view type is read from it on each call; a
 * null BrandInfo throws NullPointerException there.
 */
package hc.wancun.com.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BrandEntity implements MultiItemEntity {
    public final static int TYPE_HEADER = 1;  // 定义分组
    public final static int TYPE_DATA = 2;  // 定义数据

    private BrandInfo brandInfo;

    public  BrandEntity(BrandInfo brandInfo){
        this.brandInfo=brandInfo;
    }
    @Override
    public int getItemType() {
        return brandInfo.getType();
    }

    public BrandInfo getBrandInfo() {
        return brandInfo;
    }
}
