package com.example.pencilsketch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base class for R.layout.activity_crop; the layout binds no views.
 */
public abstract class ActivityCropBinding extends ViewDataBinding {
  protected ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
