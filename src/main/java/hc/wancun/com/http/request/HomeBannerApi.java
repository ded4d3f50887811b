/*
 * Banner request filtered by one categoryId string, set by a chained setter; getApi returns the
 * banner path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  首页轮播图接口
 */
public class HomeBannerApi implements IRequestApi {
    private String categoryId;
    public HomeBannerApi setCategoryId(String categoryId){
        this.categoryId = categoryId;
        return this;
    }
    @Override
    public String getApi() {
        return "member/banner/getBanner";
    }

}
