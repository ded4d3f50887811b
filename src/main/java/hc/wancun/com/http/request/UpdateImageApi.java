/*
 * Upload request to tools/qiniu/upfile holding a single File, set through a chaining setter.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 * 上传图片的接口
 * */
public final class UpdateImageApi implements IRequestApi {

    /**
     * Only the File reference is stored, and nothing here checks that the file exists.
     */
    private File uploadFile;

    public UpdateImageApi setUploadFile(File uploadFile) {
        this.uploadFile = uploadFile;
        return this;
    }

    @Override
    public String getApi() {
        return "tools/qiniu/upfile";
    }

}
