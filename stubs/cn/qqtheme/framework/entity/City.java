package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** Stands in for AndroidPicker's City entity: one city and its counties, read by fastjson from city.json. */
public class City {

    private String areaName;
    private List<County> counties = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
