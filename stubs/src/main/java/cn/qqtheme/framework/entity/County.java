// Working replacement of AndroidPicker (cn.qqtheme.framework): a county (district), filled by Gson.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
