/*
 * Exposes the sketch layout's views: two image views, a progress bar and a text view. The Impl
 * subclass finds them by id and hands them to the constructor in that order. The constructor
 * stores each one in a final field, and no variables are declared here.
 */
package com.example.pencilsketch.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base class for R.layout.activity_sketch; the subclass fills the views from the mapped bindings.
 */
public abstract class ActivitySketchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView originalImage;

  @NonNull
  public final AppCompatImageView sketchImage;

  @NonNull
  public final ProgressBar sketchProgress;

  @NonNull
  public final AppCompatTextView valuePreview;

  protected ActivitySketchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView originalImage,
      AppCompatImageView sketchImage,
      ProgressBar sketchProgress,
      AppCompatTextView valuePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.originalImage = originalImage;
    this.sketchImage = sketchImage;
    this.sketchProgress = sketchProgress;
    this.valuePreview = valuePreview;
  }
}
