package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalvimex.common.router.RouterActivityPath;
import com.jalvimex.common.ui.WebViewActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put(RouterActivityPath.Common.PAGER_WEBVIEW, RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, RouterActivityPath.Common.PAGER_WEBVIEW, "common", new java.util.HashMap<String, Integer>(){{put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
