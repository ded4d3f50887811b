/*
 * Presenter contract adding getExperience, which takes a page number, a page size and a hasLoading
 * flag.
 */
package hc.wancun.com.mvp.ipresenter.user;

import hc.wancun.com.mvp.ipresenter.BasePresenter;

public interface ExperiencePresenter extends BasePresenter {
    void getExperience(int currentPage, int pageSize, boolean hasLoading);
}
