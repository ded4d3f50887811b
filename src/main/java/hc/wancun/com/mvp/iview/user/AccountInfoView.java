/*
 * Adds to BaseView one callback that receives an AccountInfo bean.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.AccountInfo;

public interface AccountInfoView extends BaseView {
    void getAccountInfoSuccess(AccountInfo accountInfo);
}
