package com.example.pencilsketch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base class for R.layout.activity_view_detail_files; the subclass fills the views from the mapped bindings.
 */
public abstract class ActivityViewDetailFilesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView detailViewIV;

  protected ActivityViewDetailFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView detailViewIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailViewIV = detailViewIV;
  }
}
