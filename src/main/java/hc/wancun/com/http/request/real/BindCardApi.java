/*
 * Bank-card binding request: chained setters fill the card number, reserved phone and card photo,
 * and getApi names the endpoint the request goes to.
 */
package hc.wancun.com.http.request.real;

import com.hjq.http.config.IRequestApi;

public class BindCardApi implements IRequestApi {

    private String bankCardNumber;//银行卡号

    private String mobile;  //预留手机号

    /**
     * A single String, unlike the list of images in the company request.
     */
    private String images; //银行卡正面照

    public BindCardApi setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
        return this;
    }

    public BindCardApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public BindCardApi setImages(String images) {
        this.images = images;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/certification/bank";
    }
}
