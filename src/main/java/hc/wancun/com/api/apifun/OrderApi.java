/*
 * Forwards order, address, identity, contract, service, evaluation and payment requests to
 * OrderService. Each method gets the service from RetrofitManager and calls one endpoint with its
 * arguments in a fixed position. It flatMaps the HttpResult through HttpResultFunc, so code 0
 * emits the payload and any other code raises a RequestErrorException with the server's code.
 * toSubscribe then starts the request on the io scheduler. No state is kept between calls, so
 * every result or error reaches only the subscriber passed to that call.
 */
package hc.wancun.com.api.apifun;

import hc.wancun.com.adapter.CheckIntent;
import hc.wancun.com.api.BaseApiCenter;
import hc.wancun.com.api.apiservice.OrderService;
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
import hc.wancun.com.network.RetrofitManager;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

/**
 * 下单接口
 */

public class OrderApi extends BaseApiCenter {

    // 创建订单
    public void addOrder(Subscriber<AddOrder> subscriber, Map<String, String> params) {
        // The params map goes to addOrder unchanged. An AddOrder payload reaches onNext only on
        // code 0.
        Observable<AddOrder> observable = RetrofitManager.getService(OrderService.class)
                .addOrder(params)
                .flatMap(new HttpResultFunc<AddOrder>());
        toSubscribe(observable, subscriber);
    }

    // 购车页面获取微信参数
    public void getPaymentInfo(Subscriber<WeChatPayInfo> subscriber, String provideId, String appUid) {
        // provideId comes before appUid here, while getOrderDetail takes appUid first, so callers
        // must follow each method's own order.
        Observable<WeChatPayInfo> observable = RetrofitManager.getService(OrderService.class)
                .getPaymentInfo(provideId, appUid)
                .flatMap(new HttpResultFunc<WeChatPayInfo>());
        toSubscribe(observable, subscriber);
    }

    // 订单列表
    public void getOrderList(Subscriber<ListEntity<GetOrderList>> subscriber, String app_uid, int status, int page) {
        // status and page are plain ints passed through unchecked, and the page of orders arrives
        // wrapped in ListEntity.
        Observable<ListEntity<GetOrderList>> observable = RetrofitManager.getService(OrderService.class)
                .getOrderList(app_uid, status, page)
                .flatMap(new HttpResultFunc<ListEntity<GetOrderList>>());
        toSubscribe(observable, subscriber);
    }

    // 订单详情
    public void getOrderDetail(Subscriber<OrderDetail> subscriber, String appUid, String provideId) {
        // The error message comes from the envelope, unless the OrderDetail data is itself a
        // BaseEntity, in which case its msg is used.
        Observable<OrderDetail> observable = RetrofitManager.getService(OrderService.class)
                .getOrderDetail(appUid, provideId)
                .flatMap(new HttpResultFunc<OrderDetail>());
        toSubscribe(observable, subscriber);
    }

    // 判断是否有意向金
    public void verifyIntent(Subscriber<CheckIntent> subscriber, String provideId) {

        // Same kind of check as FindCarApi.earnestVerify, but it is keyed by provideId and goes
        // through OrderService.
        Observable<CheckIntent> observable = RetrofitManager.getService(OrderService.class)
                .verifyIntent(provideId)
                .flatMap(new HttpResultFunc<CheckIntent>());
        toSubscribe(observable, subscriber);
    }

