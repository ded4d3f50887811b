/*
 * Requests one page of ExperienceList items through UserApi.getExperience with the current token
 * and returns the wrapped ListEntity to an attached ExperienceView. Paging is left entirely to the
 * caller, since page and pageSize go to the API unchanged. Each call builds a fresh
 * ProgressSubscriber tied to the shared error listener. onDestroy cancels the most recent one
 * before dropping the view and context.
 */
package hc.wancun.com.mvp.presenterimpl.user;

import android.content.Context;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.api.apifun.UserApi;
import hc.wancun.com.mvp.ipresenter.user.ExperiencePresenter;
import hc.wancun.com.mvp.iview.BaseView;
import hc.wancun.com.mvp.iview.user.ExperienceView;
import hc.wancun.com.mvp.model.ExperienceList;
import hc.wancun.com.mvp.model.ListEntity;
import hc.wancun.com.network.ApiCenter;
import hc.wancun.com.network.exception.ExceptionHandler;
import hc.wancun.com.network.exception.RequestErrorException;
import hc.wancun.com.network.subscribers.ProgressSubscriber;
import hc.wancun.com.network.subscribers.SubscriberOnErrorListener;
import hc.wancun.com.network.subscribers.SubscriberOnNextListener;

public class ExperiencePresenterImpl implements ExperiencePresenter {
    private ExperienceView view;
    private Context context;
    private UserApi api;
    /**
     * Overwritten on each request, so when page loads overlap, only the last one is tracked for
     * cancellation.
     */
    private ProgressSubscriber<ListEntity<ExperienceList>> progressSubscriber;
    private SubscriberOnErrorListener onErrorListener;
    private ExceptionHandler exceptionHandler;

    public ExperiencePresenterImpl(Context context) {
        this.context = context;
        api = ApiCenter.getUserApi(context);
        onErrorListener = this::onRequestError;
        exceptionHandler = new ExceptionHandler(context);
    }

    @Override
    public void getExperience(int page, int pageSize, boolean showProgress) {
        SubscriberOnNextListener<ListEntity<ExperienceList>> onNextListener = new SubscriberOnNextListener<ListEntity<ExperienceList>>() {
            @Override
            public void onNext(ListEntity<ExperienceList> experienceListListEntity) {
                if (view != null) {
                    view.getExperienceSuccess(experienceListListEntity);
                }
            }
        };
        progressSubscriber = new ProgressSubscriber<ListEntity<ExperienceList>>(onNextListener, onErrorListener, context, showProgress);
        // There is no range check here, so page 0 or a negative pageSize, for example, reaches the
        // API as given.
        api.getExperience(progressSubscriber, HyPerCarApplication.getToken(), page, pageSize);
    }

    @Override
    public void onDestroy() {
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
        context = null;
        exceptionHandler.onDestory();
        view = null;
    }

    @Override
    public void onRequestError(RequestErrorException e) {
        exceptionHandler.excute(e);
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void attachView(BaseView v) {
        // This must be called before results can reach a view. An argument that is not an
        // ExperienceView fails the cast with ClassCastException.
        this.view = (ExperienceView) v;
    }
}
