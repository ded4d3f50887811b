/*
 * Common presenter contract: bind a BaseView, tear down via onDestroy, and receive failures as
 * RequestErrorException.
 */
package hc.wancun.com.mvp.ipresenter;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.network.exception.RequestErrorException;

public interface BasePresenter {
    // 缓存默认过期时间
    long DEFUALT_CACHE_TIME = 3000L;
    // 最大缓存时间限制（30小时）
    long MAX_CACHE_TIME = 30L * 1000L * 3600L;

    void attachView(BaseView view);

    void onDestroy();

    void onRequestError(RequestErrorException e);
}
