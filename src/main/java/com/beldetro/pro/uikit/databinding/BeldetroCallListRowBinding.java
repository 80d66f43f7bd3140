/*
 * Data binding base class for a call-list row, holding eight views: an icon, message and time
 * text, an avatar, a sender name, a separator and two RelativeLayout containers. It also holds one
 * bindable Call. A concrete subclass implements setCall, and getCall reads the protected field.
 * The static factories inflate beldetro_call_list_row through inflateInternal or wrap an existing
 * root through bind, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package com.beldetro.pro.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.core.Call;
import com.beldetro.pro.uikit.R;
import com.beldetro.pro.uikit.ui_components.shared.beldetroAvatar.BeldeTroAvatar;

/**
 * Binding for beldetro_call_list_row. Call is the chat SDK's call model, exposed as the bindable
 * variable mCall.
 */
public abstract class BeldetroCallListRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callIv;

  @NonNull
  public final TextView callMessage;

  @NonNull
  public final BeldeTroAvatar callSenderAvatar;

  @NonNull
  public final TextView callSenderName;

  @NonNull
  public final RelativeLayout callView;

  @NonNull
  public final TextView calltimeTv;

  @NonNull
  public final TextView tvSeprator;

  @NonNull
  public final RelativeLayout userDetailVw;

  /**
   * Null until the subclass setter stores a call; getCall returns this field unchanged.
   */
  @Bindable
  protected Call mCall;

  /**
   * The eight views are taken positionally, so their order must match the field assignments below.
   */
  protected BeldetroCallListRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView callIv, TextView callMessage, BeldeTroAvatar callSenderAvatar,
      TextView callSenderName, RelativeLayout callView, TextView calltimeTv, TextView tvSeprator,
      RelativeLayout userDetailVw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callIv = callIv;
    this.callMessage = callMessage;
    this.callSenderAvatar = callSenderAvatar;
    this.callSenderName = callSenderName;
    this.callView = callView;
    this.calltimeTv = calltimeTv;
    this.tvSeprator = tvSeprator;
    this.userDetailVw = userDetailVw;
  }

  /**
   * Implemented by the concrete binding; this class does not fix whether setting a call refreshes
   * any view.
   */
  public abstract void setCall(@Nullable Call call);

  /**
   * Reads the field directly and may return null before any call is set.
   */
  @Nullable
  public Call getCall() {
    return mCall;
  }

  /**
   * Root must be non-null here; it supplies layout parameters and, when attachToRoot is true, also
   * becomes the parent.
   */
  @NonNull
  public static BeldetroCallListRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row's root layout parameters are not applied until it is
   * attached.
   */
  @NonNull
  public static BeldetroCallListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the detached two-argument form, both with the fixed
   * layout id.
   */
  @NonNull
  @Deprecated
  public static BeldetroCallListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeldetroCallListRowBinding>inflateInternal(inflater, R.layout.beldetro_call_list_row, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static BeldetroCallListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeldetroCallListRowBinding>inflateInternal(inflater, R.layout.beldetro_call_list_row, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, passing the default component.
   */
  public static BeldetroCallListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated beldetro_call_list_row, or the cast to this type
   * fails.
   */
  @Deprecated
  public static BeldetroCallListRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (BeldetroCallListRowBinding)bind(component, view, R.layout.beldetro_call_list_row);
  }
}
