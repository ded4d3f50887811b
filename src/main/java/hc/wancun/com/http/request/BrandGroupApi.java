/*
 * Request with one string parameter, tree, set by a chained setter; getApi returns the fixed
 * category group path.
 */
package hc.wancun.com.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 描述  品牌列表接口
 */
public class BrandGroupApi implements IRequestApi {
    private String tree;
    public BrandGroupApi setTree(String tree) {
        this.tree = tree;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/category/group";
    }

}
