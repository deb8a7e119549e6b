/*
 * Hides the soft keyboard when constructed, using the window token of the given view; the object
 * keeps no state.
 */
package com.garderia.aeroportcluj.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class HideKeyboard
{
  public HideKeyboard(Context c, View v)
  {
    InputMethodManager inputManager = (InputMethodManager)
            c.getSystemService(Context.INPUT_METHOD_SERVICE);
    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
  }
}
