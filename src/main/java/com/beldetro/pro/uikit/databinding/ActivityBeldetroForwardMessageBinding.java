/*
 * Data binding base class for the forward-message screen: it holds the layout's eight views and
 * one bindable list of conversations. A concrete subclass supplies setConversationList. The static
 * factories funnel into two paths: inflateInternal, which inflates
 * activity_beldetro_forward_message, and bind, which wraps an already inflated root. Overloads
 * without a component use DataBindingUtil.getDefaultComponent, so they behave like the deprecated
 * overloads called with that default.
 */
package com.beldetro.pro.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.models.Conversation;
import com.beldetro.pro.uikit.R;
import com.beldetro.pro.uikit.ui_components.shared.beldetroConversations.BeldeTroConversations;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding for activity_beldetro_forward_message. Each view field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class ActivityBeldetroForwardMessageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnForward;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final MaterialToolbar forwardToolbar;

  @NonNull
  public final BeldeTroConversations rvConversationList;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final RelativeLayout searchbarView;

  @NonNull
  public final ChipGroup selectedUser;

  @NonNull
  public final HorizontalScrollView selectedView;

  /**
   * Null until a setter stores a list. getConversationList only reads this field, so it reflects a
   * new list only if the subclass setter writes here.
   */
  @Bindable
  protected ObservableList<Conversation> mConversationList;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields by
   * it, and the view arguments must come in the order declared here.
   */
  protected ActivityBeldetroForwardMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnForward, ImageView clearSearch,
      MaterialToolbar forwardToolbar, BeldeTroConversations rvConversationList, EditText searchBar,
      RelativeLayout searchbarView, ChipGroup selectedUser, HorizontalScrollView selectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForward = btnForward;
    this.clearSearch = clearSearch;
    this.forwardToolbar = forwardToolbar;
    this.rvConversationList = rvConversationList;
    this.searchBar = searchBar;
    this.searchbarView = searchbarView;
    this.selectedUser = selectedUser;
    this.selectedView = selectedView;
  }

  /**
   * Abstract because the concrete binding decides whether storing the list also schedules a
   * rebind.
   */
  public abstract void setConversationList(
      @Nullable ObservableList<Conversation> conversationList);

  @Nullable
  public ObservableList<Conversation> getConversationList() {
    return mConversationList;
  }

  /**
   * Delegates to the four-argument overload with the default component; root must be non-null
   * here, unlike that overload.
   */
  @NonNull
  public static ActivityBeldetroForwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBeldetroForwardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityBeldetroForwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeldetroForwardMessageBinding>inflateInternal(inflater, R.layout.activity_beldetro_forward_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBeldetroForwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the layout's root layout parameters are not applied
    // until the caller adds the view to a parent.
    return ViewDataBinding.<ActivityBeldetroForwardMessageBinding>inflateInternal(inflater, R.layout.activity_beldetro_forward_message, null, false, component);
  }

  /**
   * Wraps a view that was inflated without this class, using the default component.
   */
  public static ActivityBeldetroForwardMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeldetroForwardMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_beldetro_forward_message, or the cast to
    // this type fails.
    return (ActivityBeldetroForwardMessageBinding)bind(component, view, R.layout.activity_beldetro_forward_message);
  }
}
