/*
 * Serializable line item of a medicine order: quantity, price, unit price, name and ids, all as
 * strings, plus a selection flag.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MedicinesData implements Serializable {

	private String quantity;
	private String price;
	private String name;
	private String medicine_order_id;
	private String id;
	private String unit_price;
	/**
	 * Selection flag that starts false; it is not transient, so it is serialized with the other
	 * fields, but toString leaves it out.
	 */
	private boolean isTestSelected = false;

	public String getId() {
		return id;
	}
	public String getMedicine_order_id() {
		return medicine_order_id;
	}
	public String getName() {
		return name;
	}
	public String getPrice() {
		return price;
	}
	public String getQuantity() {
		return quantity;
	}
	public String getUnit_price() {
		return unit_price;
	}

	public boolean isTestSelected() {
		return isTestSelected;
	}

	public void setId(String id) {
		this.id = id;
	}
	public void setMedicine_order_id(String medicine_order_id) {
		this.medicine_order_id = medicine_order_id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setTestSelected(boolean testSelected) {
		isTestSelected = testSelected;
	}

	public void setUnit_price(String unit_price) {
		this.unit_price = unit_price;
	}

	/**
	 * Prints the six string fields in declaration order, and prints null for any that was never
	 * set.
	 */
	@Override
	public String toString() {
		return "ClassPojo [quantity = " + quantity + ", price = " + price
				+ ", name = " + name + ", medicine_order_id = "
				+ medicine_order_id + ", id = " + id + ", unit_price = "
				+ unit_price + "]";
	}

}
