/*
 * Files go up as OkHttp multipart parts, while the order number, real name and bank number each
 * travel as separate request bodies.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 提交付款信息
 */
public interface UploadPayInfoPresenter extends BasePresenter {
    void uploadPayInfo(MultipartBody.Part[] file, RequestBody orderNo, RequestBody realName, RequestBody bankNo);
}
