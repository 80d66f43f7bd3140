/*
 * Serializable summary of a medicine order: payment flags, amount, wallet display flag, order and
 * program ids, and the list of MedicinesData items. Flags and amounts are strings, so callers
 * compare or parse them themselves; this class does no conversion or validation.
 */
package controllers.marham.marhammed.model;

import java.io.Serializable;
import java.util.List;

public class MedicineOrderDetails implements Serializable {
	private String isPaid;
	private String isOnlinePaymentEnabled;
	private String orderAmount;
	private List<MedicinesData> medicines;
	private String showWallet;
	private String orderId;
	private String programId;

	public String getIsOnlinePaymentEnabled() {
		return isOnlinePaymentEnabled;
	}
	public String getIsPaid() {
		return isPaid;
	}
	public List<MedicinesData> getMedicines() {
		return medicines;
	}
	public String getOrderAmount() {
		return orderAmount;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getProgramId() {
		return programId;
	}
	public String getShowWallet() {
		return showWallet;
	}
	public void setIsOnlinePaymentEnabled(String isOnlinePaymentEnabled) {
		this.isOnlinePaymentEnabled = isOnlinePaymentEnabled;
	}
	public void setIsPaid(String isPaid) {
		this.isPaid = isPaid;
	}
	public void setMedicines(List<MedicinesData> medicines) {
		this.medicines = medicines;
	}
	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setProgramId(String programId) {
		this.programId = programId;
	}
	public void setShowWallet(String showWallet) {
		this.showWallet = showWallet;
	}


	/**
	 * The output includes the medicines list, and a list prints each element with its own
	 * toString, so one call shows every MedicinesData line item. A null list prints as "null".
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [isPaid = "+isPaid+", isOnlinePaymentEnabled = "+isOnlinePaymentEnabled+", orderAmount = "+orderAmount+", medicines = "+medicines+", showWallet = "+showWallet+", orderId = "+orderId+", programId = "+programId+"]";
	}

}
