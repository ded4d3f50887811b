/*
 * Issues the home-screen requests of HomeService through the BaseApiCenter pipeline. Each method
 * gets the service, calls one endpoint, and unwraps the envelope with HttpResultFunc. It then
 * subscribes the caller, who receives either the payload or a RequestErrorException.
 */
package hc.wancun.com.api.apifun;

import hc.wancun.com.api.BaseApiCenter;
import hc.wancun.com.api.apiservice.HomeService;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.mvp.model.CaseCarList;
import hc.wancun.com.mvp.model.CaseDetail;
import hc.wancun.com.mvp.model.DeliveryDetail;
import hc.wancun.com.mvp.model.DeliveryList;
import hc.wancun.com.mvp.model.HomeBanner;
import hc.wancun.com.mvp.model.HomeInfo;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.network.RetrofitManager;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class HomeApi extends BaseApiCenter {

    // 首页顶部轮播图
    public void getBanner(Subscriber<List<HomeBanner>> subscriber) {
        // A null banner list on success is replaced by a new ListEntity before it is emitted.
        Observable<List<HomeBanner>> observable = RetrofitManager.getService(HomeService.class)
                .getBanner()
                .flatMap(new HttpResultFunc<List<HomeBanner>>());
        toSubscribe(observable, subscriber);
    }

    // 首页信息
    public void getHomeInfo(Subscriber<HomeInfo> subscriber) {
        Observable<HomeInfo> observable = RetrofitManager.getService(HomeService.class)
                .getHomeInfo()
                .flatMap(new HttpResultFunc<HomeInfo>());
        toSubscribe(observable, subscriber);
    }

    // 交付列表
    public void getDeliveryList(Subscriber<ListEntity<DeliveryList>> subscriber, int page, int pageSize) {
        // page and pageSize pass through unchanged with no bounds check, so the server decides
        // what zero or negative values mean.
        Observable<ListEntity<DeliveryList>> observable = RetrofitManager.getService(HomeService.class)
                .getDeliveryList(page, pageSize)
                .flatMap(new HttpResultFunc<ListEntity<DeliveryList>>());
        toSubscribe(observable, subscriber);
    }

    // 交付列表详情
    public void getDeliveryDetail(Subscriber<BaseEntity> subscriber, String id) {
        // flatMap infers its result type as BaseEntity here. The DeliveryDetail payload therefore
        // reaches the subscriber typed only as BaseEntity.
        Observable<BaseEntity> observable = RetrofitManager.getService(HomeService.class)
                .getDeliveryDetail(id)
                .flatMap(new HttpResultFunc<DeliveryDetail>());
        toSubscribe(observable, subscriber);
    }

    // 案例列表
    public void getCaseList(Subscriber<ListEntity<CaseCarList>> subscriber, int page, int pageSize) {

        // Paging works as in getDeliveryList: both ints are forwarded as given, and the page
        // arrives wrapped in ListEntity.
        Observable<ListEntity<CaseCarList>> observable = RetrofitManager.getService(HomeService.class)
                .getCaseList(page, pageSize)
                .flatMap(new HttpResultFunc<ListEntity<CaseCarList>>());
        toSubscribe(observable, subscriber);
    }

    // 案例详情
    public void getCaseDetail(Subscriber<CaseDetail> subscriber, String id) {

        // The id string is forwarded unchecked; an empty or unknown id is left for the server to
        // reject with a non-zero code.
        Observable<CaseDetail> observable = RetrofitManager.getService(HomeService.class)
                .getCaseDetail(id)
                .flatMap(new HttpResultFunc<CaseDetail>());
        toSubscribe(observable, subscriber);
    }
}
