/*
 * Gives typed access to the views of filter_recycler_layout, a ConstraintLayout root holding an
 * image, a text view, a MaterialCardView and a second image. Inflation builds the tree, and bind
 * resolves the four children by id in the order filter_image, preview_text, recyler_card,
 * transfer_check. It stops at the first absent one and throws with its resource name. A holder is
 * returned only when all four are found.
 */
package com.example.pencilsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pencilsketch.R;
import com.google.android.material.card.MaterialCardView;

public final class FilterRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filterImage;

  @NonNull
  public final AppCompatTextView previewText;

  @NonNull
  public final MaterialCardView recylerCard;

  @NonNull
  public final AppCompatImageView transferCheck;

  private FilterRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterImage, @NonNull AppCompatTextView previewText,
      @NonNull MaterialCardView recylerCard, @NonNull AppCompatImageView transferCheck) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.previewText = previewText;
    this.recylerCard = recylerCard;
    this.transferCheck = transferCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so root is the layout's own
    // ConstraintLayout; parent still supplies layout params.
    View root = inflater.inflate(R.layout.filter_recycler_layout, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRecyclerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so the failure path below can name the view that was not
      // found.
      id = R.id.filter_image;
      AppCompatImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.preview_text;
      AppCompatTextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.recyler_card;
      // findChildViewById searches rootView's descendants, not rootView itself, so the root cannot
      // satisfy any of these ids.
      MaterialCardView recylerCard = ViewBindings.findChildViewById(rootView, id);
      if (recylerCard == null) {
        break missingId;
      }

      id = R.id.transfer_check;
      AppCompatImageView transferCheck = ViewBindings.findChildViewById(rootView, id);
      if (transferCheck == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root view is not a ConstraintLayout.
      return new FilterRecyclerLayoutBinding((ConstraintLayout) rootView, filterImage, previewText,
          recylerCard, transferCheck);
    }
    // Only reached by a break: when recyler_card is absent, for example, the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
