/*
 * Reads two facts for the game: the SIM's carrier as a small code, and any application meta-data
 * value as text. getProvidersType matches the SIM operator string against fixed lists.
 * getChannelID reads the manifest meta-data bundle and also serves keys other than the channel,
 * such as "imp" and "gudaDataUrl".
 */
package com.ixdelin.GGBondrunning.egame;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class TelephoneUtils {

    /**
     * The SIM's carrier: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 anything else or no
     * SIM.
     */
    public static int getProvidersType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service is handled like a missing SIM, so the method returns 0
        // instead of throwing.
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) {
            return 0;
        }
        // Exact string matches only: "46002" gives 1, while "310260" or an empty operator matches
        // no list and reaches the final return 0.
        if (operator.equals("46000") || operator.equals("46002") || operator.equals("46004")
                || operator.equals("46007") || operator.equals("46008")) {
            return 1;
        }
        if (operator.equals("46001") || operator.equals("46006") || operator.equals("46009")) {
            return 2;
        }
        if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
            return 3;
        }
        return 0;
    }

    /**
     * The application meta-data stored under key, as a String, or null when there is none.
     */
    public static String getChannelID(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none. A value of any type becomes text,
            // so an integer 1000138 comes back as "1000138".
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
