/*
 * Concrete binding for the unified layout: it finds its views by id in the inflated tree and keeps
 * a dirty-flag word that marks pending work. invalidateAll sets a flag and requests a rebind, and
 * executeBindings later clears it. The two setters only store values and never set a flag, so they
 * schedule nothing and no view is changed from either variable.
 */
package com.beldetro.pro.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.uikit.BR;
import com.beldetro.pro.uikit.R;

public class ActivityBeldetroUnifiedBindingImpl extends ActivityBeldetroUnifiedBinding  {

    /**
     * No included layouts, so mapBindings has nothing beyond the id table to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: frame goes to 1, bottom_navigation
        // to 2, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBeldetroUnifiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBeldetroUnifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; bindings[2] becomes bottomNavigation and bindings[1] becomes frame,
        // matching the table above.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it immediately.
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
        // Returns true only for the two known ids; any other id yields false so callers can tell
        // the variable was not handled.
        if (BR.userList == variableId) {
            setUserList((java.util.List<com.beldetro.pro.models.User>) variable);
        }
        else if (BR.ItemClicklistener == variableId) {
            setItemClicklistener((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only: no dirty flag is set and no rebind is requested.
     */
    public void setUserList(@Nullable java.util.List<com.beldetro.pro.models.User> UserList) {
        this.mUserList = UserList;
    }

    public void setItemClicklistener(@Nullable android.content.Context ItemClicklistener) {
        this.mItemClicklistener = ItemClicklistener;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags; no view is written since neither variable is read here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked, so no change ever triggers a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
