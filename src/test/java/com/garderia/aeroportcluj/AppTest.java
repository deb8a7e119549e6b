/*
 * Shared base of the Robolectric tests: one Backend serves all test classes, open drives an
 * activity to the resumed state, requests filters the forms the backend recorded by their tip,
 * await pumps the main looper until a condition holds, and text and page read what a screen shows.
 * Tests open a screen, await its data, then assert.
 */
package com.garderia.aeroportcluj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs the real screens under Robolectric against the backend stand-in of stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The field is static and checked for null, so later test classes reuse the first
        // instance.
        if (backend == null) {
            backend = new Backend(0);
        }
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, postCreate, resume and visible, in that order.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The forms the stand-in received with this tip. */
    protected static List<Map<String, String>> requests(String tip) {
        List<Map<String, String>> found = new ArrayList<>();
        // Iterates under the list's own monitor; matches are copied so callers get their own list.
        synchronized (backend.requests) {
            for (Map<String, String> form : backend.requests) {
                if (tip.equals(form.get("tip"))) {
                    found.add(form);
                }
            }
        }
        return found;
    }

    /** Runs the main looper until done holds, while the app's AsyncTasks work in the background. */
    protected static void await(BooleanSupplier done) {
        // At most 1000 rounds with about 10 ms of sleep each, roughly 10 s of sleeping, before the
        // test fails.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 1000) {
                fail("timed out");
            }
            // Runs the tasks queued on the main looper, such as results posted back from
            // background work.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The HTML that the screen's WebView was loaded with, once it is. */
    protected static String page(Activity screen) {
        WebView webView = screen.findViewById(R.id.webview);
        await(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        // The id must name a TextView in that view's tree; otherwise this throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
