package hc.wancun.com.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import hc.wancun.com.R;

/** The build pipeline: the app's own view and resources under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class CheckableLinearLayoutTest {

    @Test
    public void clickTogglesBeforeListenersAndShowsCheckedState() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("好车玩", context.getString(R.string.app_name));
        CheckableLinearLayout layout = new CheckableLinearLayout(context);
        List<Boolean> seen = new ArrayList<>();
        layout.setOnClickListener(v -> seen.add(layout.isChecked()));
        layout.performClick();
        layout.performClick();
        assertArrayEquals(new Boolean[]{true, false}, seen.toArray(new Boolean[0]));
        layout.setChecked(true);
        boolean checked = false;
        for (int state : layout.getDrawableState()) checked |= state == android.R.attr.state_checked;
        assertTrue(checked);
    }
}
