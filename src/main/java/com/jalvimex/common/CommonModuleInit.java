/*
 * Initializes MMKV with the application in the early init hook; the late hook does nothing, and
 * both return false.
 */
package com.jalvimex.common;

import com.tencent.mmkv.MMKV;
import com.jalvimex.base.base.CommonBaseApplication;

public class CommonModuleInit implements IModuleInit{
    @Override
    public boolean onInitAhead(CommonBaseApplication application) {
        MMKV.initialize(application);
        return false;
    }

    @Override
    public boolean onInitLow(CommonBaseApplication application) {
        return false;
    }
}
