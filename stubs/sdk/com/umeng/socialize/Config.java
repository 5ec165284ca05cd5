// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this app.
package com.umeng.socialize;

import android.app.Dialog;

/**
 * Stand-in for Umeng's share settings: the progress dialog the app shows while a share runs,
 * which ShareAction dismisses when the share has ended.
 */
public class Config {

    public static Dialog dialog;
}
