/*
 * Describes a request whose getApi returns the relative path customer/category/model. setModelid
 * stores an id and returns the same object so calls can be chained.
 */
package hc.wancun.com.http.response;

import com.hjq.http.config.IRequestApi;

public class CarModelInfoApi implements IRequestApi {

    private String modelId;

    public  CarModelInfoApi setModelid(String id){
        this.modelId = id;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/category/model";
    }
}
