/*
 * Payload pairing a discount string with the list of AvailablesTest entries; both stay null until
 * their setters run.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LabTestData {

	private String discount;
	private List<AvailablesTest> tests;

	public String getDiscount() {
		return discount;
	}
	public List<AvailablesTest> getTests() {
		return tests;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setTests(List<AvailablesTest> tests) {
		this.tests = tests;
	}

}
