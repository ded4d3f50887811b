/*
 * Adds to BaseView one callback that receives a Login bean.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.Login;

public interface LoginView extends BaseView {
    void loginSuccess(Login login);
}
