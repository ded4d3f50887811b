/*
 * Presenter contract adding one parameterless verifyIntent call to the base lifecycle.
 */
package hc.wancun.com.mvp.ipresenter.order;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface VerifyIntentPeresent extends BasePresenter {
    void verifyIntent();
}
