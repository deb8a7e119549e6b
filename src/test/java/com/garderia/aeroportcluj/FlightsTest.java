/*
 * Checks the flight screens against the backend's data: the arrival and departure boards list
 * flights by id and poll every minute only while in the foreground, and the search screen sends
 * its choices as form fields and shows the matches.
 */
package com.garderia.aeroportcluj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.garderia.aeroportcluj.zboruri.Cauta;
import com.garderia.aeroportcluj.zboruri.Plecari;
import com.garderia.aeroportcluj.zboruri.Sosiri;
import com.garderia.aeroportcluj.zboruri.ZboruriListAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FlightsTest extends AppTest {

    /**
     * Reads the flight ids in adapter order; the cast requires the list to use ZboruriListAdapter.
     */
    private static List<Integer> ids(ListView list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((ZboruriListAdapter) list.getAdapter()).getItem(i).getId());
        }
        return ids;
    }

    /**
     * rowWithoutEstimate is a position whose flight has no estimated time, so its ora2 view must
     * be empty.
     */
    private static void assertBoard(Class<? extends Activity> board, String tip, List<Integer> ids, int rowWithoutEstimate) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(board).setup();
        ListView list = controller.get().findViewById(R.id.list);
        await(() -> list.getAdapter() != null);
        assertEquals(ids, ids(list));
        View row = list.getAdapter().getView(rowWithoutEstimate, null, list);
        assertEquals("", text(row, R.id.ora2));
        assertEquals("Ora planificata", text(row, R.id.textView5));
        assertEquals("Ora estimata", text(row, R.id.textView7));

        int fetched = requests(tip).size();
        // idleFor advances the paused main-looper clock and runs the tasks due meanwhile, so a
        // one-minute delay passes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // One more request with an unchanged row count means the refresh reloaded the rows rather
        // than appending to them.
        await(() -> requests(tip).size() == fetched + 1 && list.getAdapter().getCount() == ids.size());

        controller.pause().stop();
        // Three minutes while stopped must bring no request, so polling halts once the screen is
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(fetched + 1, requests(tip).size());

        controller.restart().resume();
        // Resuming fetches at once (fetched + 2) and then again after a minute (fetched + 3).
        await(() -> requests(tip).size() == fetched + 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        await(() -> requests(tip).size() == fetched + 3);
    }

    @Test
    public void boardsShowFlightsByIdAndRefreshEachMinuteWhileShown() {
        assertBoard(Sosiri.class, "sosiri", List.of(5, 9, 21), 2);
        assertBoard(Plecari.class, "plecari", List.of(3, 7, 12), 0);
    }

    private static Map<String, String> search(Cauta cauta, String place) {
        // Counting the forms first lets the returned form be the one this click sent, at index
        // sent.
        int sent = requests("cautare").size();
        ((AutoCompleteTextView) cauta.findViewById(R.id.location)).setText(place);
        cauta.findViewById(R.id.search).performClick();
        await(() -> requests("cautare").size() > sent);
        return requests("cautare").get(sent);
    }

    private static Cauta openSearch() {
        Cauta cauta = open(Cauta.class);
        AutoCompleteTextView location = cauta.findViewById(R.id.location);
        // Waits until the place names have loaded into the location adapter.
        await(() -> location.getAdapter() != null);
        return cauta;
    }

    @Test
    public void searchSendsTheFormAndShowsTheMatchesById() {
        Cauta cauta = openSearch();
        AutoCompleteTextView location = cauta.findViewById(R.id.location);
        assertEquals(3, location.getAdapter().getCount());
        assertEquals("Roma", location.getAdapter().getItem(2));

        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String[] days = cauta.getResources().getStringArray(R.array.week_days);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (today + 5) % 7 maps Monday 2 to 0 and
        // Saturday 7 to 5: week_days starts on Monday, and today is preselected.
        assertEquals(days[(today + 5) % 7], text(cauta, R.id.filter));
        cauta.findViewById(R.id.filter).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 5 is Saturday, "Sambata", sent below as zi "6", one past the index.
        shadowOf(dialog).clickOnItem(5);
        assertEquals("Sambata", text(cauta, R.id.filter));
        cauta.findViewById(R.id.radioSosiri).performClick();

        // The lowercase "roma" still resolves to a location id, so the match ignores case.
        Map<String, String> form = search(cauta, "roma");
        assertEquals("1", form.get("optiune"));
        assertEquals("6", form.get("zi"));
        assertEquals("3", form.get("locatie"));
        ListView list = cauta.findViewById(R.id.list);
        await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(List.of(4, 6), ids(list));
        assertEquals("Ora sosire", text(list.getAdapter().getView(0, null, list), R.id.textView5));
        // The results replace the search form: the list shows and the form layout is gone.
        assertEquals(View.GONE, cauta.findViewById(R.id.layout).getVisibility());

        // Back on the results returns to the form instead of closing the screen.
        cauta.findViewById(R.id.back).performClick();
        assertEquals(View.VISIBLE, cauta.findViewById(R.id.layout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(false, cauta.isFinishing());
    }

    @Test
    public void searchForAnUnknownPlaceSendsNoLocationAndNoMatchToasts() {
        Cauta cauta = openSearch();
        // This first search, with the default day and option, finds no flight and must show a
        // toast.
        search(cauta, "Roma");
        await(() -> "Nu a fost gasit nici un zbor".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, String> form = search(cauta, "Atlantida");
        assertEquals("0", form.get("optiune"));
        // A place missing from the location list is sent as an empty locatie, and the list still
        // shows.
        assertEquals("", form.get("locatie"));
        await(() -> cauta.findViewById(R.id.list).getVisibility() == View.VISIBLE);
    }
}
