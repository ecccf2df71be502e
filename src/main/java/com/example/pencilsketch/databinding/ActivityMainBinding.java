/*
 * Finds the four buttons of the main layout by id and wraps them together with their root. bind
 * looks up the buttons one by one and stops at the first one that is absent. It builds the binding
 * only when all four are present. inflate creates the layout without a parent and passes it
 * straight to bind.
 */
package com.example.pencilsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pencilsketch.R;

/**
 * Holds the four buttons of R.layout.activity_main under a LinearLayout root.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton filterBtn;

  @NonNull
  public final AppCompatButton shareBtn;

  @NonNull
  public final AppCompatButton sketchBtn;

  @NonNull
  public final AppCompatButton viewFilesBtn;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton filterBtn,
      @NonNull AppCompatButton shareBtn, @NonNull AppCompatButton sketchBtn,
      @NonNull AppCompatButton viewFilesBtn) {
    this.rootView = rootView;
    this.filterBtn = filterBtn;
    this.shareBtn = shareBtn;
    this.sketchBtn = sketchBtn;
    this.viewFilesBtn = viewFilesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the inflated root is not added to any view
    // group.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. Example: if
    // share_btn is absent, the block exits with R.id.share_btn, and the message reads "Missing
    // required view with ID: com.example.pencilsketch:id/share_btn".
    missingId: {
      id = R.id.filter_btn;
      AppCompatButton filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      AppCompatButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.sketch_btn;
      AppCompatButton sketchBtn = ViewBindings.findChildViewById(rootView, id);
      if (sketchBtn == null) {
        break missingId;
      }

      id = R.id.viewFiles_btn;
      AppCompatButton viewFilesBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewFilesBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, filterBtn, shareBtn, sketchBtn,
          viewFilesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
