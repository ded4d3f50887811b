package hc.wancun.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import hc.wancun.com.JobTestBase;
import hc.wancun.com.R;

public class ContentJobsTest extends JobTestBase {

    /** A list laid out tall enough to hold its rows. */
    private static RecyclerView list(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
        return (RecyclerView) v;
    }

    private static View row(View v, int position) {
        return list(v).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void search() {
        login();
        SearchActivity s = start(SearchActivity.class, new Intent(context(), SearchActivity.class).putExtra("code", ""));
        ((EditText) s.findViewById(R.id.search_et)).setText("宝马");
        click(s.getTitleBar().getRightView());
        assertTrue(texts(list(s.findViewById(R.id.article_recycler_view))).toString(), texts(s.findViewById(R.id.article_recycler_view)).contains("宝马3系深度试驾：操控依旧是标杆"));
        // the key is kept in the history the next search screen shows
        s = start(SearchActivity.class, new Intent(context(), SearchActivity.class).putExtra("code", ""));
        assertEquals("宝马", texts(list(s.findViewById(R.id.history_recycler_view))).get(0));
        // a recommended series asks for the lowest price
        click(row(s.findViewById(R.id.view_page).findViewById(R.id.recycler_view), 0));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.car_brand_layout));
        Activity cars = next(s);
        click(row(cars.findViewById(R.id.recyclerView), 0));
        click(row(cars.findViewById(R.id.recycler_view2), 0));
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        ((EditText) d.findViewById(R.id.user_name_et)).setText("张三");
        click(d.findViewById(R.id.ok_btn));
        assertEquals("寻价成功", ShadowToast.getTextOfLatestToast());
    }
}
