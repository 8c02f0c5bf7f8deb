/*
 * Fills the activity's userId from the launching intent's extras when the router injects it; when
 * the intent carries no extras, the field keeps its current value.
 */
package com.garnorel.main.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AdNativeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The object must be an AdNativeActivity, or the cast throws before any field is set.
        AdNativeActivity target = (AdNativeActivity) object;
        // Read the field directly so an unset lateinit value doesn't throw
        target.userId = target.getIntent().getExtras() == null ? target.userId
                : target.getIntent().getExtras().getString("userId", target.userId);
    }
}
