/*
 * Declares the read-only GET endpoints behind the home screen: banners, home data, and paged lists
 * and details of car cases and delivery cases. Each method returns an RxJava Observable of
 * HttpResult, and the request is sent on subscription.
 */
package hc.wancun.com.api.apiservice;

import hc.wancun.com.mvp.model.CaseCarList;
import hc.wancun.com.mvp.model.CaseDetail;
import hc.wancun.com.mvp.model.DeliveryDetail;
import hc.wancun.com.mvp.model.DeliveryList;
import hc.wancun.com.mvp.model.HomeBanner;
import hc.wancun.com.mvp.model.HomeInfo;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.network.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The paged list calls send page and pagesize as query parameters, so page 2 with size 10 requests
 * ?page=2&pagesize=10. The detail calls add only an id query.
 */
public interface HomeService {

    /**
     * 获取首页轮播 图
     */
    @GET("banner/app")
    Observable<HttpResult<List<HomeBanner>>> getBanner();

    /**
     * 首页数据
     */
    @GET("v2/home")
    Observable<HttpResult<HomeInfo>> getHomeInfo();

    /**
     * 获取车辆案例列表
     */
    @GET("v2/case/list")
    Observable<HttpResult<ListEntity<CaseCarList>>> getCaseList(@Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * 获取车辆案例详情
     */
    @GET("v2/case/detail")
    Observable<HttpResult<CaseDetail>> getCaseDetail(@Query("id") String id);

    /**
     * 获取配送案例列表
     */
    @GET("v2/delivery/public/list")
    Observable<HttpResult<ListEntity<DeliveryList>>> getDeliveryList(@Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * 获取配送案例详情
     */
    @GET("v2/delivery/public/detail")
    Observable<HttpResult<DeliveryDetail>> getDeliveryDetail(@Query("id") String id);
}
