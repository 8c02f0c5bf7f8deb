package com.garnorel.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AdBannerActivity$$ARouter$$Autowired` :
    ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails if the target is not an AdBannerActivity.
        val substitute = target as AdBannerActivity
        // Only overwrite when the extra is present, so an unset userId is never read here
        substitute.intent.extras?.getString("userId")?.let { substitute.userId = it }
    }
}
