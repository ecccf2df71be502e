/*
 * Exposes the two buttons of the sketch camera layout, one for the camera and one for the gallery.
 * The Impl subclass looks up both by id and passes them to this constructor, which keeps them in
 * final fields.
 */
package com.example.pencilsketch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base class for R.layout.activity_sketch_camera; the subclass fills the views from the mapped bindings.
 */
public abstract class ActivitySketchCameraBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton sketchCamera;

  @NonNull
  public final AppCompatButton sketchGallery;

  protected ActivitySketchCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton sketchCamera,
      AppCompatButton sketchGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sketchCamera = sketchCamera;
    this.sketchGallery = sketchGallery;
  }
}
