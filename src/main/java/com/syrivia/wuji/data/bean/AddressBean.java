/*
 * Holds one address as Gson reads it, with field names as JSON keys unless @SerializedName says
 * otherwise; being Serializable lets it be passed whole. The id, tag and status fields have only
 * getters, while type, region and receiver fields can be edited.
 */
package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A delivery address; status 1 marks the default one, type 1..3 is home, company, school.
 */
public class AddressBean implements Serializable {

    /**
     * The id has no setter, so it stays null on an address built locally rather than read from
     * JSON.
     */
    private String id;
    private int type;
    private String tag;
    private String prov;
    private String city;
    private String county;
    private String street;
    /**
     * This field is read from the JSON key username; renaming the field keeps that key.
     */
    @SerializedName("username")
    private String nameReceiver;
    /**
     * The key phone_receive is the same key OrderBean uses for the receiver's phone.
     */
    @SerializedName("phone_receive")
    private String phoneReceiver;
    /**
     * The status has no setter, so the default flag changes only through data read again from the
     * server.
     */
    private int status;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getNameReceiver() {
        return nameReceiver;
    }

    public void setNameReceiver(String nameReceiver) {
        this.nameReceiver = nameReceiver;
    }

    public String getPhoneReceiver() {
        return phoneReceiver;
    }

    public void setPhoneReceiver(String phoneReceiver) {
        this.phoneReceiver = phoneReceiver;
    }

    public int getStatus() {
        return status;
    }
}
