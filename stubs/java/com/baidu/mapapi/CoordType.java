// Stand-in for Baidu's map SDK, which no registry serves: the coordinate systems it names.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
