/*
 * Checks the app's own layout XML in three ways. Every layout in R.layout that has a file under
 * src/main/res/layout must inflate with AppTheme. No android:text may hold one of a fixed set of
 * placeholder words. Within each file, settings rows must carry a left text and views meaning
 * different things must not share one literal text. Each test gathers every failure before
 * asserting once, so one run names all offending layouts.
 */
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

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
            // R.layout also lists layouts merged in from libraries; the file check keeps only
            // those whose XML is in this module. The path is relative to the working directory, so
            // the test expects to run from the module root.
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) continue;
            try {
                // Inflating against a throwaway FrameLayout with attach set to false gives the
                // root its layout params without adding it anywhere.
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException | LinkageError e) {
                // The innermost cause is reported, because an inflation failure arrives wrapped
                // and the outer message rarely names the missing class or attribute.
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
            // (?s) lets . match line breaks, so the pattern tests the whole file as a single
            // string.
            if (new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                    .matches("(?s).*android:text=\"(文本|内容|标题|标签标题|标签价格)\".*")) found.add(f.getName());
        }
        assertEquals(found.toString(), 0, found.size());
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /** Rows whose left text the code sets on every bind (setLeftText in their adapter or activity). */
    private static final Set<String> SET_BY_CODE = new HashSet<>(Arrays.asList(
            "pay_plan_title_bar", "price_bar", "child_bar", "company_bar", "pay_balance_bar"));
    /** Words that may stand on several views: they mean the same thing wherever they stand. */
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList("返回", "更多", "确定", "取消", "0", "地址", "分享"));

    /** Each settings row is named, and within a screen views that mean different things don't share one word. */
    @Test
    public void rowsAreNamedAndWordsTellViewsApart() throws Exception {
        List<String> found = new ArrayList<>();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        for (File f : new File("src/main/res/layout").listFiles()) {
            Map<String, Set<String>> owners = new HashMap<>();
            walk(factory.newDocumentBuilder().parse(f).getDocumentElement(), null, f.getName(), found, owners);
            for (Map.Entry<String, Set<String>> e : owners.entrySet()) {
                if (e.getValue().size() > 1) found.add(f.getName() + ": " + e.getKey() + " on " + e.getValue());
            }
        }
        assertEquals(String.join("\n", found), 0, found.size());
    }

    private static void walk(Element e, String owner, String file, List<String> found, Map<String, Set<String>> owners) {
        // The id loses its @+id/ prefix. The nearest element with an id, this one or an ancestor,
        // becomes the owner of any text found at or below it.
        String id = e.getAttributeNS(ANDROID, "id").replace("@+id/", "");
        if (!id.isEmpty()) owner = id;
        // Custom views are written with fully qualified class names, so only the simple name after
        // the last dot is compared.
        String tag = e.getTagName().substring(e.getTagName().lastIndexOf('.') + 1);
        if ((tag.equals("SettingBar") || tag.equals("SettingEditTextBar")) && !SET_BY_CODE.contains(id)
                && e.getAttributeNS("http://schemas.android.com/apk/res-auto", "leftText").isEmpty()) {
            found.add(file + ": row " + id + " has no name");
        }
        String text = e.getAttributeNS(ANDROID, "text");
        if (!text.isEmpty() && !COMMON.contains(text)) {
            owners.computeIfAbsent(text, k -> new HashSet<>())
                    .add(owner == null ? "-" : owner.replaceAll("_(tv|rl|ll|cl|cv|layout|btn|copy)$", ""));
        }
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) walk((Element) c, owner, file, found, owners);
        }
    }
}
