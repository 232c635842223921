package cn.qqtheme.framework.entity;

/** Stands in for AndroidPicker's County entity: one county or district, read by fastjson from city.json. */
public class County {

    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
