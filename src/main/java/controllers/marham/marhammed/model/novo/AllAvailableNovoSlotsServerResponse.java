/*
 * Response carrying one AllAvailableNovoSlots object in data, alongside whatever ServerResponse2
 * supplies; data stays null until it is set.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class AllAvailableNovoSlotsServerResponse extends ServerResponse2 {

    private AllAvailableNovoSlots data;


    public AllAvailableNovoSlots getData() {
        return data;
    }

    public void setData(AllAvailableNovoSlots data) {
        this.data = data;
    }


}
