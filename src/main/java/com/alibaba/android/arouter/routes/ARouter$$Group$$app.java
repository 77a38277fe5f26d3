/*
 * ARouter loads this group when a path under /app is first requested. loadInto puts every route of
 * the group into atlas, keyed by path. Each RouteMeta ties a path to the activity class it opens,
 * with no parameter types, priority -1 and the same extra value. Adding a screen to the group
 * means one more put with matching path and group.
 */
package com.alibaba.android.arouter.routes;

import cn.garberio.yimancang.ui.activity.BulletinActivity;
import cn.garberio.yimancang.ui.activity.ConsumerActivity;
import cn.garberio.yimancang.ui.activity.CouponCenterActivity;
import cn.garberio.yimancang.ui.activity.CutActivity;
import cn.garberio.yimancang.ui.activity.GoNewActivity;
import cn.garberio.yimancang.ui.activity.GroupActivity;
import cn.garberio.yimancang.ui.activity.IntegralMissionActivity;
import cn.garberio.yimancang.ui.activity.MutualHelpDetailActivity;
import cn.garberio.yimancang.ui.activity.OrderDetailActivity;
import cn.garberio.yimancang.ui.activity.ProductDetailActivity;
import cn.garberio.yimancang.ui.activity.SameProductsActivity;
import cn.garberio.yimancang.ui.activity.SnapUpActivity;
import cn.garberio.yimancang.ui.activity.ZoneOfOriginActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** Written in the generated form of arouter-compiler for the @Route annotations of group "app". */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * The group name app in every entry matches the class name suffix and each path's first segment.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path argument must agree; navigating to /app/productDetail finds this entry
    // and starts ProductDetailActivity.
    atlas.put("/app/productDetail", RouteMeta.build(RouteType.ACTIVITY, ProductDetailActivity.class, "/app/productDetail", "app", null, -1, -2147483648));
    atlas.put("/app/bulletin", RouteMeta.build(RouteType.ACTIVITY, BulletinActivity.class, "/app/bulletin", "app", null, -1, -2147483648));
    atlas.put("/app/goNew", RouteMeta.build(RouteType.ACTIVITY, GoNewActivity.class, "/app/goNew", "app", null, -1, -2147483648));
    atlas.put("/app/consumer", RouteMeta.build(RouteType.ACTIVITY, ConsumerActivity.class, "/app/consumer", "app", null, -1, -2147483648));
    atlas.put("/app/couponCenter", RouteMeta.build(RouteType.ACTIVITY, CouponCenterActivity.class, "/app/couponCenter", "app", null, -1, -2147483648));
    atlas.put("/app/integralMission", RouteMeta.build(RouteType.ACTIVITY, IntegralMissionActivity.class, "/app/integralMission", "app", null, -1, -2147483648));
    atlas.put("/app/mutualHelpDetail", RouteMeta.build(RouteType.ACTIVITY, MutualHelpDetailActivity.class, "/app/mutualHelpDetail", "app", null, -1, -2147483648));
    atlas.put("/app/snapUp", RouteMeta.build(RouteType.ACTIVITY, SnapUpActivity.class, "/app/snapUp", "app", null, -1, -2147483648));
    atlas.put("/app/orderDetail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/app/orderDetail", "app", null, -1, -2147483648));
    atlas.put("/app/cut", RouteMeta.build(RouteType.ACTIVITY, CutActivity.class, "/app/cut", "app", null, -1, -2147483648));
    atlas.put("/app/zoneOfOrigin", RouteMeta.build(RouteType.ACTIVITY, ZoneOfOriginActivity.class, "/app/zoneOfOrigin", "app", null, -1, -2147483648));
    atlas.put("/app/sameProducts", RouteMeta.build(RouteType.ACTIVITY, SameProductsActivity.class, "/app/sameProducts", "app", null, -1, -2147483648));
    // atlas is a Map, so a repeated path would replace the earlier entry rather than add a second.
    atlas.put("/app/group", RouteMeta.build(RouteType.ACTIVITY, GroupActivity.class, "/app/group", "app", null, -1, -2147483648));
  }
}
