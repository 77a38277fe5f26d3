package com.alibaba.android.arouter.routes;

import cn.garberio.yimancang.ui.activity.ProductDetailActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** Written in the generated form of arouter-compiler for the @Route annotations of group "app". */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/productDetail", RouteMeta.build(RouteType.ACTIVITY, ProductDetailActivity.class, "/app/productDetail", "app", null, -1, -2147483648));
  }
}
