/*
 * Writes debug logs only while the static isDebug flag is true.
 */
package com.garmerio.mnwz.utils;

import android.util.Log;

public class LogsUtil {
    public static boolean isDebug = true;

    public static void log(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }
}
