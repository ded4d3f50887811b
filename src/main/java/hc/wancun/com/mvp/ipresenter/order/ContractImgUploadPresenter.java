/*
 * Presenter contract uploading contract images as OkHttp multipart parts, with the order id, user
 * id and type sent as request bodies.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ContractImgUploadPresenter extends BasePresenter {
    void contractImgUpload(MultipartBody.Part[] file, RequestBody orderId, RequestBody userId, RequestBody type);
}
