/*
 * Adds to BaseView one callback that receives a GetSpeak bean.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.GetSpeak;

public interface GetSpeakView extends BaseView {
    void getSpeakSuccess(GetSpeak getSpeak);
}
