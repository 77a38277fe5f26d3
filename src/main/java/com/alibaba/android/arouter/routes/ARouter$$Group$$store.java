/*
 * Registers the two routes of group "store" in ARouter's atlas, each path mapping to a RouteMeta
 * that names the activity to open: /store/storeDetail opens ShopActivity and /store/virtual opens
 * VirtualChannelActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.garberio.yimancang.ui.activity.ShopActivity;
import cn.garberio.yimancang.ui.activity.VirtualChannelActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** Written in the generated form of arouter-compiler for the @Route annotations of group "store". */
public class ARouter$$Group$$store implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key is repeated as the RouteMeta's path, and the group string matches the name under
    // which ARouter$$Root$$app registers this class.
    atlas.put("/store/storeDetail", RouteMeta.build(RouteType.ACTIVITY, ShopActivity.class, "/store/storeDetail", "store", null, -1, -2147483648));
    atlas.put("/store/virtual", RouteMeta.build(RouteType.ACTIVITY, VirtualChannelActivity.class, "/store/virtual", "store", null, -1, -2147483648));
  }
}
