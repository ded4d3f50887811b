/*
 * Builds the RxJava requests for the NowCar list, detail and order creation. Each method takes
 * NowCarService from RetrofitManager and calls the matching endpoint. It then flatMaps the
 * response through HttpResultFunc and hands that stream and the caller's Subscriber to toSubscribe
 * from BaseApiCenter. None of the methods returns anything, so results and errors reach the caller
 * only through the subscriber.
 */
package hc.wancun.com.api.apifun;

import hc.wancun.com.api.BaseApiCenter;
import hc.wancun.com.api.apiservice.NowCarService;
import hc.wancun.com.mvp.model.CreateCar;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.model.NowCarDetail;
import hc.wancun.com.mvp.model.NowCarList;
import hc.wancun.com.network.RetrofitManager;

import rx.Observable;
import rx.Subscriber;

public class NowCarApi extends BaseApiCenter {

    // 现车列表
    public void getNowCarList(Subscriber<ListEntity<NowCarList>> subscriber, int page, int pageSize) {

        // page and pageSize are passed on unchecked; the items arrive wrapped in a ListEntity.
        Observable<ListEntity<NowCarList>> observable = RetrofitManager.getService(NowCarService.class)
                .getNowCarList(page, pageSize)
                .flatMap(new HttpResultFunc<ListEntity<NowCarList>>());
        // The Retrofit Observable is only assembled here; the call is made when toSubscribe
        // subscribes to it.
        toSubscribe(observable, subscriber);
    }

    // 现车详情
    public void getNowCarDetail(Subscriber<NowCarDetail> subscriber, String productId) {

        // productId goes to the service as given, with no null or empty check here.
        Observable<NowCarDetail> observable = RetrofitManager.getService(NowCarService.class)
                .getNowCarDetail(productId)
                .flatMap(new HttpResultFunc<NowCarDetail>());
        toSubscribe(observable, subscriber);
    }

    // 创建现车订单
    public void createCar(Subscriber<CreateCar> subscriber, String token, String productId, String addrType,
                          String addrId, String addr, String couponId) {

        // Six positional Strings in the order of NowCarService.createCar; a null one leaves its
        // field out of the form body.
        Observable<CreateCar> observable = RetrofitManager.getService(NowCarService.class)
                .createCar(token, productId, addrType, addrId, addr, couponId)
                .flatMap(new HttpResultFunc<CreateCar>());
        toSubscribe(observable, subscriber);
    }
}
