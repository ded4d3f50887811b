/*
 * Declares the Retrofit endpoints for the order lifecycle: listing and creating orders, coupons,
 * payment and intention-money info, price and payment breakdowns, progress tracking, and stage
 * changes such as choosing a car, contract, services, closing and evaluation. It also covers
 * identity data and document uploads, the customer address book, and the province, city and
 * district lookup. Most calls are form POSTs that carry the session token and usually an orderId,
 * and each reply arrives through an RxJava Observable of HttpResult once it is subscribed. The
 * multipart uploads send the token, the order id, and the status or certificate type as
 * RequestBody parts next to the image parts.
 */
package hc.wancun.com.api.apiservice;

import hc.wancun.com.adapter.CheckIntent;
import hc.wancun.com.mvp.ipresenter.order.OrderConfig;
import hc.wancun.com.mvp.model.AddOrder;
import hc.wancun.com.mvp.model.AddrList;
import hc.wancun.com.mvp.model.Areas;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.mvp.model.Contract;
import hc.wancun.com.mvp.model.GetOrderList;
import hc.wancun.com.mvp.model.IntentTime;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.model.OrderContract;
import hc.wancun.com.mvp.model.OrderDetail;
import hc.wancun.com.mvp.model.OrderProcess;
import hc.wancun.com.mvp.model.OrderServiceList;
import hc.wancun.com.mvp.model.PayDetail;
import hc.wancun.com.mvp.model.PayInfo;
import hc.wancun.com.mvp.model.UseCoupon;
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

public interface OrderService {

    /**
     * 订单
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("v2/order/list")
    Observable<HttpResult<ListEntity<GetOrderList>>> getOrderList(@Field("token") String token, @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 订单
     * 创建订单
     */
    @FormUrlEncoded
    @POST("v2/order/create")
    Observable<HttpResult<AddOrder>> addOrder(@FieldMap Map<String, String> params);

    /**
     * 订单
     * 可用优惠券
     */
    @FormUrlEncoded
    @POST("v2/order/coupon")
    Observable<HttpResult<UseCoupon>> getUseCoupon(@Field("token") String token, @Field("orderType") String orderType, @Field("categoryId") String categoryId, @Field("productId") String productId);

    /**
     * 订单
     * 缴纳押金
     */
    @Multipart
    @POST("v2/upload/orderDeposit")
    Observable<HttpResult<BaseEntity>> uploadPayInfo(
            @Part MultipartBody.Part[] images,
            @Part("token") RequestBody token,
            @Part("orderId") RequestBody orderId,
            @Part("orderStatus") RequestBody orderStatus);

