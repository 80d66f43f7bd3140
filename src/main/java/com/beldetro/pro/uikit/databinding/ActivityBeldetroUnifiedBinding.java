/*
 * Data binding base class for the unified screen, holding a bottom navigation view, a frame and
 * two bindable values. ItemClicklistener is stored as a Context, not as a listener type. The
 * concrete subclass supplies both setters while the getters here read the protected fields
 * directly. The static factories either inflate activity_beldetro_unified through inflateInternal
 * or wrap an existing root through bind, using the default component when none is given.
 */
package com.beldetro.pro.uikit.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.models.User;
import com.beldetro.pro.uikit.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

/**
 * Binding for activity_beldetro_unified. It holds two views and two bindable variables, userList
 * and ItemClicklistener.
 */
public abstract class ActivityBeldetroUnifiedBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout frame;

  /**
   * Typed as Context, so the setVariable path in the concrete class casts any value to Context and
   * fails with ClassCastException for other types.
   */
  @Bindable
  protected Context mItemClicklistener;

  @Bindable
  protected List<User> mUserList;

  /**
   * Only two views are passed in; the root RelativeLayout is kept by the concrete class rather
   * than here.
   */
  protected ActivityBeldetroUnifiedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigationView bottomNavigation, FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.frame = frame;
  }

  /**
   * Implemented by the concrete class, which only stores the value.
   */
  public abstract void setItemClicklistener(@Nullable Context ItemClicklistener);

  @Nullable
  public Context getItemClicklistener() {
    return mItemClicklistener;
  }

  /**
   * A null list is accepted and read back as null by getUserList.
   */
  public abstract void setUserList(@Nullable List<User> userList);

  @Nullable
  public List<User> getUserList() {
    return mUserList;
  }

  @NonNull
  public static ActivityBeldetroUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBeldetroUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeldetroUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument deprecated one, both passing the
    // fixed layout id.
    return ViewDataBinding.<ActivityBeldetroUnifiedBinding>inflateInternal(inflater, R.layout.activity_beldetro_unified, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBeldetroUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so root layout parameters are ignored until the view is
    // added somewhere.
    return ViewDataBinding.<ActivityBeldetroUnifiedBinding>inflateInternal(inflater, R.layout.activity_beldetro_unified, null, false, component);
  }

  public static ActivityBeldetroUnifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_beldetro_unified, or the cast fails.
   */
  @Deprecated
  public static ActivityBeldetroUnifiedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBeldetroUnifiedBinding)bind(component, view, R.layout.activity_beldetro_unified);
  }
}
