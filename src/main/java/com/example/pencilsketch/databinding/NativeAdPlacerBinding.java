/*
 * Wraps the RelativeLayout root of native_ad_placer; no child views are looked up, so bind only
 * checks and casts the root.
 */
package com.example.pencilsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.pencilsketch.R;

public final class NativeAdPlacerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NativeAdPlacerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdPlacerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdPlacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the RelativeLayout itself; attaching, which needs a
    // non-null parent, happens below.
    View root = inflater.inflate(R.layout.native_ad_placer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdPlacerBinding bind(@NonNull View rootView) {
        // A null view fails here with the message rootView, instead of later when getRoot is used.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new NativeAdPlacerBinding((RelativeLayout) rootView);
  }
}
