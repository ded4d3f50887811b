package hc.wancun.com.mvp.model;

import java.util.List;

/**
 * A page of results: the items and the total page count.
 */
public class ListEntity<T> extends BaseEntity {

    private List<T> list;
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
