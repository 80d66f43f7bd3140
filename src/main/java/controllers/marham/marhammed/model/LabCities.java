/*
 * Serializable record of a lab city with an id, a city name and a branch city, all kept as strings
 * and null until set.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LabCities implements Serializable {
	private String branch_city;
	private String city;
	private String id;

	public String getBranch_city() {
		return branch_city;
	}
	public String getCity() {
		return city;
	}
	public String getId() {
		return id;
	}
	public void setBranch_city(String branch_city) {
		this.branch_city = branch_city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Debug text lists all three fields; its ClassPojo label is fixed and does not name this
	 * class.
	 */
	@Override
	public String toString() {
		return "ClassPojo [branch_city = " + branch_city + ", city = " + city
				+ ", id = " + id + "]";
	}
}
