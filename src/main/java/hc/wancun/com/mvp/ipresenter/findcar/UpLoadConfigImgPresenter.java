/*
 * Presenter contract uploading images as an array of OkHttp multipart parts, with the order id
 * sent as a request body.
 */
package hc.wancun.com.mvp.ipresenter.findcar;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UpLoadConfigImgPresenter extends BasePresenter {
    void upLoadConfigImg(MultipartBody.Part[] file, RequestBody orderId);
}
