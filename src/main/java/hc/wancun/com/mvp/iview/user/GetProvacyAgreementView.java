/*
 * Adds to BaseView one callback that receives an Agreement bean, which holds a name and detail.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.Agreement;

public interface GetProvacyAgreementView extends BaseView {
    void getProvacySuccess(Agreement agreement);
}