    /**
     * 订单
     * 支付信息
     */
    @FormUrlEncoded
    @POST("v2/order/detail/payinfo")
    Observable<HttpResult<List<PayInfo>>> getPayInfo(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * 订单
     * 审核状态
     */
    @FormUrlEncoded
    @POST("v2/order/intention/verify")
    Observable<HttpResult<CheckIntent>> verifyIntent(@Field("token") String token);

    /**
     * 订单
     * 获取支付信息
     */
    @FormUrlEncoded
    @POST("v2/order/payment")
    Observable<HttpResult<WeChatPayInfo>> getPaymentInfo(@Field("token") String token,
                                                         @Field("orderId") String orderId);

    /**
     * 订单
     * 获取意向金支付信息
     */
    @FormUrlEncoded
    @POST("v2/order/intention/payinfo")
    Observable<HttpResult<IntentTime>> getIntentTime(@Field("token") String token,
                                               @Field("orderId") String orderId);

    /**
     * 订单
     * 车辆价格明细
     */
    @FormUrlEncoded
    @POST("v2/order/detail/car")
    Observable<HttpResult<OrderConfig>> getOrderCarConfig(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * 订单
     * 支付明细
     */
    @FormUrlEncoded
    @POST("v2/order/detail/quotation")
    Observable<HttpResult<PayDetail>> getPayDetail(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * 订单
     * 订单追踪
     */
    @FormUrlEncoded
    @POST("v2/order/detail/process")
    Observable<HttpResult<List<OrderProcess>>> getOrderProcess(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * 订单
     *  订单详情
     */
    @FormUrlEncoded
    @POST("v2/order/detail")
    Observable<HttpResult<OrderDetail>> getOrderDetail(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * 订单
     *  修改订单状态
     */
    @FormUrlEncoded
    @POST("v2/order/update")
    Observable<HttpResult<BaseEntity>> updateOrder(@Field("token") String token, @Field("orderId") String orderId
    , @Field("orderStatus") String orderStatus);

    /**
     * 订单
     *  修改为选车
     */
    @FormUrlEncoded
    @POST("v2/order/update/car")
    Observable<HttpResult<BaseEntity>> updateCar(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * 订单
     *  协议
     */
    @FormUrlEncoded
    @POST("v2/order/contract")
    Observable<HttpResult<Contract>> getContract(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * 订单
     *  协议信息
     */
    @FormUrlEncoded
    @POST("v2/order/detail/contract")
    Observable<HttpResult<OrderContract>> getOrderContract(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * 订单
     *  修改为协议阶段
     */
    @FormUrlEncoded
    @POST("v2/order/update/contract")
    Observable<HttpResult<BaseEntity>> createContract(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * 订单
     *  获取服务列表
     */
    @FormUrlEncoded
    @POST("v2/order/service/list")
    Observable<HttpResult<OrderServiceList>> getServiceList(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * 订单
     *  选择服务
     */
    @FormUrlEncoded
    @POST("v2/order/service/select")
    Observable<HttpResult<BaseEntity>> serviceSelect(@Field("token") String token, @Field("orderId") String orderId
    , @Field("serviceId") String serviceId);

    /**
     * 订单
     *  关闭订单
     */
    @FormUrlEncoded
    @POST("v2/order/close")
    Observable<HttpResult<BaseEntity>> closeOrder(@Field("token") String token, @Field("orderId") String orderId
    , @Field("closeType") String closeType, @Field("closeContent") String closeContent);

    /**
     * 订单
     *   获取省市区
     */
    @GET("car/areas")
    Observable<HttpResult<Areas>> getAreas();

    /**
     * 订单
     *   获取地址列表
     */
    @FormUrlEncoded
    @POST("v2/customerAddr/list")
    Observable<HttpResult<AddrList>> getAddrList(@Field("token") String token);

    /**
     * 订单
     *   设置默认地址
     */
    @FormUrlEncoded
    @POST("v2/customerAddr/setDefault")
    Observable<HttpResult<BaseEntity>> setDefault(@Field("token") String token, @Field("id") String id
    , @Field("default") int mydefault);

    /**
     * 订单
     *   删除地址
     */
    @FormUrlEncoded
    @POST("v2/customerAddr/del")
    Observable<HttpResult<BaseEntity>> delAddr(@Field("token") String token, @Field("id") String id);

    /**
     * 订单
     *   上传协议信息
     */
    @FormUrlEncoded
    @POST("v2/order/update/identity")
    Observable<HttpResult<BaseEntity>> identity(@Field("token") String token, @Field("orderId") String orderId
    , @Field("certificateType") String certificateType, @Field("certificateName") String certificateName
    , @Field("certificateNumber") String certificateNumber, @Field("idcardName") String IdName
    , @Field("idcardNumber") String IdCardNum);

    /**
     * 订单
     * 上传证件图片
     */
    @Multipart
    @POST("v2/upload/orderIdentity")
    Observable<HttpResult<BaseEntity>> orderIdentity(
            @Part MultipartBody.Part[] images,
            @Part("token") RequestBody token,
            @Part("orderId") RequestBody orderId,
            @Part("certificateType") RequestBody certificateType);
    /**
     * 订单
     *  修改地址
     */
    @FormUrlEncoded
    @POST("v2/customerAddr/update")
    Observable<HttpResult<BaseEntity>> updateAddr(@Field("token") String token, @Field("addrId") String addrId
            , @Field("name") String name, @Field("phone") String phone, @Field("province") String province
            , @Field("city") String city, @Field("district") String district, @Field("address") String address
            , @Field("default") int mydefault);

    /**
     * 订单
     *  添加地址
     */
    @FormUrlEncoded
    @POST("v2/customerAddr/add")
    Observable<HttpResult<BaseEntity>> addAddr(@Field("token") String token
            , @Field("name") String name, @Field("phone") String phone, @Field("province") String province
            , @Field("city") String city, @Field("district") String district, @Field("address") String address
            , @Field("default") int mydefault);

    /**
     * 订单
     *  评价
     */
    @FormUrlEncoded
    @POST("v2/order/update/evaluation")
    Observable<HttpResult<BaseEntity>> evaluation(@Field("token") String token, @Field("orderId") String orderId
    , @Field("total") String total, @Field("content") String content, @Field("process") String process
    , @Field("sale") String sale, @Field("soft") String soft);
}
