/*
 * Finds the launcher activity from the manifest instead of naming a class, then checks it is the
 * home menu whose nine rows start their screens; the test fails if the app declares zero or
 * several launchers.
 */
package com.garderia.aeroportcluj;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.garderia.aeroportcluj.informatiiaeroportuare.Management;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherFromTheManifestOpensEachScreen() throws Exception {
        // setPackage limits the query to this app's activities.
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(start, 0);
        assertEquals(1, launchers.size());

        // asSubclass throws if the declared launcher is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // The launcher is started with the launch intent, as the system would start it.
        MenusTest.assertRowsStart(Robolectric.buildActivity(launcher, start).setup().get(),
                R.id.zboruri, Zboruri.class, R.id.informatii_pasager, InformatiiPasager.class,
                R.id.informatii_aerop, InformatiiAerop.class, R.id.transport_acces, TransportAcces.class,
                R.id.cazare, Cazare.class, R.id.rent_a_car, RentACar.class, R.id.despre_aeroport, DespreAeroport.class,
                R.id.contact, Contact.class, R.id.management, Management.class);
    }
}
