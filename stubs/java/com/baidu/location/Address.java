// Stand-in for Baidu's location SDK, which no registry serves: a fix's street address (none here).
package com.baidu.location;

public class Address {
    public String address;
}
