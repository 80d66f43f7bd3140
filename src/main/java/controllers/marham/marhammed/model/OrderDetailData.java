/*
 * Serializable record of one order: customer name, phone and address, coordinates, amount and
 * quantity, the ordered AvailablesTest items, payment and delivery status, wallet and receipt
 * data, lab id and prescription. Every scalar is a string, including lat and lng, so callers parse
 * coordinates and amounts themselves. Thirteen fields have setters. The other ten, such as the
 * status ids and titles, labId and walletAmount, have getters only here.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class OrderDetailData implements Serializable {
	private String date;
	private String isPaid;
	private String onlinePayment;
	private String address;
	private String orderAmount;
	private List<AvailablesTest> tests;
	/**
	 * Longitude kept as text, null until set; pair it with lat when building a position.
	 */
	private String lng;
	private String orderId;
	private String phone;
	private String name;
	private String lat;
	private String paymentEvidence;
	/**
	 * Payment and delivery status each come as an id and title pair, and none of these four fields
	 * has a setter.
	 */
	private String paymentStatusId;
	private String paymentStatusTitle;
	private String deliveryStatusId;
	private String deliveryStatusTitle;
	private String isWalletApplied;
	private String labId;
	private String isOnlinePaymentEnabled;
	/**
	 * Quantity is a string with no setter, separate from the size of the tests list.
	 */
	private String orderQuantity;
	private String paymentReceiptUrl;
	private String prescription;
	private String walletAmount;

	public String getAddress() {
		return address;
	}
	public String getDate() {
		return date;
	}
	public String getDeliveryStatusId() {
		return deliveryStatusId;
	}
	public String getDeliveryStatusTitle() {
		return deliveryStatusTitle;
	}
	public String getIsOnlinePaymentEnabled() {
		return isOnlinePaymentEnabled;
	}
	public String getIsPaid() {
		return isPaid;
	}
	public String getIsWalletApplied() {
		return isWalletApplied;
	}
	public String getLabId() {
		return labId;
	}
	public String getLat() {
		return lat;
	}
	public String getLng() {
		return lng;
	}
	public String getName() {
		return name;
	}
	public String getOnlinePayment() {
		return onlinePayment;
	}
	public String getOrderAmount() {
		return orderAmount;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderQuantity() {
		return orderQuantity;
	}
	public String getPaymentEvidence() {
		return paymentEvidence;
	}
	public String getPaymentReceiptUrl() {
		return paymentReceiptUrl;
	}
	public String getPaymentStatusId() {
		return paymentStatusId;
	}
	public String getPaymentStatusTitle() {
		return paymentStatusTitle;
	}
	public String getPhone() {
		return phone;
	}
	public String getPrescription() {
		return prescription;
	}
	public List<AvailablesTest> getTests() {
		return tests;
	}
	public String getWalletAmount() {
		return walletAmount;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setIsPaid(String isPaid) {
		this.isPaid = isPaid;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnlinePayment(String onlinePayment) {
		this.onlinePayment = onlinePayment;
	}
	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setPaymentEvidence(String paymentEvidence) {
		this.paymentEvidence = paymentEvidence;
	}
	public void setPaymentReceiptUrl(String paymentReceiptUrl) {
		this.paymentReceiptUrl = paymentReceiptUrl;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setTests(List<AvailablesTest> tests) {
		this.tests = tests;
	}
	/**
	 * Prints the twelve fields from date through paymentEvidence, and shows tests through each
	 * item's toString. The eleven fields declared after paymentEvidence are not printed.
	 */
	@Override
	public String toString() {
		return "ClassPojo [date = " + date + ", isPaid = " + isPaid
				+ ", onlinePayment = " + onlinePayment + ", address = "
				+ address + ", orderAmount = " + orderAmount + ", tests = "
				+ tests + ", lng = " + lng + ", orderId = " + orderId
				+ ", phone = " + phone + ", name = " + name + ", lat = " + lat
				+ ", paymentEvidence = " + paymentEvidence + "]";
	}

}
