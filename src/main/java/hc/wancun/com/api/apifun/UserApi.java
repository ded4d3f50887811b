/*
 * Forwards account, coupon, message, agreement, version and payment requests to UserService. Each
 * method builds the same chain from BaseApiCenter: get the service, call one endpoint, unwrap the
 * envelope with HttpResultFunc, and subscribe the caller on the io scheduler. A zero code emits
 * the payload, and any other code raises a RequestErrorException carrying the server's code and
 * the login-expired flag. No state is shared between methods.
 */
package hc.wancun.com.api.apifun;

import hc.wancun.com.api.BaseApiCenter;
import hc.wancun.com.api.apiservice.UserService;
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
import hc.wancun.com.network.RetrofitManager;
import hc.wancun.com.network.subscribers.ProgressSubscriber;

import rx.Observable;
import rx.Subscriber;

/**
 * 用户相关的接口
 */

public class UserApi extends BaseApiCenter {

    // 登录
    public void login(Subscriber<Login> subscriber, String phone, String password) {
        // phone and password are forwarded as given. On code 0 the Login payload reaches onNext.
        Observable<Login> observable = RetrofitManager.getService(UserService.class)
                .login(phone, password)
                .flatMap(new HttpResultFunc<Login>());
        toSubscribe(observable, subscriber);
    }

    // 获取短信验证码
    public void getPhoneSMSCode(Subscriber<BaseEntity> subscriber, String mobile, String type) {

        // type is passed through as a string and is not checked here.
        Observable<BaseEntity> observable = RetrofitManager
                .getService(UserService.class)
                .getPhoneSMSCode(mobile, type)
                .flatMap(new HttpResultFunc<BaseEntity>());

        toSubscribe(observable, subscriber);

    }

    // 注册
    public void register(Subscriber<Login> subscriber, String mobile, String code, String password, String invit_phone) {

        // invit_phone is forwarded even when empty; nothing here checks it.
        Observable<Login> observable = RetrofitManager
                .getService(UserService.class)
                .register(mobile, code, password, invit_phone)
                .flatMap(new HttpResultFunc<Login>());

        toSubscribe(observable, subscriber);
    }

