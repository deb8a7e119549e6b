/*
 * An Activity subclass with no members, so it adds no screen content.
 */
package com.garderia.aeroportcluj.informatiiaeroportuare;

import android.app.Activity;

public class Declaratii extends Activity {
}
