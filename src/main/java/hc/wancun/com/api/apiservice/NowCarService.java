/*
 * Declares the endpoints for in-stock cars: a paged product list, the detail of one product by
 * productId, and creating an order for that product.
 */
package hc.wancun.com.api.apiservice;

import hc.wancun.com.mvp.model.CreateCar;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.model.NowCarDetail;
import hc.wancun.com.mvp.model.NowCarList;
import hc.wancun.com.network.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * createCar posts the token, productId, address type and id, a free-text address and a couponId as
 * form fields. Any of these passed as null is left out of the body.
 */
public interface NowCarService {
    /**
     * 现车
     * 现车列表
     */
    @GET("v2/product/list")
    Observable<HttpResult<ListEntity<NowCarList>>> getNowCarList(@Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * 现车
     * 现车详情
     */
    @GET("v2/product/detail")
    Observable<HttpResult<NowCarDetail>> getNowCarDetail(@Query("productId") String productId);

    /**
     * 现车
     * 创建现车订单
     */
    @FormUrlEncoded
    @POST("v2/order/createCar")
    Observable<HttpResult<CreateCar>> createCar(@Field("token") String token, @Field("productId") String productId
            , @Field("addrType") String addrType, @Field("addrId") String addrId, @Field("addr") String addr
            , @Field("couponId") String couponId);
}
