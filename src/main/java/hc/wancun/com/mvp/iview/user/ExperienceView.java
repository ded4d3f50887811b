/*
 * Adds to BaseView one callback that receives a ListEntity of ExperienceList items, with no
 * refresh flag.
 */
package hc.wancun.com.mvp.iview.user;

import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.model.ExperienceList;
import hc.wancun.com.mvp.model.ListEntity;

public interface ExperienceView extends BaseView {
    void getExperienceSuccess(ListEntity<ExperienceList> experienceLists);
}
