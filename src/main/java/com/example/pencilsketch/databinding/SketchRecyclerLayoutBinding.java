/*
 * Maps sketch_recycler_layout, a MaterialCardView root containing a ConstraintLayout and two image
 * views, to typed fields. The inflate overloads build the tree and defer to bind. bind fetches
 * main_card, sketch_recycler_image and transfer_check in that order and returns a holder only when
 * all three exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.pencilsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pencilsketch.R;
import com.google.android.material.card.MaterialCardView;

public final class SketchRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout mainCard;

  @NonNull
  public final AppCompatImageView sketchRecyclerImage;

  @NonNull
  public final AppCompatImageView transferCheck;

  private SketchRecyclerLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout mainCard, @NonNull AppCompatImageView sketchRecyclerImage,
      @NonNull AppCompatImageView transferCheck) {
    this.rootView = rootView;
    this.mainCard = mainCard;
    this.sketchRecyclerImage = sketchRecyclerImage;
    this.transferCheck = transferCheck;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SketchRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SketchRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card root instead of parent; attaching, which needs a
    // non-null parent, is done next.
    View root = inflater.inflate(R.layout.sketch_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SketchRecyclerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so the code after the block knows which view was absent.
      id = R.id.main_card;
      ConstraintLayout mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.sketch_recycler_image;
      AppCompatImageView sketchRecyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (sketchRecyclerImage == null) {
        break missingId;
      }

      // transfer_check is searched for only among rootView's descendants, so the same id elsewhere
      // in a screen does not interfere.
      id = R.id.transfer_check;
      AppCompatImageView transferCheck = ViewBindings.findChildViewById(rootView, id);
      if (transferCheck == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a MaterialCardView.
      return new SketchRecyclerLayoutBinding((MaterialCardView) rootView, mainCard,
          sketchRecyclerImage, transferCheck);
    }
    // If sketch_recycler_image is missing, for example, id still holds it and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
