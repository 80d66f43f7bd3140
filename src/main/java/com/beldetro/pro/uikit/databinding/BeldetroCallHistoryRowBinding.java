/*
 * Data binding base class for a call-history row, exposing three TextViews for date, info and time
 * plus one bindable Call. A concrete subclass implements setCall, while getCall reads the
 * protected field. The static factories inflate beldetro_call_history_row through inflateInternal
 * or wrap an existing root through bind, using the default component when none is given.
 */
package com.beldetro.pro.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.core.Call;
import com.beldetro.pro.uikit.R;

/**
 * Binding for beldetro_call_history_row. Call here is the chat SDK's call model, not a Retrofit
 * Call.
 */
public abstract class BeldetroCallHistoryRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView callDateTv;

  @NonNull
  public final TextView callInfoTv;

  @NonNull
  public final TextView callTimeTv;

  /**
   * Null until setCall stores a value; getCall returns whatever the subclass last wrote here.
   */
  @Bindable
  protected Call mCall;

  /**
   * The three TextViews must be passed in the order date, info, time, matching the fields they
   * fill.
   */
  protected BeldetroCallHistoryRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView callDateTv, TextView callInfoTv, TextView callTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callDateTv = callDateTv;
    this.callInfoTv = callInfoTv;
    this.callTimeTv = callTimeTv;
  }

  /**
   * Abstract so the concrete binding decides what storing a call does beyond keeping the
   * reference.
   */
  public abstract void setCall(@Nullable Call call);

  @Nullable
  public Call getCall() {
    return mCall;
  }

  /**
   * Root must be non-null here; the four-argument overload also accepts null.
   */
  @NonNull
  public static BeldetroCallHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeldetroCallHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeldetroCallHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root at once. Adapters that inflate rows normally pass
    // false and let the list attach them.
    return ViewDataBinding.<BeldetroCallHistoryRowBinding>inflateInternal(inflater, R.layout.beldetro_call_history_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeldetroCallHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's own layout parameters are dropped at inflate time.
    return ViewDataBinding.<BeldetroCallHistoryRowBinding>inflateInternal(inflater, R.layout.beldetro_call_history_row, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static BeldetroCallHistoryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of beldetro_call_history_row, or the cast fails.
   */
  @Deprecated
  public static BeldetroCallHistoryRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (BeldetroCallHistoryRowBinding)bind(component, view, R.layout.beldetro_call_history_row);
  }
}
