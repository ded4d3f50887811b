/*
 * Adds to BaseView one callback that receives a CheckIntent from the adapter package.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.adapter.CheckIntent;
import hc.wancun.com.mvp.iview.BaseView;

public interface VerifyIntentView extends BaseView {
    void verifyResult(CheckIntent checkIntent);
}
