/*
 * visit rebuilds each screen from the intent that reached it, waits while a dialog shows, prints
 * its name and calls show to print its contents and gather clickable rows. Each row is then
 * clicked: an intent naming a component is visited one indent deeper, depth first, and any other
 * intent is printed as action and data. Finally the back button, if there is one, is clicked and
 * whether the screen finishes is printed.
 */
package com.garderia.aeroportcluj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user would, under Robolectric with the backend stand-in serving it: the
 * launcher from the manifest, then every screen its rows open, printing what each one shows.
 * Run it with: mvn test -Dtest=RunApp
 */
public class RunApp extends AppTest {

    @Test
    public void run() throws Exception {
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Makes the launch intent explicit, taking the first launcher found, because visit reads
        // getComponent.
        start.setClassName(start.getPackage(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(start, 0).get(0).activityInfo.name);
        visit(start, "");
    }

    private void visit(Intent intent, String indent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        // Treats a showing latest dialog as loading still in progress; if no dialog was ever
        // shown, it passes at once.
        await(() -> {
            Dialog loading = ShadowDialog.getLatestDialog();
            return loading == null || !loading.isShowing();
        });
        System.out.println(indent + "== " + type.getSimpleName());
        List<View> rows = new ArrayList<>();
        show(screen.getWindow().getDecorView(), indent + "   ", rows);
        for (View row : rows) {
            row.performClick();
            // Pops the started intent; it is null when the click opened nothing, and then nothing
            // is printed.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                visit(next, indent + "   ");
            } else if (next != null) {
                System.out.println(indent + "   -> " + next.getAction() + " " + next.getDataString());
            }
        }
        View back = screen.findViewById(R.id.back);
        if (back != null) {
            back.performClick();
            System.out.println(indent + "   [Inapoi] closes it: " + screen.isFinishing());
        }
    }

    /** Prints the texts, pages and lists that the view shows and collects its rows. */
    private static void show(View view, String indent, List<View> rows) {
        // Hidden subtrees are skipped whole, so hidden layouts are neither printed nor clicked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // WebView and AdapterView are ViewGroups too, so they are tested before the ViewGroup
        // branch; AutoCompleteTextView is no AdapterView and needs its own check.
        if (view instanceof WebView) {
            if (shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
                String page = shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
                // Drops the head element and every tag, then collapses whitespace:
                // "<p>Bagaje</p><p>mici</p>" prints as " Bagaje mici ".
                System.out.println(indent + "page: " + page.replaceAll("<head>.*?</head>|<[^>]*>", " ").replaceAll("\\s+", " "));
            }
        } else if (view instanceof AdapterView || view instanceof AutoCompleteTextView) {
            ListAdapter adapter = view instanceof AutoCompleteTextView ? ((AutoCompleteTextView) view).getAdapter()
                    : (ListAdapter) ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // Clickables inside list rows go to a throwaway list, so adapter rows are printed
                // but never clicked.
                List<View> none = new ArrayList<>();
                System.out.println(indent + "row " + i + ":");
                show(adapter.getView(i, null, (ViewGroup) view.getParent()), indent + "   ", none);
            }
        } else if (view instanceof ViewGroup) {
            // Clickable groups become rows, except the one with id layout, whose children are
            // still walked.
            if (view.hasOnClickListeners() && view.getId() != R.id.layout) {
                rows.add(view);
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i), indent, rows);
            }
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + (view instanceof Button ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
            // Buttons are printed in brackets but never collected, so back is clicked only by
            // visit at the end.
            if (view.hasOnClickListeners() && !(view instanceof Button)) {
                rows.add(view);
            }
        }
    }
}
