// Stand-in for the SmartRefreshLayout 1.x API (not served; 2.x is): the 1.x layout type, all calls come from 2.x.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
