package com.jalvimex.common.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WebViewActivity substitute = (WebViewActivity) object;
        // With no extras, or no such key, the field keeps its current value.
        if (substitute.getIntent().getExtras() != null) {
            substitute.url = substitute.getIntent().getExtras().getString("url", substitute.url);
            substitute.title = substitute.getIntent().getExtras().getString("title", substitute.title);
        }
    }
}
