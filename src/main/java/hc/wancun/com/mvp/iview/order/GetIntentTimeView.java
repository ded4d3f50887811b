/*
 * Adds to BaseView one callback that receives an IntentTime bean.
 */
package hc.wancun.com.mvp.iview.order;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.IntentTime;

public interface GetIntentTimeView extends BaseView {
    void getTimeSuccess(IntentTime intentTime);
}
