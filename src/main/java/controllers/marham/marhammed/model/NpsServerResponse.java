/*
 * ServerResponse2 subtype whose data field carries an NpsStatusModel payload.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class NpsServerResponse extends ServerResponse2 {
	private NpsStatusModel data;

	public NpsStatusModel getData() {
		return data;
	}

	public void setData(NpsStatusModel data) {
		this.data = data;
	}
}
