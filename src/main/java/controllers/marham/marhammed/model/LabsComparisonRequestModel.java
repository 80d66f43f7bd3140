/*
 * Serializable request body naming a city and the list of test identifiers to compare across labs.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class LabsComparisonRequestModel implements Serializable {
	private String city;
	private List<String> tests;

	public String getCity() {
		return city;
	}

	public List<String> getTests() {
		return tests;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setTests(List<String> tests) {
		this.tests = tests;
	}
}
