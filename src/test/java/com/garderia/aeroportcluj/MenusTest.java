/*
 * Checks navigation by clicking views and reading the intent each click starts: menu rows open
 * their screens, contact rows dial, mail or browse the text they show, link rows open fixed
 * addresses, Management shows its strings and back buttons finish their screen.
 */
package com.garderia.aeroportcluj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garderia.aeroportcluj.cazare.Hoteluri;
import com.garderia.aeroportcluj.cazare.Pensiuni;
import com.garderia.aeroportcluj.informatiiaeroportuare.*;
import com.garderia.aeroportcluj.informatiipasager.*;
import com.garderia.aeroportcluj.transportsiacces.*;
import com.garderia.aeroportcluj.zboruri.Cauta;
import com.garderia.aeroportcluj.zboruri.Plecari;
import com.garderia.aeroportcluj.zboruri.Sosiri;

import org.junit.Test;

public class MenusTest extends AppTest {

    /** Clicks each row id of the screen and checks the intent it starts. */
    static void assertRowsStart(Activity screen, Object... rowsAndScreens) {
        for (int i = 0; i < rowsAndScreens.length; i += 2) {
            screen.findViewById((Integer) rowsAndScreens[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only its
            // own click; a click that starts nothing gives null and the next line throws.
            Intent started = shadowOf(screen).getNextStartedActivity();
            // Compares the class name of the explicit intent's component, not the intents
            // themselves.
            assertEquals(((Class<?>) rowsAndScreens[i + 1]).getName(), started.getComponent().getClassName());
        }
    }

    private static Intent clickRow(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Returns null when the click started no activity.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachMenuRowStartsItsScreen() {
        assertRowsStart(open(Zboruri.class), R.id.sosiri, Sosiri.class, R.id.plecari, Plecari.class, R.id.cauta, Cauta.class);
        assertRowsStart(open(InformatiiPasager.class), R.id.destinatii, Destinatii.class, R.id.companii, CompaniiAeriene.class,
                R.id.info_utile, InformatiiUtile.class, R.id.info_pub, InstitutiiPublice.class,
                R.id.agentii, AgentiiTicketing.class, R.id.tip_aeronave, TipuriAeronave.class);
        assertRowsStart(open(InformatiiUtile.class), R.id.ghidulcalator, GhidulCalatorului.class, R.id.bagaje, Bagaje.class,
                R.id.politiefrontiera, PolitiaFrontiera.class, R.id.formalitativamale, FormalitatiVamale.class,
                R.id.drepturipasager, DrepturiPasageri.class, R.id.asistentapasager, AsistentaPasageri.class,
                R.id.sri, SRI.class, R.id.politietransp, PolitiaTransAeriene.class);
        // InstitutiiPublice reuses the ids and screens of four InformatiiUtile rows.
        assertRowsStart(open(InstitutiiPublice.class), R.id.politiefrontiera, PolitiaFrontiera.class,
                R.id.formalitativamale, FormalitatiVamale.class, R.id.sri, SRI.class, R.id.politietransp, PolitiaTransAeriene.class);
        assertRowsStart(open(InformatiiAerop.class), R.id.dategenerale, DateGenerale.class, R.id.tarifeaerop, TarifeAerop.class,
                R.id.aip, AIP.class, R.id.sigurantaaerop, SigurantaAeronautica.class);
        assertRowsStart(open(TarifeAerop.class), R.id.tarif1, Tarif1.class, R.id.tarif2, Tarif2.class, R.id.tarif3, Tarif3.class,
                R.id.tarif4, Tarif4.class, R.id.tarif5, Tarif5.class, R.id.tarif6, Tarif6.class, R.id.tarif7, Tarif7.class);
        assertRowsStart(open(TransportAcces.class), R.id.trans, Transport.class, R.id.transfer, Transfer.class, R.id.parcare, Parcare.class);
        assertRowsStart(open(Transport.class), R.id.autobuz, TransportAutobuz.class, R.id.taxi, TransportTaxi.class);
        assertRowsStart(open(Cazare.class), R.id.hoteluri, Hoteluri.class, R.id.pensiuni, Pensiuni.class);
    }

    @Test
    public void contactRowsDialWriteToAndOpenTheShownText() {
        Contact contact = open(Contact.class);
        // Four phone rows; each dial URI is "tel:" plus the row's own text, the same form Call
        // builds, so the number dialled is exactly the one shown.
        for (int id : new int[] {R.id.p1, R.id.p2, R.id.p3, R.id.p4}) {
            Intent dial = clickRow(contact, id);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + text(contact, id), dial.getDataString());
        }
        Intent mail = clickRow(contact, R.id.e1);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Mail works alike with "mailto:", matching SendEmail.
        assertEquals("mailto:" + text(contact, R.id.e1), mail.getDataString());
        Intent site = clickRow(contact, R.id.w1);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://" + text(contact, R.id.w1), site.getDataString());
    }

    @Test
    public void linkRowsOpenTheirAddresses() {
        Intent pdf = clickRow(open(DespreAeroport.class), R.id.download_pdf);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://airport.example/files/presentation.pdf", pdf.getDataString());

        TransportAutobuz bus = open(TransportAutobuz.class);
        // Each PDF row opens its own address; pdf3 leads to a web page instead of a file.
        assertEquals("http://airport.example/fisiere/userfiles/orar_8.pdf", clickRow(bus, R.id.pdf1).getDataString());
        assertEquals("http://airport.example/fisiere/userfiles/orar_5.pdf", clickRow(bus, R.id.pdf2).getDataString());
        assertEquals("http://www.ratuc.ro", clickRow(bus, R.id.pdf3).getDataString());
    }

    @Test
    public void managementShowsItsStrings() {
        Management management = open(Management.class);
        assertEquals(management.getString(R.string.management_title), text(management, R.id.generalTitle));
        assertEquals(management.getString(R.string.management_content), text(management, R.id.generaltext));
    }

    @Test
    public void backButtonClosesTheScreen() {
        // Covers a menu and a page screen; only a screen with a WebView waits for its page before
        // back is pressed, so loading is done first.
        for (Class<? extends Activity> screen : new Class[] {Cazare.class, Hoteluri.class}) {
            Activity activity = open(screen);
            if (activity.findViewById(R.id.webview) != null) {
                page(activity);
            }
            // Checked before the click, so finishing can only come from the button.
            assertFalse(activity.isFinishing());
            activity.findViewById(R.id.back).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
