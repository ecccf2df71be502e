package com.example.pencilsketch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base class for R.layout.activity_selection_medium_view_files; the layout binds no views.
 */
public abstract class ActivitySelectionMediumViewFilesBinding extends ViewDataBinding {
  protected ActivitySelectionMediumViewFilesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
