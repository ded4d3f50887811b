package hc.wancun.com.ui.fragment;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.aop.SingleClickAspect;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.ui.dialog.ShareDialog;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Child click listener for the like, share, author and follow controls on each row.
 */
class RecommendFragment$3 implements BaseQuickAdapter.OnItemChildClickListener  {
    private static Annotation cachedAnnotation;
    private static JoinPoint.StaticPart staticPart;
    final RecommendFragment fragment;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("RecommendFragment.java", RecommendFragment$3.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemChildClick", "hc.wancun.com.ui.fragment.RecommendFragment$3",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                "void"), 308);
    }

    RecommendFragment$3(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = RecommendFragment$3.class
                        .getDeclaredMethod("onItemChildClick", BaseQuickAdapter.class, View.class, int.class)
                        .getAnnotation(SingleClick.class);
                cachedAnnotation = annotation;
            }
            // Same SingleClick flow as onItemClick in RecommendFragment$2.
            onItemChildClickAdvice(this, adapter, view, position, joinPoint, aspect, proceedingJoinPoint,
                    (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Ignores a click on the same view that follows the previous one within the annotated interval
    private static final void onItemChildClickAdvice(RecommendFragment$3 listener, BaseQuickAdapter adapter,
            View view, int position, JoinPoint joinPoint, SingleClickAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint, SingleClick clickBehavior) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView == null) {
            return;
        }
        long timeMillis = Calendar.getInstance().getTimeInMillis();
        // Drops the tap if it comes less than value() ms after the last accepted click and on the
        // same view id, using the same shared aspect state as item clicks.
        if (timeMillis
                - SingleClickAspect.ajc$inlineAccessFieldGet$hc_wancun_com_aop_SingleClickAspect$hc_wancun_com_aop_SingleClickAspect$mLastTime(aspect)
                < clickBehavior.value() && clickedView.getId()
                == SingleClickAspect.ajc$inlineAccessFieldGet$hc_wancun_com_aop_SingleClickAspect$hc_wancun_com_aop_SingleClickAspect$mLastId(aspect)) {
            Log.i("SingleClick", "发生快速点击");
            return;
        }
        SingleClickAspect.ajc$inlineAccessFieldSet$hc_wancun_com_aop_SingleClickAspect$hc_wancun_com_aop_SingleClickAspect$mLastTime(aspect,
                timeMillis);
        SingleClickAspect.ajc$inlineAccessFieldSet$hc_wancun_com_aop_SingleClickAspect$hc_wancun_com_aop_SingleClickAspect$mLastId(aspect,
                clickedView.getId());
        onItemChildClickBody(listener, adapter, view, position, proceedingJoinPoint);
    }

    private static final void onItemChildClickBody(RecommendFragment$3 listener, BaseQuickAdapter adapter, View view,
            int position, JoinPoint joinPoint) {
        // The view tag carries the action: 0 like, 1 share, 2 author page, 3 follow. It must be an
        // Integer, or the cast and unboxing throw.
        int i = (Integer) view.getTag();
        if (i == 0) {
            // Liking needs a login. A user who is not logged in is sent to log in, and the item is
            // left unchanged.
            if (!listener.fragment.isLogin()){
                ((HomeActivity) listener.fragment.getAttachActivity()).initLogin();
                return;
            }
            // Flips the like state and count before calling likeComment. The response is not
            // checked, so nothing is reverted on failure.
            listener.fragment.listBean.get(position).setArticleLikeStatus(!listener.fragment.listBean.get(position).getArticleLikeStatus());
            int likeNum = listener.fragment.listBean.get(position).getArticleLikeNum();
            if (listener.fragment.listBean.get(position).getArticleLikeStatus()) {
                listener.fragment.listBean.get(position).setArticleLikeNum(++likeNum);
            } else {
                listener.fragment.listBean.get(position).setArticleLikeNum(--likeNum);
            }
            listener.fragment.recommendAdapter.notifyDataSetChanged();
            listener.fragment.likeComment( listener.fragment.listBean.get(position).getArticleId());

        } else if (i == 1) {
            // Only items with status 10 can be shared; all others get the review toast.
            if (listener.fragment.listBean.get(position).getStatus() != 10) {
                listener.fragment.toast("内容审核中，请通过后再操作");
                return;
            }
            String shareImg = "";
            // Type 10 shares the first image, or an empty string when there are none; other types
            // share the video cover.
            if (listener.fragment.listBean.get(position).getType() == 10) {
                if (listener.fragment.listBean.get(position).getImgList() != null && listener.fragment.listBean.get(position).getImgList().size() > 0) {
                    shareImg = listener.fragment.listBean.get(position).getImgList().get(0);
                }
            } else {
                shareImg = listener.fragment.listBean.get(position).getVideoImg();
            }
            new ShareDialog.Builder(listener.fragment.getAttachActivity())
                    .setShareTitle(listener.fragment.listBean.get(position).getArticleType()==1?listener.fragment.listBean.get(position).getTitle():listener.fragment.listBean.get(position).getDescription())
                    .setShareDescription(listener.fragment.listBean.get(position).getArticleType()==1?listener.fragment.listBean.get(position).getDescription():"@"+listener.fragment.listBean.get(position).getGetCreator().getMemberInfo().getMemberNickName()+"给你分享了一条精彩动态。快来看！")
                    .setShareImg(shareImg.contains("?")?shareImg+"&imageView2/1/w/200/h/200":shareImg+"?imageView2/1/w/200/h/200")
                    .setShareUrl(ReleaseServer.getShareUrl()+listener.fragment.listBean.get(position).getArticleId())
                    .setListener(new RecommendFragment$3$1(listener, position))
                    .show();

        } else if (i == 2) {
            UserPageActivity.start(listener.fragment.getAttachActivity(),listener.fragment.listBean.get(position).getGetCreator().getMemberInfo().getMemberId());
        } else if (i == 3) {
            listener.fragment.follow(listener.fragment.listBean.get(position).getGetCreator().getCreatorMemberId(), position);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
