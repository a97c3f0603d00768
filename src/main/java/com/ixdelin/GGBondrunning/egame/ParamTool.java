package com.ixdelin.GGBondrunning.egame;

import android.content.Context;

public class ParamTool {

    /**
     * The application meta-data "imp": it switches China Mobile's billing library and Guda data
     * reporting on. False when absent.
     */
    public static boolean imp(Context context) {
        return Boolean.parseBoolean(TelephoneUtils.getChannelID(context, "imp"));
    }
}
