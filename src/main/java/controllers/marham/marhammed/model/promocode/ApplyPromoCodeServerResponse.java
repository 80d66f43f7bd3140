/*
 * Response wrapper that adds an ApplyPromoCode payload and a success flag to the fields
 * ServerResponse declares.
 */
package controllers.marham.marhammed.model.promocode;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class ApplyPromoCodeServerResponse extends ServerResponse{

    private ApplyPromoCode data;

    /**
     * A primitive, so it reads false unless set.
     */
    private boolean success;

    public ApplyPromoCode getData ()
    {
        return data;
    }

    public boolean getSuccess ()
    {
        return success;
    }

    public void setData (ApplyPromoCode data)
    {
        this.data = data;
    }

    public void setSuccess (boolean success)
    {
        this.success = success;
    }
}
