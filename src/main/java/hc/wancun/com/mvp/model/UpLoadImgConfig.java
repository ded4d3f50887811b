/*
 * Holds a list of id strings and nothing else.
 */
package hc.wancun.com.mvp.model;

import java.util.List;

public class UpLoadImgConfig extends BaseEntity {

    private List<String> id;

    public List<String> getId() {
        return id;
    }
}
