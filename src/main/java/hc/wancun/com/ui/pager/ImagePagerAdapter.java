/*
 * Shows a list of image locations as swipeable, zoomable pages loaded through Glide, and closes
 * the host activity when any page is tapped. Each tap first passes a throttle that compares the
 * time and view id with values stored on the shared SingleClickAspect instance. Only taps that
 * pass the throttle reach the code that finishes the activity. The static initializer must build
 * the join-point description before onClick can run.
 */
package hc.wancun.com.ui.pager;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.aop.SingleClickAspect;
import hc.wancun.com.http.glide.GlideApp;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

    private static Annotation clickAnnotation;
    private static JoinPoint.StaticPart joinPointStaticPart;

    private final Activity mActivity;
    /**
     * The list is held by reference and read on every getCount and instantiateItem call, so
     * changing it requires notifying the pager.
     */
    private final List<String> mData;

    public ImagePagerAdapter(Activity activity, List<String> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = new PhotoView(mActivity);
        // Every page shares this adapter as its click listener, so a tap on any page can close the
        // activity.
        itemView.setOnClickListener(this);
        GlideApp.with(container.getContext())
                .load(mData.get(position))
                .into((PhotoView) itemView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    private static final void onClickBody(ImagePagerAdapter imagePagerAdapter, View view, JoinPoint joinPoint) {
        // The isFinishing check skips a second finish call on an activity that is already closing.
        if (!imagePagerAdapter.mActivity.isFinishing()) {
            imagePagerAdapter.mActivity.finish();
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("ImagePagerAdapter.java", ImagePagerAdapter.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "hc.wancun.com.ui.pager.ImagePagerAdapter", "android.view.View", "v", "", "void"), 65);
    }

    @Override // android.view.View.OnClickListener
    @SingleClick
    public void onClick(View v) {
        try {
            // Builds the runtime join point from the static part set in preClinit, with this
            // adapter and the tapped view as its argument.
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) linkClosureAndJoinPoint;
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                // The SingleClick annotation is read by reflection on the first click only and
                // kept in a static field for later clicks.
                annotation = ImagePagerAdapter.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            onClickAdvice(this, v, linkClosureAndJoinPoint, aspectOf, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Ignores a repeated click on the same view within the SingleClick interval
    private static final void onClickAdvice(ImagePagerAdapter imagePagerAdapter, View view, JoinPoint linkClosureAndJoinPoint, SingleClickAspect aspectOf, ProceedingJoinPoint controlPrint, SingleClick annotation) {
        View view2 = null;
        // Keeps the last View among the arguments; if there is none, nothing runs and nothing is
        // logged.
        for (Object p : controlPrint.getArgs()) {
            if (p instanceof View) {
                view2 = (View) p;
            }
        }
        if (view2 != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            // A tap passes if the interval has elapsed or the view id differs. For example, with
            // an interval of 1000 ms, a tap 400 ms after the last one on the same id is dropped,
            // while one at 1000 ms passes and becomes the new reference point.
            if (currentTimeMillis - SingleClickAspect.getLastTime(aspectOf) >= annotation.value() || view2.getId() != SingleClickAspect.getLastId(aspectOf)) {
                SingleClickAspect.setLastTime(aspectOf, currentTimeMillis);
                SingleClickAspect.setLastId(aspectOf, view2.getId());
                onClickBody(imagePagerAdapter, view, controlPrint);
                return;
            }
            Log.i("SingleClick", "发生快速点击");
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        preClinit();
    }
}
