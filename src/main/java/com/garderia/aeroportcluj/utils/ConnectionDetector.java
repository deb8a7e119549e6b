/*
 * Reports whether the default network is connected, asking the ConnectivityManager of the context
 * given at construction on every call.
 */
package com.garderia.aeroportcluj.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector
{
  public ConnectionDetector(Context c)
  {
    this.context = c;
  }

  /**
   * True when the active network is connected.
   */
  public boolean isConnected()
  {
    ConnectivityManager manager = (ConnectivityManager)
            context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    // No active network gives null, which is read as offline.
    return info != null && info.isConnected();
  }

  private Context context;
}
