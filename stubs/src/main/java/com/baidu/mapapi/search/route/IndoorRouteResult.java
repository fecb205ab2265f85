// Plain stand-in for the Baidu route service (com.baidu.mapapi.search): the answer to an Indoor route search (no such
// search is offered here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
