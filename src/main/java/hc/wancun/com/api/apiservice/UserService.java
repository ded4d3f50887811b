/*
 * Declares the account endpoints: login, logout, SMS codes, registration and password reset, the
 * service and privacy agreements, the app version check, the profile, coupons and experience
 * funds, coupon transfer, feedback, do-not-disturb settings, and plan payment and account info.
 * Login and register both return a Login result. Logout and the profile, coupon, feedback, disturb
 * and plan calls take the session token as a form field. Each method returns an RxJava Observable
 * of HttpResult, and the request is sent on subscription.
 */
package hc.wancun.com.api.apiservice;

import hc.wancun.com.mvp.model.AccountInfo;
import hc.wancun.com.mvp.model.Agreement;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.mvp.model.CouponInfo;
import hc.wancun.com.mvp.model.CouponList;
import hc.wancun.com.mvp.model.ExperienceList;
import hc.wancun.com.mvp.model.GetSpeak;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.model.Login;
import hc.wancun.com.mvp.model.UserInfo;
import hc.wancun.com.mvp.model.VersionInfo;
import hc.wancun.com.network.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<Login>> login(@Field("phone") String phone, @Field("passwd") String passwd);

    /**
     * 登出
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<HttpResult<BaseEntity>> logout(@Field("token") String token);

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("user/getPhoneSMSCode")
    Observable<HttpResult<BaseEntity>> getPhoneSMSCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * 注册服务协议
     */
    @POST("contract/register")
    Observable<HttpResult<Agreement>> getServiceAgreement();


    /**
     * 隐私协议
     */
    @POST("contract/privacy")
    Observable<HttpResult<Agreement>> getPrivacyAgreement();

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<HttpResult<Login>> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("inviter") String inviter);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("user/resetUserPasswordByCode")
    Observable<HttpResult<BaseEntity>> findPwd(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    /**
     * 版本更新
     */
    @FormUrlEncoded
    @POST("version/android")
    Observable<HttpResult<VersionInfo>> version(@Field("pkg") String pkg,
                                                @Field("version") String version,
                                                @Field("md5") String md5,
                                                @Field("device") String device);

    /**
     * 获取个人信息
     */
    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<HttpResult<UserInfo>> getUserInfo(@Field("token") String token);
    /**
     * 获取全部 优惠券
     */
    @FormUrlEncoded
    @POST("v2/my/coupon")
    Observable<HttpResult<ListEntity<CouponList>>> getCoupon(@Field("token") String token, @Field("history") int history, @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 获取体验金
     */
    @FormUrlEncoded
    @POST("v2/my/experience")
    Observable<HttpResult<ListEntity<ExperienceList>>> getExperience(@Field("token") String token, @Field("page") int page, @Field("pagesize") int pageSize);

    /**
     * 标记优惠券信息已读
     */
    @FormUrlEncoded
    @POST("v2/coupon/infoRead")
    Observable<HttpResult<BaseEntity>> infoRead(@Field("token") String token, @Field("couponId") String couponId);

    /**
     * 获取优惠券信息
     */
    @FormUrlEncoded
    @POST("v2/coupon/transferInfo")
    Observable<HttpResult<CouponInfo>> transferInfo(@Field("token") String token);

    /**
     * 赠送优惠券
     */
    @FormUrlEncoded
    @POST("v2/coupon/transfer")
    Observable<HttpResult<BaseEntity>> givingCoupon(@Field("token") String token, @Field("couponId") String couponId, @Field("phone") String phone, @Field("message") String message);

    /**
     * 提交 意见反馈
     */
    @FormUrlEncoded
    @POST("v2/feedback/add")
    Observable<HttpResult<BaseEntity>> feedback(@Field("token") String token, @Field("type") String type, @Field("content") String content, @Field("images") String images, @Field("version") String version);

    /**
     * 修改 打扰设置
     */
    @FormUrlEncoded
    @POST("v2/disturb/setup")
    Observable<HttpResult<BaseEntity>> setSpeak(@Field("token") String token, @Field("type") String type, @Field("value") String value);

    /**
     * 获取 打扰设置
     */
    @FormUrlEncoded
    @POST("v2/disturb/detail")
    Observable<HttpResult<GetSpeak>> getSpeak(@Field("token") String token);

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("/v2/plan/payment")
    Observable<HttpResult<BaseEntity>> payment(@Field("token") String token, @Field("orderId") String orderId, @Field("amount") String amount, @Field("passwd") String passwd);

    /**
     * 获取 账户信息
     */
    @FormUrlEncoded
    @POST("/v2/plan/accountInfo")
    Observable<HttpResult<AccountInfo>> accountInfo(@Field("token") String token);



}
