// Stand-in for Baidu's route search SDK, which no registry serves: a result kind the app ignores.
package com.baidu.mapapi.search.route;

public class IndoorRouteResult {
}
