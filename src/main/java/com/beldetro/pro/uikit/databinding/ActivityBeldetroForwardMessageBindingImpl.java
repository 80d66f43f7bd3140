/*
 * Data binding for the forward-message screen: it pulls the screen's views out of the inflated
 * tree into typed fields and accepts one variable, the conversation list. The public constructor
 * has mapBindings fill an array of views by slot, and the private one casts each slot to its view
 * type for the base class. A dirty-flag word marks a pending rebind: invalidateAll raises it and
 * requests a rebind, and executeBindings lowers it without writing to any view.
 */
package com.beldetro.pro.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.uikit.BR;
import com.beldetro.pro.uikit.R;

public class ActivityBeldetroForwardMessageBindingImpl extends ActivityBeldetroForwardMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the LinearLayout root, and slots 1 to 8 are the views with ids in layout
        // order, so mapBindings needs 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forward_toolbar, 1);
        sViewsWithIds.put(R.id.searchbar_view, 2);
        sViewsWithIds.put(R.id.search_bar, 3);
        sViewsWithIds.put(R.id.clear_search, 4);
        sViewsWithIds.put(R.id.selected_view, 5);
        sViewsWithIds.put(R.id.selected_user, 6);
        sViewsWithIds.put(R.id.rv_conversation_list, 7);
        sViewsWithIds.put(R.id.btn_forward, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBeldetroForwardMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills each slot listed in
        // sViewsWithIds; the array it returns goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBeldetroForwardMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order: slot 8, btn_forward,
        // comes first as a MaterialButton, and slot 1, forward_toolbar, third as a
        // MaterialToolbar. A view of another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.beldetro.pro.uikit.ui_components.shared.beldetroConversations.BeldeTroConversations) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/activity_beldetro_forward_message_0" tag that DataBinderMapperImpl
        // matched; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned and replaces the all-ones starting value of
        // mDirtyFlags with 0x2.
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
        // Only BR.conversationList (4) is taken; any other id, such as BR.user (6), changes
        // nothing and returns false.
        if (BR.conversationList == variableId) {
            setConversationList((androidx.databinding.ObservableList<com.beldetro.pro.models.Conversation>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConversationList(@Nullable androidx.databinding.ObservableList<com.beldetro.pro.models.Conversation> ConversationList) {
        this.mConversationList = ConversationList;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
