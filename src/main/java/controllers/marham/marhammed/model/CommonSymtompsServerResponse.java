/*
 * Extends ServerResponse with a list of CommonSymtomp items. The list is stored and returned by
 * reference and is null until set.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.doctor.CommonSymtomp;

import java.util.List;

@Keep
public class CommonSymtompsServerResponse extends ServerResponse {
    private List<CommonSymtomp> data;

    public List<CommonSymtomp> getData() {
        return data;
    }

    public void setData(List<CommonSymtomp> data) {
        this.data = data;
    }
}
