package com.dratevik.qianjiazhike.bean;

/**
 * The city the server places the client in (GetAddressModel).
 */
public class CityAddress {

    private String City;

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }
}
