/*
 * Adds to BaseView one callback that receives a List of PayInfo beans.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.PayInfo;

import java.util.List;

public interface PayInfoView extends BaseView {
    void getPayInfoSuccess(List<PayInfo> payInfos);
}
