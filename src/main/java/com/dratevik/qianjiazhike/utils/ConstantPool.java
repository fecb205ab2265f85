/*
 * String key constants shared through this interface. Note that FullName's value is "nick", not
 * its field name.
 */
package com.dratevik.qianjiazhike.utils;

/**
 * 常量池
 */
public interface ConstantPool {
    String TICKET = "ticket";
    String LOGIN_TYPE = "LoginType";
    String USER_TYPE = "userType";
    String INTEGRATION = "Integration";

    String FullName = "nick";
    String IMAGEURL ="imageUrl";
    String COMPANY = "Company";
    String POSITION ="Position";
    String CITY ="city";
    String ID = "ID";
}
