/*
 * Constructing it opens a compose screen addressed to mail, through a mailto: URI and
 * ACTION_SENDTO.
 */
package com.garderia.aeroportcluj.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SendEmail
{
  public SendEmail(Context c, String mail)
  {
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail));
    c.startActivity(intent);
  }
}
