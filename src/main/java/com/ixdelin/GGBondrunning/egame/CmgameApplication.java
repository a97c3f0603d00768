/*
 * Application start-up that reads the carrier type from TelephoneUtils and runs the superclass
 * onCreate only when that type is 2. It then stores the instance and loads the native library
 * gugame161. For type 1 it also loads mg20pbase when ParamTool.imp allows it, and sets cmInit.
 * GudaActivity.ThirdPartyAppInit runs for every type, while GudaData.appStart runs only when
 * ParamTool.imp returns true.
 */
package com.ixdelin.GGBondrunning.egame;

import android.content.Context;

import com.example.demo_test.GudaActivity;
import com.unicom.shield.UnicomApplicationWrapper;

public class CmgameApplication extends UnicomApplicationWrapper {

    public static Context mContext;
    private static int phoneType;
    public static boolean cmInit = false;
    public static boolean cuInit = false;
    public static CmgameApplication instance;
    @Override
    public void onCreate() {

        phoneType = TelephoneUtils.getProvidersType(CmgameApplication.this);

        if (phoneType == 2) {
            super.onCreate();
        }
        instance =this;
        System.loadLibrary("gugame161");
        // cmInit becomes true for type 1 even when ParamTool.imp is false and mg20pbase is not
        // loaded.
        if (phoneType == 1) {

            if (ParamTool.imp(this)) {
                System.loadLibrary("mg20pbase");
            }
            cmInit = true;
        }

        GudaActivity.ThirdPartyAppInit(this);
        if (ParamTool.imp(this)) {
            GudaData.appStart(this);
        }
    }

    public void onCreateAfter() {

    }
}
