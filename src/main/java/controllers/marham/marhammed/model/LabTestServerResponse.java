/*
 * ServerResponse subtype whose data field carries a LabTestData payload.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class LabTestServerResponse extends ServerResponse {
	private LabTestData data;

	public LabTestData getData() {
		return data;
	}
	public void setData(LabTestData data) {
		this.data = data;
	}
}
