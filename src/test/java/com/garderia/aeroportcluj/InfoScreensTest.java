/*
 * Checks the content screens against the same data.json the backend serves: lists and pages must
 * show their table's entries in order, fares must show their own entry and title, and with no
 * network no screen may send any request while the titles remain.
 */
package com.garderia.aeroportcluj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.garderia.aeroportcluj.cazare.Hoteluri;
import com.garderia.aeroportcluj.cazare.Pensiuni;
import com.garderia.aeroportcluj.informatiiaeroportuare.*;
import com.garderia.aeroportcluj.informatiipasager.*;
import com.garderia.aeroportcluj.transportsiacces.Parcare;
import com.garderia.aeroportcluj.transportsiacces.Transfer;
import com.garderia.aeroportcluj.transportsiacces.TransportTaxi;
import com.garderia.aeroportcluj.zboruri.Cauta;
import com.garderia.aeroportcluj.zboruri.Sosiri;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class InfoScreensTest extends AppTest {

    private static JSONArray table(String tip) throws Exception {
        // The path is relative to the working directory, so the tests run from the project root;
        // the file is read again on every call.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), "UTF-8")).getJSONArray(tip);
    }

    private static ListView list(Activity screen) {
        ListView list = screen.findViewById(R.id.list);
        // A non-null adapter is taken as the sign that the rows have loaded.
        await(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void destinationsShowACountryOncePerRunAndRomaniaWhenMissing() {
        ListView list = list(open(Destinatii.class));
        // A country shows only on the first row of a run of equal countries, and Romania fills a
        // missing one: Italia, blank for Milano, Germania, Romania, then Italia again for a new
        // run.
        String[] countries = {"Italia", "", "Germania", "Romania", "Italia"};
        assertEquals(countries.length, list.getAdapter().getCount());
        for (int i = 0; i < countries.length; i++) {
            assertEquals(countries[i], text(list.getAdapter().getView(i, null, list), R.id.country));
        }
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Milano", text(row, R.id.city));
        assertEquals("Bergamo", text(row, R.id.airport));
        assertEquals("http://milan.example", text(row, R.id.link));
    }

    @Test
    public void aircraftTypesShowTheirEightValues() throws Exception {
        TipuriAeronave screen = open(TipuriAeronave.class);
        assertEquals("Tipuri de aeronave", text(screen, R.id.title));
        ListView list = list(screen);
        // Entry 1 is compared with row 1, so the rows keep the table's order.
        JSONObject aircraft = table("aeronave").getJSONObject(1);
        View row = list.getAdapter().getView(1, null, list);
        // fields[i] is shown in views[i]; the two arrays must keep the same length and order.
        String[] fields = {"nume", "prescurtare", "locuri", "lungime", "inaltime", "avengura", "motoare", "greutate_maxima"};
        int[] views = {R.id.name, R.id.abbr, R.id.seats, R.id.length, R.id.height, R.id.wing_span, R.id.engines, R.id.weight};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(aircraft.getString(fields[i]), text(row, views[i]));
        }
    }

    @Test
    public void pagesShowTheirTableUnderTheirTitle() throws Exception {
        // Each row holds the screen class, the expected title, the data table key and the
        // space-separated fields that must appear in the page's HTML.
        Object[][] pages = {
            {CompaniiAeriene.class, "Companii aeriene", "companii_aeriene", "poza titlu descriere_scurta"},
            {AgentiiTicketing.class, "Agentii de ticketing", "ticketing", "descriere_scurta"},
            {GhidulCalatorului.class, "Ghidul calatorului", "ghid", "descriere_lunga"},
            {Bagaje.class, "Bagaje", "bagaje", "descriere_lunga"},
            {PolitiaFrontiera.class, "Politia de Frontiera", "frontiera", "descriere_lunga"},
            {FormalitatiVamale.class, "Formalitati vamale", "vama", "descriere_lunga"},
            {DrepturiPasageri.class, "Drepturile pasagerilor", "drepturi", "descriere_lunga"},
            {AsistentaPasageri.class, "Asistenta pasageri", "asistenta", "descriere_lunga"},
            {SRI.class, "SRI", "sri", "descriere_lunga"},
            {PolitiaTransAeriene.class, "Politia Transporturi Aeriene", "politie", "descriere_lunga"},
            {DateGenerale.class, "Date generale", "date_generale", "descriere_scurta"},
            {AIP.class, "A.I.P.", "aip", "descriere_lunga"},
            {SigurantaAeronautica.class, "Siguranta", "siguranta", "descriere_lunga"},
            {TransportTaxi.class, "Taxi", "taxi", "descriere_lunga"},
            {Parcare.class, "Parcare", "parcare", "descriere_lunga"},
            {Transfer.class, "Transfer", "transfer", "poza titlu_hotel descriere descriere_lunga contact"},
            {Hoteluri.class, "Hoteluri", "hoteluri", "titlu descriere_scurta"},
            {Pensiuni.class, "Pensiuni", "pensiuni", "titlu descriere_scurta"},
            {RentACar.class, "Rent a car", "rentacar", "poza titlu descriere_scurta"},
        };
        for (Object[] page : pages) {
            Activity screen = open((Class<? extends Activity>) page[0]);
            String html = page(screen);
            assertEquals(page[1], text(screen, R.id.title));
            JSONArray table = table((String) page[2]);
            int at = 0;
            for (int i = 0; i < table.length(); i++) {
                for (String field : ((String) page[3]).split(" ")) {
                    // Searching from at makes each field appear no earlier than the one before,
                    // across fields and entries: if entry 1's titlu came only before entry 0's
                    // descriere_scurta, indexOf would give -1. at is not moved past a match, so
                    // two equal values may match the same spot.
                    at = html.indexOf(table.getJSONObject(i).getString(field), at);
                    assertTrue(page[0] + " shows " + field + " of entry " + i, at >= 0);
                }
            }
        }
    }

    @Test
    public void faresShowTheirEntryOfTheTable() throws Exception {
        // Tarif1 to Tarif7 pair with tarife entries 0 to 6.
        Class<?>[] fares = {Tarif1.class, Tarif2.class, Tarif3.class, Tarif4.class, Tarif5.class, Tarif6.class, Tarif7.class};
        JSONArray table = table("tarife");
        for (int i = 0; i < fares.length; i++) {
            Activity screen = open((Class<? extends Activity>) fares[i]);
            String html = page(screen);
            assertTrue(html.contains(table.getJSONObject(i).getString("descriere_scurta")));
            // Tarif4, at i == 3, keeps a fixed title instead of its entry's titlu.
            String title = i == 3 ? "Tarif de servicii" : table.getJSONObject(i).getString("titlu");
            assertEquals(title, text(screen, R.id.title));
        }
    }

    @Test
    public void offlineScreensRequestNothingAndKeepTheirTitles() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectionDetector.isConnected returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int sent = backend.requests.size();

        // Titles must still show without any data.
        assertEquals("Hoteluri", text(open(Hoteluri.class), R.id.title));
        assertEquals("Tarif de servicii", text(open(Tarif4.class), R.id.title));
        open(Tarif1.class);
        open(Destinatii.class);
        open(Sosiri.class);
        open(Cauta.class).findViewById(R.id.search).performClick();
        // Real time rather than looper time, since a request would reach the backend over the
        // network; 300 ms gives one the chance to arrive before counting.
        Thread.sleep(300);
        assertEquals(sent, backend.requests.size());
    }
}