    // 关闭订单
    public void closeOrder(Subscriber<BaseEntity> subscriber, String id, String app_uid, String close_reason, String close_desc) {
        // close_reason and close_desc are sent as strings after id and app_uid. Nothing here
        // checks that a reason was chosen.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .closeOrder(id, app_uid, close_reason, close_desc)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 订单车辆配置
    public void getOrderCarConfig(Subscriber<OrderConfig> subscriber, String id, String provideId) {

        // OrderConfig comes from the presenter package, yet it passes the same envelope check as
        // the model types.
        Observable<OrderConfig> observable = RetrofitManager.getService(OrderService.class)
                .getOrderCarConfig(id, provideId)
                .flatMap(new HttpResultFunc<OrderConfig>());
        toSubscribe(observable, subscriber);
    }

    // 获取支付信息
    public void getPayInfo(Subscriber<List<PayInfo>> subscriber, String id, String provideId) {
        // On success with null data, a new ListEntity is emitted instead of the PayInfo list.
        Observable<List<PayInfo>> observable = RetrofitManager.getService(OrderService.class)
                .getPayInfo(id, provideId)
                .flatMap(new HttpResultFunc<List<PayInfo>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Takes no arguments and caches nothing, so every call issues a fresh request and emits one
     * Areas value.
     */
    public void getAreas(Subscriber<Areas> subscriber) {
        Observable<Areas> observable = RetrofitManager.getService(OrderService.class)
                .getAreas()
                .flatMap(new HttpResultFunc<Areas>());
        toSubscribe(observable, subscriber);
    }

    // 地址删除
    public void delAddr(Subscriber<BaseEntity> subscriber, String app_uid, String addr_id) {
        // Success is reported as a BaseEntity. Callers learn of failure only through onError,
        // which carries the server's code.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .delAddr(app_uid, addr_id)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 地址添加
    public void addAddr(Subscriber<BaseEntity> subscriber, String app_uid, String consignee, String mobile,
                        String province, String city, String district, String address, int status) {
        // Seven strings and the int status are forwarded by position. Swapping two string
        // arguments compiles but sends the wrong data.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .addAddr(app_uid, consignee, mobile, province, city, district, address, status)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 地址修改
    public void updateAddr(Subscriber<BaseEntity> subscriber, String app_uid, String addr_id, String consignee, String mobile,
                           String province, String city, String district, String address, int status) {
        // Takes the same fields as addAddr with addr_id inserted second, and the order must match
        // updateAddr in the service.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .updateAddr(app_uid, addr_id, consignee, mobile, province, city, district, address, status)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 获取地址列表
    public void getAddrList(Subscriber<AddrList> subscriber, String app_uid) {
        // The address list is returned as one AddrList object rather than wrapped in ListEntity,
        // so a null payload is replaced by a ListEntity cast to AddrList.
        Observable<AddrList> observable = RetrofitManager.getService(OrderService.class)
                .getAddrList(app_uid)
                .flatMap(new HttpResultFunc<AddrList>());
        toSubscribe(observable, subscriber);
    }

    // 设置默认地址
    public void setDefault(Subscriber<BaseEntity> subscriber, String app_uid, String addr_id, int status) {
        // status is an int sent as given; its allowed values are not checked here.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .setDefault(app_uid, addr_id, status)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 实名认证上传图片
    public void orderIdentity(Subscriber<BaseEntity> subscriber, MultipartBody.Part[] part,
                              RequestBody id_front, RequestBody id_back, RequestBody app_uid) {

        // Multipart upload: the image parts and the id_front, id_back and app_uid bodies are all
        // built by the caller.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .orderIdentity(part, id_front, id_back, app_uid)
                .flatMap(new HttpResultFunc<BaseEntity>());

        toSubscribe(observable, subscriber);
    }

    // 提交实名认证请求
    public void identity(Subscriber<BaseEntity> subscriber, String id, String name, String card_id,
                         String phone, String app_uid, String id_front, String id_back) {

        // Unlike orderIdentity, this call sends id_front and id_back as plain strings, alongside
        // the name, card and phone fields.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .identity(id, name, card_id, phone, app_uid, id_front, id_back)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 合同接口
     **/

    // 获取订单的合同
    public void getContract(Subscriber<Contract> subscriber, String provideId, String appUid) {

        // The contract is fetched by provideId and appUid, in that order, and no merging with
        // local data happens here.
        Observable<Contract> observable = RetrofitManager.getService(OrderService.class)
                .getContract(provideId, appUid)
                .flatMap(new HttpResultFunc<Contract>());
        toSubscribe(observable, subscriber);
    }

    // 生成合同
    public void createContract(Subscriber<BaseEntity> subscriber, String provideId, String appUid) {

        // Success yields only a BaseEntity, so any follow-up data must be fetched separately.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .createContract(provideId, appUid)
                .flatMap(new HttpResultFunc<BaseEntity>());

        toSubscribe(observable, subscriber);
    }

    // 合同详情
    public void getOrderContract(Subscriber<OrderContract> subscriber, String provideId, String appUid) {

        // Takes the same argument pair as getContract but emits an OrderContract payload.
        Observable<OrderContract> observable = RetrofitManager.getService(OrderService.class)
                .getOrderContract(provideId, appUid)
                .flatMap(new HttpResultFunc<OrderContract>());

        toSubscribe(observable, subscriber);

    }

    /**
     * 自己上传发票信息
     **/

    // 上传发票信息
    public void uploadPayInfo(Subscriber<BaseEntity> subscriber, MultipartBody.Part[] images, RequestBody pre_id,
                              RequestBody use_status, RequestBody addr_id) {
        // The image parts plus three RequestBody fields are forwarded as they are, with no size or
        // count limit applied here.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .uploadPayInfo(images, pre_id, use_status, addr_id)
                .flatMap(new HttpResultFunc<BaseEntity>());

        toSubscribe(observable, subscriber);
    }

    // 订单状态修改
    public void updateOrder(Subscriber<BaseEntity> subscriber, String provideId, String appUid, String type) {

        // type is a free string passed through; which values the server accepts is not checked
        // here.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .updateOrder(provideId, appUid, type)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 服务类型列表
    public void getServiceList(Subscriber<OrderServiceList> subscriber, String appUid, String orderID) {
        // Note the order here: appUid comes first and orderID second.
        Observable<OrderServiceList> observable = RetrofitManager.getService(OrderService.class)
                .getServiceList(appUid, orderID)
                .flatMap(new HttpResultFunc<OrderServiceList>());

        toSubscribe(observable, subscriber);
    }

    // 订单进度
    public void getOrderProcess(Subscriber<List<OrderProcess>> subscriber, String id, String app_uid) {
        // A null progress list on success becomes a new ListEntity.
        Observable<List<OrderProcess>> observable = RetrofitManager.getService(OrderService.class)
                .getOrderProcess(id, app_uid)
                .flatMap(new HttpResultFunc<List<OrderProcess>>());
        toSubscribe(observable, subscriber);
    }

    // 服务选择
    public void serviceSelect(Subscriber<BaseEntity> subscriber, String ids, String order_id, String app_uid) {
        // ids is a single string, so the caller must join several ids into one value before
        // passing them.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .serviceSelect(ids, order_id, app_uid)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 选车接口
    public void updateCar(Subscriber<BaseEntity> subscriber, String brand_model_id, String id) {
        // brand_model_id comes before id, which is the reverse of the id-first order used by most
        // other calls in this class.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .updateCar(brand_model_id, id)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 评价接口
    public void evaluation(Subscriber<BaseEntity> subscriber, String id, String app_uid, String evaluate_type, String content,
                           String images, String tags, String anonymous) {
        // All seven arguments are strings, including images, tags and anonymous, so list and flag
        // values must be encoded by the caller.
        Observable<BaseEntity> observable = RetrofitManager.getService(OrderService.class)
                .evaluation(id, app_uid, evaluate_type, content, images, tags, anonymous)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);

    }

    // 获取直拍交车时间接口
    public void getIntentTime(Subscriber<IntentTime> subscriber, String id, String app_uid) {
        // Keyed by id and app_uid, in the same order as getPayDetail.
        Observable<IntentTime> observable = RetrofitManager.getService(OrderService.class)
                .getIntentTime(id, app_uid)
                .flatMap(new HttpResultFunc<IntentTime>());
        toSubscribe(observable, subscriber);
    }

    // 最后的支付信息接口
    public void getPayDetail(Subscriber<PayDetail> subscriber, String id, String app_uid) {
        // The PayDetail payload is emitted once. A non-zero code instead raises
        // RequestErrorException with the login-expired flag taken from the data when that data is
        // a BaseEntity.
        Observable<PayDetail> observable = RetrofitManager.getService(OrderService.class)
                .getPayDetail(id, app_uid)
                .flatMap(new HttpResultFunc<PayDetail>());
        toSubscribe(observable, subscriber);
    }

    // 获取可使用优惠券
    public void getUseCoupon(Subscriber<UseCoupon> subscriber, String id, String pay_mode, String fee_infos, String provide_id) {
        // Takes the same four arguments as UserApi.payment, with fee_infos as one string built by
        // the caller.
        Observable<UseCoupon> observable = RetrofitManager.getService(OrderService.class)
                .getUseCoupon(id, pay_mode, fee_infos, provide_id)
                .flatMap(new HttpResultFunc<UseCoupon>());
        toSubscribe(observable, subscriber);

    }

}
