/*
 * Company certification request built by chaining setters for organization type, name, credit
 * code, legal representative's name and ID number, and business-license images. Each setter
 * returns this, so the calls can be strung together before the object is handed to EasyHttp.
 */
package hc.wancun.com.http.request.real;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class CompanyRealApi implements IRequestApi {

    private String orgType;//机构类型

    private String orgName;//公司名称

    private String orgNumber;//社会统一信用代码

    private String legalName; //法人名称

    private String legalNumber;//法人身份证

    /**
     * Held as a list, so several license images can be sent; the list reference is stored as
     * given.
     */
    private List<String> images;//营业执照

    public CompanyRealApi setOrgType(String orgType) {
        this.orgType = orgType;
        return this;
    }

    public CompanyRealApi setOrgName(String orgName) {
        this.orgName = orgName;
        return this;
    }

    public CompanyRealApi setOrgNumber(String orgNumber) {
        this.orgNumber = orgNumber;
        return this;
    }

    public CompanyRealApi setLegalName(String legalName) {
        this.legalName = legalName;
        return this;
    }

    public CompanyRealApi setLegalNumber(String legalNumber) {
        this.legalNumber = legalNumber;
        return this;
    }

    public CompanyRealApi setImages(List<String> images) {
        this.images = images;
        return this;
    }

    @Override
    public String getApi() {
        return "customer/certification/org";
    }
}
