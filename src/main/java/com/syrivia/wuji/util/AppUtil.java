package com.syrivia.wuji.util;

import android.content.pm.PackageManager;

import com.syrivia.wuji.app.WJApp;

/**
 * Facts about the installed app.
 */
public class AppUtil {

    /**
     * The versionName of the manifest, or an empty string when the package can't be read.
     */
    public static String getVersionName() {
        WJApp app = WJApp.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
