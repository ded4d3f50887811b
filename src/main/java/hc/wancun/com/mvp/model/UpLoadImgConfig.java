package hc.wancun.com.mvp.model;

public class UpLoadImgConfig extends BaseEntity {

    private String id;

    public String getId() {
        return id;
    }
}
