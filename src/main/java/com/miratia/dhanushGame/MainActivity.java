/*
 * Activity with no code of its own; the tests build it as their host screen.
 */
package com.miratia.dhanushGame;

import android.app.Activity;

public class MainActivity extends Activity {
}