    // 找回密码
    public void findPwd(Subscriber<BaseEntity> subscriber, String phone, String code, String password) {

        // phone, code and password are forwarded in that order.
        Observable<BaseEntity> observable = RetrofitManager.getService(UserService.class)
                .findPwd(phone, code, password)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 注销
    public void logout(Subscriber<BaseEntity> subscriber, String app_uid) {
        // Only the remote call is made. No local session data is cleared in this method.
        Observable<BaseEntity> observable = RetrofitManager.getService(UserService.class)
                .logout(app_uid)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 反馈
    public void feedback(Subscriber<BaseEntity> subscriber, String app_uid, String content, String contact, String images, String type) {

        // images is one string, so the caller must encode several images into it.
        Observable<BaseEntity> observable = RetrofitManager.getService(UserService.class)
                .feedback(app_uid, content, contact, images, type)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 获取服务协议地址
    public void getServiceAgreement(Subscriber<Agreement> subscriber) {
        // Takes no arguments; the Agreement payload is fetched anew on each call.
        Observable<Agreement> observable = RetrofitManager.getService(UserService.class)
                .getServiceAgreement()
                .flatMap(new HttpResultFunc<Agreement>());
        toSubscribe(observable, subscriber);
    }

    // 获取隐私协议地址
    public void getPrivacyAgreement(Subscriber<Agreement> subscriber) {

        // Mirrors getServiceAgreement but calls getPrivacyAgreement.
        Observable<Agreement> observable = RetrofitManager.getService(UserService.class)
                .getPrivacyAgreement()
                .flatMap(new HttpResultFunc<Agreement>());
        toSubscribe(observable, subscriber);
    }

    // 版本更新
    public void version(Subscriber<VersionInfo> subscriber, String app_code, String version, String platform, String fu_channel) {
        // The four strings go positionally, so their order must match the version method of
        // UserService.
        Observable<VersionInfo> observable = RetrofitManager.getService(UserService.class)
                .version(app_code, version, platform, fu_channel)
                .flatMap(new HttpResultFunc<VersionInfo>());

        toSubscribe(observable, subscriber);
    }

    // 信息点赞
    public void setSpeak(Subscriber<BaseEntity> subscriber, String app_uid, String id, String action) {
        // action is a free string that decides the operation on the server side; it is not checked
        // here.
        Observable<BaseEntity> observable = RetrofitManager.getService(UserService.class)
                .setSpeak(app_uid, id, action)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 获取点赞信息
    public void getSpeak(Subscriber<GetSpeak> subscriber, String app_uid) {

        // Result arrives only on the subscriber; the method itself returns before the request
        // ends.
        Observable<GetSpeak> observable = RetrofitManager.getService(UserService.class)
                .getSpeak(app_uid)
                .flatMap(new HttpResultFunc<GetSpeak>());
        toSubscribe(observable, subscriber);
    }

    // 优惠券列表
    public void getCoupon(Subscriber<ListEntity<CouponList>> subscriber, String app_uid, int status, int page, int type) {
        // status, page and type are ints forwarded unchecked, and the page comes back in
        // ListEntity.
        Observable<ListEntity<CouponList>> observable = RetrofitManager.getService(UserService.class)
                .getCoupon(app_uid, status, page, type)
                .flatMap(new HttpResultFunc<ListEntity<CouponList>>());
        toSubscribe(observable, subscriber);
    }

    // 体验劵
    public void getExperience(Subscriber<ListEntity<ExperienceList>> subscriber, String app_uid, int page, int type) {
        // Takes the same paging as getCoupon but has no status filter.
        Observable<ListEntity<ExperienceList>> observable = RetrofitManager.getService(UserService.class)
                .getExperience(app_uid, page, type)
                .flatMap(new HttpResultFunc<ListEntity<ExperienceList>>());
        toSubscribe(observable, subscriber);
    }

    // 个人中心
    public void getUserInfo(Subscriber<UserInfo> subscriber, String app_uid) {
        // A null payload on success becomes a ListEntity cast to UserInfo.
        Observable<UserInfo> observable = RetrofitManager.getService(UserService.class)
                .getUserInfo(app_uid)
                .flatMap(new HttpResultFunc<UserInfo>());
        toSubscribe(observable, subscriber);
    }

    // 优惠券转赠
    public void givingCoupon(Subscriber<BaseEntity> subscriber, String app_uid, String coupon_id, String target_phone, String content) {
        // coupon_id, target_phone and content follow app_uid in this fixed order.
        Observable<BaseEntity> observable = RetrofitManager.getService(UserService.class)
                .givingCoupon(app_uid, coupon_id, target_phone, content)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 消息状态更新
    public void infoRead(Subscriber<BaseEntity> subscriber, String app_uid, String ids) {
        // ids is one string, so several message ids must be joined by the caller.
        Observable<BaseEntity> observable = RetrofitManager.getService(UserService.class)
                .infoRead(app_uid, ids)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 转赠优惠券 可行的优惠券列表
    public void transferInfo(Subscriber<CouponInfo> subscriber, String app_uid) {

        // Emits one CouponInfo object for the given app_uid.
        Observable<CouponInfo> observable = RetrofitManager.getService(UserService.class)
                .transferInfo(app_uid)
                .flatMap(new HttpResultFunc<CouponInfo>());

        toSubscribe(observable, subscriber);
    }

    // 获取账户信息
    public void accountInfo(Subscriber<AccountInfo> subscriber, String app_uid) {

        // Failure messages come from the envelope, or from the data's msg when the data is a
        // BaseEntity.
        Observable<AccountInfo> observable = RetrofitManager.getService(UserService.class)
                .accountInfo(app_uid)
                .flatMap(new HttpResultFunc<AccountInfo>());

        toSubscribe(observable, subscriber);
    }

    // 支付发起接口
    public void payment(ProgressSubscriber<BaseEntity> subscriber, String id, String pay_mode, String fee_infos, String provide_id) {

        // A ProgressSubscriber is accepted because it is a Subscriber<BaseEntity>, which is the
        // type toSubscribe requires.
        Observable<BaseEntity> observable = RetrofitManager.getService(UserService.class)
                .payment(id,pay_mode,fee_infos,provide_id)
                .flatMap(new HttpResultFunc<BaseEntity>());

        toSubscribe(observable,subscriber);
    }



}
