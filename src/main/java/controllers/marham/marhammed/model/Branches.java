/*
 * Describes one branch record as fourteen string fields (location, parent id, name, discount,
 * waiting and opening times, details, experience and picture) and can go through Java
 * serialization. Nothing here parses or validates values. Times, discount and experience stay as
 * text, so callers must convert them. Twelve fields have getter and setter pairs; branch_area and
 * branch_city are read-only here.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Branches implements Serializable {

    /**
     * area and city are separate from branch_area and branch_city. Setting one pair never changes
     * the other.
     */
    private String area;

    private String city;

    private String parent_id;

    private String name;

    private String discount;

    private String waitingTime;

    private String details;

    private String startTime;

    private String id;

    private String endTime;

    private String experience;

    private String picture;

    /**
     * No setter or constructor assigns branch_area or branch_city, so within this class they stay
     * null unless set reflectively.
     */
    private String branch_area;

    private String branch_city;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getBranch_area() {
        return branch_area;
    }

    public String getBranch_city() {
        return branch_city;
    }

    /**
     * The summary covers the twelve fields from area to picture. branch_area and branch_city are
     * left out.
     */
    @Override
    public String toString() {
        return "ClassPojo [area = " + area + ", city = " + city + ", parent_id = " + parent_id + ", name = " + name + ", discount = " + discount + ", waitingTime = " + waitingTime + ", details = " + details + ", startTime = " + startTime + ", id = " + id + ", endTime = " + endTime + ", experience = " + experience + ", picture = " + picture + "]";
    }
}
