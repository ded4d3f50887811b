/*
 * Presenter contract for infoUpload, sending the order id, real name, ID card, IMEI, address and
 * remarks as strings.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface ContractInfoUploadPresenter extends BasePresenter {
    void infoUpload(String orderId,String realName,String idCard,String imei,String address,String remarks);
}
