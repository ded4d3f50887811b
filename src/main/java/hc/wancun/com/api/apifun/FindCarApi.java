/*
 * Wraps the find-car requests of FindCarService in the pipeline shared through BaseApiCenter. Each
 * method gets the service from RetrofitManager and calls one endpoint. It then flatMaps the result
 * through HttpResultFunc, so a zero code yields the payload and any other code yields a
 * RequestErrorException, and subscribes the caller through toSubscribe. The class has no fields,
 * and each method returns nothing and reports only through the subscriber it is given, so the
 * methods do not depend on each other or on call order.
 */
package hc.wancun.com.api.apifun;

import hc.wancun.com.adapter.CheckIntent;
import hc.wancun.com.api.BaseApiCenter;
import hc.wancun.com.api.apiservice.FindCarService;
import hc.wancun.com.mvp.model.AddOrder;
import hc.wancun.com.mvp.model.AppointCoupon;
import hc.wancun.com.mvp.model.BaseEntity;
import hc.wancun.com.mvp.model.CarModel;
import hc.wancun.com.mvp.model.FindCarTop;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.mvp.model.OneselfAddress;
import hc.wancun.com.mvp.model.UpLoadImgConfig;
import hc.wancun.com.mvp.model.WeChatPayInfo;
import hc.wancun.com.network.RetrofitManager;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class FindCarApi extends BaseApiCenter {

    // 看车 车型
    public void getCarModel(Subscriber<List<CarModel>> subscriber) {

        // When the server answers code 0 with no data, a new ListEntity is emitted in place of the
        // list.
        Observable<List<CarModel>> observable = RetrofitManager.getService(FindCarService.class)
                .getCarModel()
                .flatMap(new HttpResultFunc<List<CarModel>>());
        toSubscribe(observable, subscriber);
    }

    // 配置图片上传
    public void upLoadConfigImg(Subscriber<UpLoadImgConfig> subscriber, MultipartBody.Part[] part, RequestBody time) {

        // The multipart parts and the time body are built by the caller and forwarded unchanged;
        // nothing is validated here.
        Observable<UpLoadImgConfig> observable = RetrofitManager.getService(FindCarService.class)
                .upLoadConfigImg(part, time)
                .flatMap(new HttpResultFunc<UpLoadImgConfig>());

        toSubscribe(observable, subscriber);
    }

    // 提车地址
    public void getPickUpAddress(Subscriber<List<OneselfAddress>> subscriber) {

        Observable<List<OneselfAddress>> observable = RetrofitManager.getService(FindCarService.class)
                .getPickUpAddress()
                .flatMap(new HttpResultFunc<List<OneselfAddress>>());
        // Because subscription runs on the io scheduler, this method returns before the request
        // finishes; the result or the error arrives later on the subscriber.
        toSubscribe(observable, subscriber);
    }

    // 首页 定金 门店轮播
    public void getFindCarTop(Subscriber<FindCarTop> subscriber) {

        // A FindCarTop value reaches onNext only when the envelope code is 0. Otherwise the
        // envelope message, or the payload's own msg if the payload is a BaseEntity, goes to
        // onError.
        Observable<FindCarTop> observable = RetrofitManager.getService(FindCarService.class)
                .getFindCarTop()
                .flatMap(new HttpResultFunc<FindCarTop>());
        toSubscribe(observable, subscriber);
    }

    // 创建定金
    public void createAppoint(Subscriber<AddOrder> subscriber, Map<String, String> options) {

        // The options map is handed to createAppoint exactly as the caller filled it.
        Observable<AddOrder> observable = RetrofitManager.getService(FindCarService.class)
                .createAppoint(options)
                .flatMap(new HttpResultFunc<AddOrder>());
        toSubscribe(observable, subscriber);
    }

    // 创建定金 可用优惠券
    public void getAppiontUseCoupon(Subscriber<ListEntity<AppointCoupon>> subscriber, String brand_model_id,
                                    String shops_id, String city_id, String pay_deposit) {

        // The three ids and the deposit amount are forwarded as strings in this fixed order, so
        // swapping two of them still compiles but sends wrong values.
        Observable<ListEntity<AppointCoupon>> observable = RetrofitManager.getService(FindCarService.class)
                .getAppiontUseCoupon(brand_model_id, shops_id, city_id, pay_deposit)
                .flatMap(new HttpResultFunc<ListEntity<AppointCoupon>>());
        toSubscribe(observable, subscriber);
    }

    // 立即领取
    public void receiveCoupon(Subscriber<BaseEntity> subscriber, String app_uid, String coupon_id) {

        // A failure whose data is a BaseEntity reports that entity's msg and login-expired flag in
        // the thrown error.
        Observable<BaseEntity> observable = RetrofitManager.getService(FindCarService.class)
                .receiveCoupon(app_uid, coupon_id)
                .flatMap(new HttpResultFunc<BaseEntity>());
        toSubscribe(observable, subscriber);
    }

    // 判断是否有意向金
    public void earnestVerify(Subscriber<CheckIntent> subscriber, String car_model_id) {

        // CheckIntent comes from the adapter package but goes through the same envelope check as
        // the model types.
        Observable<CheckIntent> observable = RetrofitManager.getService(FindCarService.class)
                .earnestVerify(car_model_id)
                .flatMap(new HttpResultFunc<CheckIntent>());
        toSubscribe(observable, subscriber);
    }

    // 立即购车
    public void createBuyCar(Subscriber<WeChatPayInfo> subscriber, String app_uid, Map<String, String> options) {

        // app_uid is sent as its own argument, ahead of the options map, rather than inside it.
        Observable<WeChatPayInfo> observable = RetrofitManager.getService(FindCarService.class)
                .createBuyCar(app_uid, options)
                .flatMap(new HttpResultFunc<WeChatPayInfo>());
        toSubscribe(observable, subscriber);
    }


}
