/*
 * Holds one selectable option: a label, value and hint fixed at construction, plus a listener,
 * count and enabled flag that callers change afterward.
 */
package controllers.marham.marhammed.relation;

import android.content.Context;

import controllers.marham.marhammed.listeners.IndexPairListener;
import controllers.marham.marhammed.ui.contracts.ConfirmationContract;

public class OptionItem {

    private IndexPairListener listener;

    private int count;

    private boolean enabled;

    private String label;

    private String value;

    private String hint;

    /**
     * The key argument becomes the label; count starts at 0, enabled at false and listener at null
     * until their setters run.
     */
    public OptionItem(ConfirmationContract contract, String key, String value, String hint){
        this.label = key;
        this.value = value;
        this.hint = hint;
    }

    public String getValue(){
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns null unless setListener was called, so callers must check before invoking it.
     */
    public IndexPairListener getListener() {
        return listener;
    }

    public String getHint() {
        return hint;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setListener(IndexPairListener listener){
        this.listener = listener;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void bindContext(Context context){

    }
}
