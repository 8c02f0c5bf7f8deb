package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalvimex.common.router.RouterActivityPath;
import com.garnorel.main.ui.AdBannerActivity;
import com.garnorel.main.ui.AdNativeActivity;
import com.garnorel.main.ui.MainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put(RouterActivityPath.Main.PAGER_BANNER, RouteMeta.build(RouteType.ACTIVITY, AdBannerActivity.class, RouterActivityPath.Main.PAGER_BANNER, "main", new java.util.HashMap<String, Integer>(){{put("userId", 8); }}, -1, -2147483648));
    atlas.put(RouterActivityPath.Main.PAGER_MAIN, RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, RouterActivityPath.Main.PAGER_MAIN, "main", null, -1, -2147483648));
    atlas.put(RouterActivityPath.Main.PAGER_NATIVE, RouteMeta.build(RouteType.ACTIVITY, AdNativeActivity.class, RouterActivityPath.Main.PAGER_NATIVE, "main", new java.util.HashMap<String, Integer>(){{put("userId", 8); }}, -1, -2147483648));
  }
}
