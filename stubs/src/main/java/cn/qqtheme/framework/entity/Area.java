// Working replacement of AndroidPicker (cn.qqtheme.framework): an area of the address tree (assets/city.json
// entries {"areaId","areaName",...}), filled by Gson.
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
