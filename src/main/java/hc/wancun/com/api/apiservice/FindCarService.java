/*
 * Declares the Retrofit endpoints for finding cars and making appointments: top banners, popular
 * brands, listing and claiming coupons, creating an appointment or a car purchase, pick-up points,
 * uploading configuration images, and checking deposit review status. Retrofit generates the
 * implementation. Each method returns an RxJava Observable of HttpResult, and the request is sent
 * when that Observable is subscribed.
 */
package hc.wancun.com.api.apiservice;

import hc.wancun.com.adapter.CheckIntent;
import hc.wancun.com.mvp.model.AddOrder;
import hc.wancun.com.mvp.model.AppointCoupon;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.mvp.model.CarModel;
import hc.wancun.com.mvp.model.FindCarTop;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.model.OneselfAddress;
import hc.wancun.com.mvp.model.UpLoadImgConfig;
import hc.wancun.com.mvp.model.WeChatPayInfo;
import hc.wancun.com.network.HttpResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface FindCarService {

    /**
     * 找车
     * 获取顶部菜单列表
     */
    @GET("banner/car")
    Observable<HttpResult<FindCarTop>> getFindCarTop();

    /**
     * 找车
     * 获取热门品牌
     */
    @GET("category/brand")
    Observable<HttpResult<List<CarModel>>> getCarModel();

    /**
     * 可用优惠券列表
     */
    @FormUrlEncoded
    @POST("v2/coupon/list")
    Observable<HttpResult<ListEntity<AppointCoupon>>> getAppiontUseCoupon(@Field("token") String token, @Field("orderType") String orderType,
                                                                         @Field("categoryId") String categoryId, @Field("productId") String productId);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("v2/coupon/receive")
    Observable<HttpResult<BaseEntity>> receiveCoupon(@Field("token") String token, @Field("couponId") String couponId);

    /**
     * 预约
     * 创建预约
     */
    @FormUrlEncoded
    @POST("v2/order/createAppoint")
    Observable<HttpResult<AddOrder>> createAppoint(@FieldMap Map<String, String> map);

    /**
     * 预约
     * 预约购车
     */
    @FormUrlEncoded
    @POST("v2/order/createJune")
    Observable<HttpResult<WeChatPayInfo>> createBuyCar(@Field("token") String token, @FieldMap Map<String, String> map);

    /**
     * 获取自提点列表
     */
    @GET("v2/delivery/list")
    Observable<HttpResult<List<OneselfAddress>>> getPickUpAddress();

    /**
     * 上传配置图片
     */
    @Multipart
    @POST("v2/upload/orderConfig")
    Observable<HttpResult<UpLoadImgConfig>> upLoadConfigImg(
            @Part MultipartBody.Part[] images,
            @Part("token") RequestBody token
    );


    /**
     * 预约
     * 审核状态
     */
    @FormUrlEncoded
    @POST("v2/order/earnest/verify")
    Observable<HttpResult<CheckIntent>> earnestVerify(@Field("token") String token);

}
