// Plain stand-in for the Baidu location service (com.baidu.location): the address parts of a fix. The setting read by
// LocationClient gives no district, so district stays null.
package com.baidu.location;

public class Address {
    public final String city;
    public final String district;
    public final String address;

    Address(String city, String district, String address) {
        this.city = city;
        this.district = district;
        this.address = address;
    }
}
