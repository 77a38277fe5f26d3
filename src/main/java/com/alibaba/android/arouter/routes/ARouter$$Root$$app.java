/*
 * Tells ARouter which class fills each route group, so a path's group name, such as "store", leads
 * to the class whose loadInto adds that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Written in the generated form of arouter-compiler for the app's @Route annotations: the route groups. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("store", ARouter$$Group$$store.class);
  }
}
