/*
 * Holds the details of one order as a serializable bean: amounts, discounts, wallet state,
 * delivery and payment statuses, patient and program data, a medicine list, and nested promo and
 * wallet objects. Almost every value is kept as a String, including the is* flags. Only
 * isUserWalletApplied and payAbleAmountAfterWalletApplied are primitives. Because of this, any
 * arithmetic or boolean test has to convert the value first. Every accessor reads or assigns a
 * field directly, with no checks, conversion or copying. Several fields have a getter but no
 * setter in this class.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class OrderObject implements Serializable {
    /**
     * Amounts are Strings, so an unset one is null rather than zero. Comparing amounts as text
     * goes wrong: "1000" sorts before "950". Parse them before comparing or doing arithmetic.
     */
    private String actualOrderAmount;
    private String address;
    private String bankDiscountText;
    private String bankDiscountValue;
    /**
     * This list's elements, and every other nested object here, must also be Serializable.
     * Otherwise serializing an OrderObject that holds a non-null value throws
     * NotSerializableException.
     */
    private List<BinLockingDiscounts> binLockingDiscounts;
    /**
     * The underscore is also part of getConsumer_number and setConsumer_number, so renaming the
     * field means renaming both accessors with it.
     */
    private String consumer_number;
    private String creditCardDiscountPercentage;
    private String creditCardDiscountTitle;
    /**
     * date and orderDateTime are separate Strings with no format rule here, and neither is derived
     * from the other.
     */
    private String date;
    /**
     * Each status is stored as an id plus a title, set by separate setters. Nothing in this class
     * keeps the two in step.
     */
    private String deliveryStatusId;
    private String deliveryStatusTitle;
    private String discount;
    private String doctorName;
    private String hospitalName;
    /**
     * Read by both getIsBinLockingEnable and getIsBinLockingEnabled, and written only by
     * setIsBinLockingEnabled. All three share this one field.
     */
    private String isBinLockingEnable;
    private String isCallMyDoctor;
    private String isDiscountApplied;
    private String isFnFOrder;
    private String isMaxMonthlyAmountExceeded;
    private String isMonthlyFrequencyExceeded;
    private String isOnlinePaymentEnabled;
    private String isOrderSizeSmall;
    private String isPaid;
    private String isPreviousWalletOrdersExists;
    /**
     * Being a primitive, it defaults to false rather than null. Its accessors drop the "is" prefix
     * (isUserWalletApplied, setUserWalletApplied), unlike the String isWalletApplied field next to
     * it.
     */
    private boolean isUserWalletApplied;
    private String isWalletAlreadyApplied;
    private String isWalletApplied;
    private String isWalletEmpty;
    private String isWalletExpired;
    private String labId;
    private String marhamReferralAmount;
    /**
     * Nothing here initializes this list, so it stays null until set. Callers that iterate it need
     * a null check.
     */
    private List<MedicinesData> medicines;
    private String minOrderSize;
    private String name;
    private String onlinePayment;
    private String orderAmount;
    private String orderDateTime;
    private String orderId;
    private String orderPicture;
    private String orderQuantity;
    private String orderSubTitle;
    private String orderTitle;
    private String patientName;
    private String patientPhone;
    /**
     * An int, so an order where it was never set reads as 0. That cannot be told apart from a real
     * payable amount of zero.
     */
    private int payAbleAmountAfterWalletApplied;
    private String paymentReceiptUrl;
    private String paymentStatusId;
    private String paymentStatusTitle;
    private String prescription;
    private String programId;
    private String programTitle;
    private PromoPrices promoPrices;
    private String recentlyUsedPaymentMethodId;
    private String showMinOrderMsg;
    private String showWallet;
    /**
     * The wallet object sits beside the separate walletAmount, walletVisible and isWallet*
     * Strings. This class keeps no link between them, so changing one leaves the others as they
     * were.
     */
    private WalletData wallet;
    private String walletAmount;
    private String walletVisible;
    
    public String getActualOrderAmount() {
        return this.actualOrderAmount;
    }
    
    public String getAddress() {
        return this.address;
    }
    
    public String getBankDiscountText() {
        return this.bankDiscountText;
    }
    
    public String getBankDiscountValue() {
        return this.bankDiscountValue;
    }
    
    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * object. This field has no setter here.
     */
    public List<BinLockingDiscounts> getBinLockingDiscounts() {
        return this.binLockingDiscounts;
    }
    
    public String getConsumer_number() {
        return this.consumer_number;
    }
    
    public String getCreditCardDiscountPercentage() {
        return this.creditCardDiscountPercentage;
    }
    
    public String getCreditCardDiscountTitle() {
        return this.creditCardDiscountTitle;
    }
    
    public String getDate() {
        return this.date;
    }
    
    public String getDeliveryStatusId() {
        return this.deliveryStatusId;
    }
    
    public String getDeliveryStatusTitle() {
        return this.deliveryStatusTitle;
    }
    
    public String getDiscount() {
        return this.discount;
    }
    
    public String getDoctorName() {
        return this.doctorName;
    }
    
    public String getHospitalName() {
        return this.hospitalName;
    }
    
    public String getIsBinLockingEnable() {
        return this.isBinLockingEnable;
    }
    
    /**
     * Returns the same value as getIsBinLockingEnable; this spelling matches
     * setIsBinLockingEnabled.
     */
    public String getIsBinLockingEnabled() {
        return this.isBinLockingEnable;
    }
    
    public String getIsCallMyDoctor() {
        return this.isCallMyDoctor;
    }
    
    public String getIsDiscountApplied() {
        return this.isDiscountApplied;
    }
    
    public String getIsFnFOrder() {
        return this.isFnFOrder;
    }
    
    public String getIsMaxMonthlyAmountExceeded() {
        return this.isMaxMonthlyAmountExceeded;
    }
    
    public String getIsMonthlyFrequencyExceeded() {
        return this.isMonthlyFrequencyExceeded;
    }
    
    public String getIsOnlinePaymentEnabled() {
        return this.isOnlinePaymentEnabled;
    }
    
    public String getIsOrderSizeSmall() {
        return this.isOrderSizeSmall;
    }
    
    public String getIsPaid() {
        return this.isPaid;
    }
    
    public String getIsPreviousWalletOrdersExists() {
        return this.isPreviousWalletOrdersExists;
    }
    
    public String getIsWalletAlreadyApplied() {
        return this.isWalletAlreadyApplied;
    }
    
    public String getIsWalletApplied() {
        return this.isWalletApplied;
    }
    
    public String getIsWalletEmpty() {
        return this.isWalletEmpty;
    }
    
    public String getIsWalletExpired() {
        return this.isWalletExpired;
    }
    
    public String getLabId() {
        return this.labId;
    }
    
    public String getMarhamReferralAmount() {
        return this.marhamReferralAmount;
    }
    
    public List<MedicinesData> getMedicines() {
        return this.medicines;
    }
    
    public String getMinOrderSize() {
        return this.minOrderSize;
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getOnlinePayment() {
        return this.onlinePayment;
    }
    
    public String getOrderAmount() {
        return this.orderAmount;
    }
    
    public String getOrderDateTime() {
        return this.orderDateTime;
    }
    
    public String getOrderId() {
        return this.orderId;
    }
    
    public String getOrderPicture() {
        return this.orderPicture;
    }
    
    public String getOrderQuantity() {
        return this.orderQuantity;
    }
    
    public String getOrderSubTitle() {
        return this.orderSubTitle;
    }
    
    public String getOrderTitle() {
        return this.orderTitle;
    }
    
    public String getPatientName() {
        return this.patientName;
    }
    
    public String getPatientPhone() {
        return this.patientPhone;
    }
    
    public int getPayAbleAmountAfterWalletApplied() {
        return this.payAbleAmountAfterWalletApplied;
    }
    
    public String getPaymentReceiptUrl() {
        return this.paymentReceiptUrl;
    }
    
    public String getPaymentStatusId() {
        return this.paymentStatusId;
    }
    
    public String getPaymentStatusTitle() {
        return this.paymentStatusTitle;
    }
    
    public String getPrescription() {
        return this.prescription;
    }
    
    public String getProgramId() {
        return this.programId;
    }
    
    public String getProgramTitle() {
        return this.programTitle;
    }
    
    public PromoPrices getPromoPrices() {
        return this.promoPrices;
    }
    
    public String getRecentlyUsedPaymentMethodId() {
        return this.recentlyUsedPaymentMethodId;
    }
    
    public String getShowMinOrderMsg() {
        return this.showMinOrderMsg;
    }
    
    public String getShowWallet() {
        return this.showWallet;
    }
    
    public WalletData getWallet() {
        return this.wallet;
    }
    
    public String getWalletAmount() {
        return this.walletAmount;
    }
    
    public String getWalletVisible() {
        return this.walletVisible;
    }
    
    public boolean isUserWalletApplied() {
        return this.isUserWalletApplied;
    }
    
    public void setActualOrderAmount(String actualOrderAmount) {
        this.actualOrderAmount = actualOrderAmount;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    public void setBankDiscountText(String bankDiscountText) {
        this.bankDiscountText = bankDiscountText;
    }
    
    public void setConsumer_number(String consumerNumber) {
        this.consumer_number = consumerNumber;
    }
    
    public void setCreditCardDiscountPercentage(String creditCardDiscountPercentage) {
        this.creditCardDiscountPercentage = creditCardDiscountPercentage;
    }
    
    public void setCreditCardDiscountTitle(String creditCardDiscountTitle) {
        this.creditCardDiscountTitle = creditCardDiscountTitle;
    }
    
    public void setDate(String date) {
        this.date = date;
    }
    
    public void setDeliveryStatusId(String deliveryStatusId) {
        this.deliveryStatusId = deliveryStatusId;
    }
    
    public void setDeliveryStatusTitle(String deliveryStatusTitle) {
        this.deliveryStatusTitle = deliveryStatusTitle;
    }
    
    public void setDiscount(String discount) {
        this.discount = discount;
    }
    
    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }
    
    public void setIsBinLockingEnabled(String isBinLockingEnable) {
        this.isBinLockingEnable = isBinLockingEnable;
    }
    
    public void setIsDiscountApplied(String isDiscountApplied) {
        this.isDiscountApplied = isDiscountApplied;
    }
    
    public void setIsOnlinePaymentEnabled(String isOnlinePaymentEnabled) {
        this.isOnlinePaymentEnabled = isOnlinePaymentEnabled;
    }
    
    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }
    
    public void setLabId(String labId) {
        this.labId = labId;
    }
    
    public void setMarhamReferralAmount(String marhamReferralAmount) {
        this.marhamReferralAmount = marhamReferralAmount;
    }
    
    /**
     * setMedicines and setMedicinesData both store the given list reference in the same medicines
     * field, so whichever runs last wins.
     */
    public void setMedicines(List<MedicinesData> medicines) {
        this.medicines = medicines;
    }
    
    public void setMedicinesData(List<MedicinesData> medicines) {
        this.medicines = medicines;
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
    
    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }
    
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    
    public void setOrderPicture(String orderPicture) {
        this.orderPicture = orderPicture;
    }
    
    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }
    
    public void setOrderSubTitle(String orderSubTitle) {
        this.orderSubTitle = orderSubTitle;
    }
    
    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }
    
    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
    
    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }
    
    public void setPayAbleAmountAfterWalletApplied(int payAbleAmountAfterWalletApplied) {
        this.payAbleAmountAfterWalletApplied = payAbleAmountAfterWalletApplied;
    }
    
    public void setPaymentReceiptUrl(String paymentReceiptUrl) {
        this.paymentReceiptUrl = paymentReceiptUrl;
    }
    
    public void setPaymentStatusId(String paymentStatusId) {
        this.paymentStatusId = paymentStatusId;
    }
    
    public void setPaymentStatusTitle(String paymentStatusTitle) {
        this.paymentStatusTitle = paymentStatusTitle;
    }
    
    public void setPrescription(String prescription) {
        this.prescription = prescription;
    }
    
    public void setProgramId(String programId) {
        this.programId = programId;
    }
    
    public void setShowMinOrderMsg(String showMinOrderMsg) {
        this.showMinOrderMsg = showMinOrderMsg;
    }
    
    public void setShowWallet(String showWallet) {
        this.showWallet = showWallet;
    }
    
    public void setUserWalletApplied(boolean isUserWalletApplied) {
        this.isUserWalletApplied = isUserWalletApplied;
    }
    
    public void setWallet(WalletData wallet) {
        this.wallet = wallet;
    }
    
    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }
    
    /**
     * Prints only four fields. With onlinePayment "1", orderAmount "500", orderId "42" and
     * programId "7" it gives ClassPojo [onlinePayment = 1, orderAmount = 500, orderId = 42,
     * programId = 7]. A null field appears as the text null.
     */
    @Override
    public String toString() {
        return "ClassPojo [onlinePayment = " + this.onlinePayment + ", orderAmount = " + this.orderAmount + ", orderId = " + this.orderId + ", programId = " + this.programId + "]";
    }
}
