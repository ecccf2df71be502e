/*
 * Exposes the filter layout's image view and filter list. The Impl subclass looks up both views
 * and passes them to the constructor, which stores them in final fields.
 */
package com.example.pencilsketch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base class for R.layout.activity_filter; the subclass fills the views from the mapped bindings.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView filterImg;

  @NonNull
  public final RecyclerView filterRecycler;

  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView filterImg,
      RecyclerView filterRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImg = filterImg;
    this.filterRecycler = filterRecycler;
  }
}
