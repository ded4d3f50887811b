/*
 * Feedback request holding a type, the content text, contact details and a list of image strings.
 * Setters return this so they chain, and setImages keeps the caller's list reference rather than a
 * copy.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 描述  反馈接口
 */
public class FeedbackApi implements IRequestApi {
    private String type; // 反馈类型
    private String context; // 反馈内容
    private String contact; // 联系方式
    private List<String> images; // 照片列表

    public FeedbackApi setType(String type) {
        this.type = type;
        return this;
    }
    public FeedbackApi setContext(String context) {
        this.context = context;
        return this;
    }
    public FeedbackApi setContact(String contact) {
        this.contact = contact;
        return this;
    }
    public FeedbackApi setImages(List<String> images) {
        this.images = images;
        return this;
    }
    @Override
    public String getApi() {
        return "customer/feedback/save";
    }

}
