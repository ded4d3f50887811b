/*
 * View contract extending BaseView whose getBannerSuccess callback receives a list of HomeBanner
 * items.
 */
package hc.wancun.com.mvp.iview.home;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.HomeBanner;

import java.util.List;

public interface GetBannerView extends BaseView {
    void getBannerSuccess(List<HomeBanner> imgModelList);
}
