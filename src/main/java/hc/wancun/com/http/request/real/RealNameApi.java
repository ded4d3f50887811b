/*
 * Personal real-name request: chained setters fill document type, number, name and image address,
 * and getApi gives the personal certification endpoint.
 */
package hc.wancun.com.http.request.real;

import com.hjq.http.config.IRequestApi;

public class RealNameApi implements IRequestApi {

    /**
     * Expected to be one of the document-type strings in the trailing comment; setType accepts any
     * string without checking.
     */
    private String type;//证件类型  "ID_CARD_FRONT", "ID_CARD_REVERSE", "HU_KOU","FAMILY_TREE", "OTHER"

    private String number;//证件号码

    private String name;//姓名

    private String images;//图片地址

    public RealNameApi setImages(String images) {
        this.images = images;
        return this;
    }

    public RealNameApi setType(String type) {
        this.type = type;
        return this;
    }

    public RealNameApi setName(String name) {
        this.name = name;
        return this;
    }

    public RealNameApi setNumber(String number) {
        this.number = number;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/certification/personal";
    }
}
