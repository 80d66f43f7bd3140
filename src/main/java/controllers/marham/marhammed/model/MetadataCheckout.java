/*
 * Serializable wrapper around one checkout shipping reference string, with a toString that prints
 * it.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MetadataCheckout implements Serializable {
	private String shipping_ref;
	public String getShipping_ref() {
		return shipping_ref;
	}
	public void setShipping_ref(String shipping_ref) {
		this.shipping_ref = shipping_ref;
	}

	@Override
	public String toString() {
		return "ClassPojo [shipping_ref = " + shipping_ref + "]";
	}
}
