/*
 * Constructing it opens the dialer with tel prefilled after "tel:"; ACTION_DIAL leaves placing the
 * call to the user.
 */
package com.garderia.aeroportcluj.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Call
{
  public Call(Context c, String tel)
  {
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
    c.startActivity(intent);
  }
}
