package hc.wancun.com.res;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import hc.wancun.com.R;

/** Every layout of the app (not the libraries') inflates with the app's theme and the view classes it names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) continue;
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException | LinkageError e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(field.getName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /** No layout shows a placeholder word. */
    @Test
    public void noLayoutShowsAPlaceholderWord() throws Exception {
        List<String> found = new ArrayList<>();
        for (File f : new File("src/main/res/layout").listFiles()) {
            if (new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                    .matches("(?s).*android:text=\"(文本|内容|标题|标签标题|标签价格)\".*")) found.add(f.getName());
        }
        assertEquals(found.toString(), 0, found.size());
    }
}
