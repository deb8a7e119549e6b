/*
 * Constructing it sends ACTION_VIEW for link, parsed as given, so whichever app handles its scheme
 * opens it.
 */
package com.garderia.aeroportcluj.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OpenLink
{
  public OpenLink(Context c, String link)
  {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    c.startActivity(intent);
  }
}
