/*
 * Data binding for one row of the call list: it maps the row's eight views, root included, into
 * typed fields and accepts the variable BR.call. The dirty-flag cycle matches the forward-message
 * binding: invalidateAll sets 0x2 and requests a rebind, and executeBindings clears the flags
 * without writing to any view.
 */
package com.beldetro.pro.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.uikit.BR;
import com.beldetro.pro.uikit.R;

public class BeldetroCallListRowBindingImpl extends BeldetroCallListRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, call_view, and slots 1 to 7 are its views in layout order, so
        // mapBindings needs 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.call_sender_avatar, 1);
        sViewsWithIds.put(R.id.user_detail_vw, 2);
        sViewsWithIds.put(R.id.call_sender_name, 3);
        sViewsWithIds.put(R.id.calltime_tv, 4);
        sViewsWithIds.put(R.id.call_iv, 5);
        sViewsWithIds.put(R.id.call_message, 6);
        sViewsWithIds.put(R.id.tv_seprator, 7);
    }

    public BeldetroCallListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BeldetroCallListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the fifth view argument and becomes the inherited callView field.
        // The other slots follow the base class's parameter order: slot 5, call_iv, comes first as
        // an ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.beldetro.pro.uikit.ui_components.shared.beldetroAvatar.BeldeTroAvatar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // callView is the root, so this clears the "layout/beldetro_call_list_row_0" tag that the
        // mapper checked.
        this.callView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.call (2) is accepted; other ids return false and leave mCall as it is.
        if (BR.call == variableId) {
            setCall((com.beldetro.pro.core.Call) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCall(@Nullable com.beldetro.pro.core.Call Call) {
        this.mCall = Call;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
