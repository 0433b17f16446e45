/*
 * Reports whether the packages behind isQQInstalled and isWeixinInstalled are installed:
 * isInstalled asks the PackageManager for the package's info and takes NameNotFoundException as
 * not installed.
 */
package com.garmerio.mnwz.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 is enough, because the returned info is never read and only whether the call
            // throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
