// Working replacement of AndroidPicker (cn.qqtheme.framework): an area of the address tree (assets/city.json
// entries {"areaName",...}), filled by Gson.
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
