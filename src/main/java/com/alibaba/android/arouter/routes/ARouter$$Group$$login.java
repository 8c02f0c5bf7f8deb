package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalvimex.common.router.RouterActivityPath;
import com.jalvimex.login.ui.SplashActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put(RouterActivityPath.Login.PAGER_SPLASH, RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, RouterActivityPath.Login.PAGER_SPLASH, "login", null, -1, -2147483648));
  }
}
