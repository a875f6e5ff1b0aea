/*
 * Declares the views and bound values of a checkable list row, a checked text view inside a
 * container, and inflates that row layout through the data binding runtime. Subclasses implement
 * the three setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import listeners.CheckItemModel;

public abstract class CheckItemBinding extends ViewDataBinding {
  public final AppCompatCheckedTextView checkbox;
  
  public final LinearLayoutCompat container;
  
  protected CheckItemModel item;
  
  protected String label;
  
  protected boolean checked;
  
  protected CheckItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckedTextView checkbox, LinearLayoutCompat container) {
    super(bindingComponent, root, localFieldCount);
    this.checkbox = checkbox;
    this.container = container;
  }
  
  /**
   * Uses the default binding component, so callers without a custom DataBindingComponent can still
   * inflate the row.
   */
  public static CheckItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static CheckItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // The cast holds only if the layout resource is mapped to a CheckItemBinding subclass, since
    // inflateInternal picks the binding class from the layout.
    return (CheckItemBinding)ViewDataBinding.inflateInternal(inflater, 2131558669, parent, attachToParent, bindingComponent);
  }
  
  public abstract void setChecked(boolean checked);
  
  public abstract void setLabel(String label);
  
  public abstract void setItem(CheckItemModel item);
}
