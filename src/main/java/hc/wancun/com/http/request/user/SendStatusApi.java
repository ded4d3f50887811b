/*
 * Request to post a new status: description, location, image list and video URL are filled by
 * chained setters, and getApi names the endpoint.
 */
package hc.wancun.com.http.request.user;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class SendStatusApi implements IRequestApi {

    private String description;//描述

    private String address; //地点

    /**
     * Stored by reference, so changes the caller makes to the list before the request is sent show
     * up in it.
     */
    private List<String> imgList; //图片列表

    private String videoUrl;  //视频

    public SendStatusApi setDescription(String description) {
        this.description = description;
        return this;
    }

    public SendStatusApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public SendStatusApi setImgList(List<String> imgList) {
        this.imgList = imgList;
        return this;
    }

    public SendStatusApi setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    @Override
    public String getApi() {
        return "member/home/addImmediate";
    }
}
