/*
 * RecyclerView that installs a LinearLayoutManager as it is built.
 */
package com.beldetro.pro.uikit.ui_components.shared.beldetroConversations;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list of conversations.
 */
public class BeldeTroConversations extends RecyclerView {

    public BeldeTroConversations(Context context) {
        // Delegates with null attributes so that both constructors install the layout manager.
        this(context, null);
    }

    public BeldeTroConversations(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
