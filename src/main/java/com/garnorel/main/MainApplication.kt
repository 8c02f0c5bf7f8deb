package com.garnorel.main

import com.alibaba.android.arouter.launcher.ARouter
import com.anythink.core.api.ATSDK
import com.example.topon.BuildConfig
import com.jalvimex.base.base.CommonBaseApplication
import com.jalvimex.common.CommonModuleInit
import com.jalvimex.common.IModuleInit
import com.jalvimex.utilslibrary.base.UtilsConfig

/**
 * The app's start: hands the utility library the Application, runs the modules' early hooks
 * (MMKV) before anything reads settings, then starts ARouter and the TopOn SDK, then the late
 * hooks.
 */
class MainApplication : CommonBaseApplication() {

    private val moduleInits: List<IModuleInit> = listOf(CommonModuleInit())

    override fun onCreate() {
        super.onCreate()
        UtilsConfig.init(this)
        moduleInits.forEach { it.onInitAhead(this) }
        ARouter.init(this)
        ATSDK.init(this, BuildConfig.TOPON_APPID, BuildConfig.TOPON_APPKEY)
        moduleInits.forEach { it.onInitLow(this) }
    }
}
