/*
 * Concrete binding for the call-history row: it pulls its three TextViews and the root out of the
 * inflated tree by id, then manages a dirty-flag word. invalidateAll marks work pending and
 * requests a rebind, and executeBindings only clears the flags. setCall stores the call without
 * marking anything dirty, so no TextView is filled from it here.
 */
package com.beldetro.pro.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.uikit.BR;
import com.beldetro.pro.uikit.R;

public class BeldetroCallHistoryRowBindingImpl extends BeldetroCallHistoryRowBinding  {

    /**
     * No included layouts, so only the id table drives view lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // call_date_tv, call_info_tv and call_time_tv take slots 1, 2 and 3; slot 0 is the root
        // RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.call_date_tv, 1);
        sViewsWithIds.put(R.id.call_info_tv, 2);
        sViewsWithIds.put(R.id.call_time_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BeldetroCallHistoryRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: the root plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BeldetroCallHistoryRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are cast in the same order as the base constructor's date, info and time
        // parameters, so reordering the id table would mismatch the fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One nonzero bit is enough to keep hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only the call id; a value of another type fails the cast with
        // ClassCastException.
        if (BR.call == variableId) {
            setCall((com.beldetro.pro.core.Call) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty flag and requests no rebind, so a new call does not refresh the row by itself.
     */
    public void setCall(@Nullable com.beldetro.pro.core.Call Call) {
        this.mCall = Call;
    }

    @Override
    protected void executeBindings() {
        // Only clears pending state; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
