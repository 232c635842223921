package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** Stands in for AndroidPicker's Province entity: one province and its cities, read by fastjson from city.json. */
public class Province {

    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
