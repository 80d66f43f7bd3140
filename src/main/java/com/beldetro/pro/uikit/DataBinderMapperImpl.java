/*
 * Maps the uikit's layout resources and root-view tags to their binding classes. getDataBinder
 * turns a layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag
 * and builds the matching binding. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString names a BR variable id. The tables are static and fixed when their classes
 * load, so adding a layout means adding it to both layout tables: one missing from the first
 * yields null, one missing from the tag table yields 0.
 */
package com.beldetro.pro.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.uikit.databinding.ActivityBeldetroForwardMessageBindingImpl;
import com.beldetro.pro.uikit.databinding.ActivityBeldetroUnifiedBindingImpl;
import com.beldetro.pro.uikit.databinding.BeldetroCallHistoryRowBindingImpl;
import com.beldetro.pro.uikit.databinding.BeldetroCallListRowBindingImpl;

import java.util.HashMap;

/**
 * Binds the uikit's layouts whose binding classes have an implementation. A layout's root carries
 * the tag "layout/NAME_0"; any other tag is refused.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean a layout this mapper does not know.
     */
    private static final int LAYOUT_ACTIVITYBELDETROUNIFIED = 1;
    private static final int LAYOUT_BELDETROCALLHISTORYROW = 2;
    private static final int LAYOUT_ACTIVITYBELDETROFORWARDMESSAGE = 3;
    private static final int LAYOUT_BELDETROCALLLISTROW = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beldetro_unified, LAYOUT_ACTIVITYBELDETROUNIFIED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beldetro_call_history_row, LAYOUT_BELDETROCALLHISTORYROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beldetro_forward_message, LAYOUT_ACTIVITYBELDETROFORWARDMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beldetro_call_list_row, LAYOUT_BELDETROCALLLISTROW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.beldetro_call_list_row maps to 4, so the root must carry the tag
        // "layout/beldetro_call_list_row_0", and a BeldetroCallListRowBindingImpl is built; a
        // layout id from elsewhere maps to 0 and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout without a tag cannot be checked, so it fails here instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYBELDETROUNIFIED:
                    if ("layout/activity_beldetro_unified_0".equals(tag)) {
                        return new ActivityBeldetroUnifiedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_beldetro_unified is invalid. Received: " + tag);
                case LAYOUT_BELDETROCALLHISTORYROW:
                    if ("layout/beldetro_call_history_row_0".equals(tag)) {
                        return new BeldetroCallHistoryRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beldetro_call_history_row is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYBELDETROFORWARDMESSAGE:
                    if ("layout/activity_beldetro_forward_message_0".equals(tag)) {
                        return new ActivityBeldetroForwardMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_beldetro_forward_message is invalid. Received: " + tag);
                case LAYOUT_BELDETROCALLLISTROW:
                    if ("layout/beldetro_call_list_row_0".equals(tag)) {
                        return new BeldetroCallListRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beldetro_call_list_row is invalid. Received: " + tag);
            }
        }
        // Null means the layout is not one of the four in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Each layout has a single root, so no binding is made from several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map holds boxed values and returns null for an unknown tag, so the check below
        // avoids unboxing null; unknown and null tags both give 0.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 7.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Nested holder classes are initialized on first access, so each table is filled only when its
     * method is first called.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(8);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.ItemClicklistener, "ItemClicklistener");
            sKeys.put(BR.call, "call");
            sKeys.put(BR.conversation, "conversation");
            sKeys.put(BR.conversationList, "conversationList");
            sKeys.put(BR.group, "group");
            sKeys.put(BR.user, "user");
            sKeys.put(BR.userList, "userList");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(4);

        static {
            sKeys.put("layout/activity_beldetro_unified_0", R.layout.activity_beldetro_unified);
            sKeys.put("layout/beldetro_call_history_row_0", R.layout.beldetro_call_history_row);
            sKeys.put("layout/activity_beldetro_forward_message_0", R.layout.activity_beldetro_forward_message);
            sKeys.put("layout/beldetro_call_list_row_0", R.layout.beldetro_call_list_row);
        }
    }
}
