/** Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view (its single non-header/footer child). Pulling the content down past the
 * header height and releasing starts a refresh; pulling it up at its end, or scrolling a
 * RecyclerView inside it to the end, starts a load-more. The listeners run until the caller ends
 * the state with finishRefresh / finishLoadMore (or their ...WithNoMoreData forms; "no more data"
 * stops load-more until the next refresh starts or a finishRefresh()).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    /**
     * Spinner animations last 250 ms in this stub; the library's default rebound duration is 300
     * ms.
     */
    private static final int ANIMATION_DURATION = 250;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    /**
     * Over-scroll drag is on by default here, so the content can be pulled even with refresh and
     * load-more off; in the library it is off unless enabled.
     */
    private boolean mEnableOverScrollDrag = true;
    private boolean mNoMoreData = false;

    private RefreshState mState = RefreshState.None;
    /** Content offset: positive while pulled down, negative while pulled up. */
    private int mSpinner;
    private ValueAnimator mAnimator;

    private float mDownY;
    private boolean mDragging;
    /** Whether the current upward drag went far enough to load more on release. */
    private boolean mReleaseLoadMore;
    private RecyclerView mWatchedList;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header or footer declared in XML replaces the default one.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && child != mRefreshHeader.getView()) {
                setRefreshHeader((RefreshHeader) child);
            } else if (child instanceof RefreshFooter && child != mRefreshFooter.getView()) {
                setRefreshFooter((RefreshFooter) child);
            }
        }
    }

    /** The single child that is neither the header nor the footer. */
    @Nullable
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeader.getView() && child != mRefreshFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also enables load-more, unless setEnableLoadMore was called. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // Passing null here turns load-more off again unless setEnableLoadMore was called, while
        // the library only ever switches it on from this setter and leaves it on.
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addFixedView(header.getView());
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        footer.setNoMoreData(mNoMoreData);
        addFixedView(footer.getView());
        return this;
    }

    private void addFixedView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Nullable
    @Override
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // This ends the refresh at once in this stub, while the library's no-argument form delays
        // the finish so the refresh state lasts at least about 300 ms from when it began.
        return finishRefresh(0);
    }

    /** As in the library, a successful finish also ends the no-more-data state. */
    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        Runnable finish = () -> {
            endRefresh();
            setNoMoreData(false);
        };
        if (delayed <= 0) {
            finish.run();
        } else {
            mHandler.postDelayed(finish, delayed);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        endRefresh();
        setNoMoreData(true);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // This ends the load at once in this stub, while the library's no-argument finishLoadMore
        // waits until about 300 ms have passed since loading began.
        endLoadMore();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        endLoadMore();
        setNoMoreData(true);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return false;
        }
        startRefresh(true);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore() || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return false;
        }
        startLoadMore(true);
        return true;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return mState;
    }

    // ---------------------------------------------------------------- state changes

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        mRefreshHeader.onStateChanged(this, old, state);
        mRefreshFooter.onStateChanged(this, old, state);
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mRefreshFooter.setNoMoreData(noMoreData);
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null;
    }

    private void startRefresh(boolean post) {
        setNoMoreData(false);
        setState(RefreshState.Refreshing);
        animateSpinner(mRefreshHeader.getView().getMeasuredHeight());
        Runnable notify = () -> {
            if (mState == RefreshState.Refreshing && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        };
        if (post) {
            mHandler.post(notify);
        } else {
            notify.run();
        }
    }

    private void startLoadMore(boolean post) {
        setState(RefreshState.Loading);
        animateSpinner(-mRefreshFooter.getView().getMeasuredHeight());
        Runnable notify = () -> {
            if (mState == RefreshState.Loading && mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        };
        if (post) {
            mHandler.post(notify);
        } else {
            notify.run();
        }
    }

    private void endRefresh() {
        if (mState != RefreshState.Refreshing) {
            return;
        }
        int hold = mRefreshHeader.onFinish(this, true);
        setState(RefreshState.None);
        mHandler.postDelayed(() -> {
            if (mState == RefreshState.None) {
                animateSpinner(0);
            }
        }, hold);
    }

    private void endLoadMore() {
        if (mState != RefreshState.Loading) {
            return;
        }
        int hold = mRefreshFooter.onFinish(this, true);
        setState(RefreshState.None);
        mHandler.postDelayed(() -> {
            if (mState == RefreshState.None) {
                animateSpinner(0);
            }
        }, hold);
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == target) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private void moveSpinner(int spinner) {
        if (mSpinner != spinner) {
            mSpinner = spinner;
            requestLayout();
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drags are picked up only by intercepting touch events here; the library also takes part
        // in nested scrolling, which this layout does not handle.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mState == RefreshState.None) {
                    float dy = ev.getY() - mDownY;
                    if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                        mDragging = true;
                        mDownY = ev.getY() - (dy > 0 ? mTouchSlop : -mTouchSlop);
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = event.getY() - mDownY;
                    mDragging = mState == RefreshState.None
                            && ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp()));
                }
                if (mDragging) {
                    // The content moves by a fixed half of the finger's travel with no upper bound
                    // here, while the library damps the pull more and more once it goes past the
                    // header height.
                    onDrag((int) ((event.getY() - mDownY) * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPullDown() {
        View content = getContentView();
        return (mEnableRefresh || mEnableOverScrollDrag) && (content == null || !canScroll(content, -1));
    }

    private boolean canPullUp() {
        View content = getContentView();
        return (canLoadMore() || mEnableOverScrollDrag) && (content == null || !canScroll(content, 1));
    }

    /** Whether the view, or a visible view inside it, can still scroll in the direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onDrag(int offset) {
        int headerHeight = mRefreshHeader.getView().getMeasuredHeight();
        int footerHeight = mRefreshFooter.getView().getMeasuredHeight();
        if (offset > 0) {
            if (!mEnableRefresh && !mEnableOverScrollDrag) {
                offset = 0;
            }
            moveSpinner(offset);
            if (mEnableRefresh) {
                setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            }
        } else {
            if (!canLoadMore() && !mEnableOverScrollDrag) {
                offset = 0;
            }
            moveSpinner(offset);
            if (canLoadMore() && offset < 0) {
                setState(RefreshState.PullUpToLoad);
            }
        }
        if (offset == 0 && mState != RefreshState.None) {
            setState(RefreshState.None);
        }
        mReleaseLoadMore = canLoadMore() && -offset >= footerHeight;
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh(false);
        } else if (mState == RefreshState.PullUpToLoad && mReleaseLoadMore) {
            startLoadMore(false);
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
        mReleaseLoadMore = false;
    }

    // ---------------------------------------------------------------- reaching the end of a list

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = getContentView();
        RecyclerView list = content == null ? null : findRecyclerView(content);
        if (list != mWatchedList) {
            if (mWatchedList != null) {
                mWatchedList.removeOnScrollListener(mEndListener);
            }
            mWatchedList = list;
            if (list != null) {
                list.addOnScrollListener(mEndListener);
            }
        }
    }

    private final RecyclerView.OnScrollListener mEndListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && mState == RefreshState.None) {
                autoLoadMore();
            }
        }
    };

    @Nullable
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mRefreshHeader.getView() || child == mRefreshFooter.getView()) {
                int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mSpinner;
        int contentBottom = top;
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int contentTop = top + lp.topMargin;
            content.layout(left + lp.leftMargin, contentTop,
                    left + lp.leftMargin + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
            contentBottom = contentTop + content.getMeasuredHeight() + lp.bottomMargin;
        }
        View header = mRefreshHeader.getView();
        if (header.getVisibility() != GONE) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        View footer = mRefreshFooter.getView();
        if (footer.getVisibility() != GONE) {
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(),
                    contentBottom + footer.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
