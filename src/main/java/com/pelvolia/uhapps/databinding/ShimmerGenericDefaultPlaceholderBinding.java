/*
 * Gives typed, non-null handles to the fifteen views of the default placeholder layout, including
 * a shimmer container, plus the root they were found under. It mirrors the default content binding
 * in IDs and order. The one difference in kind is that the star-rating slot is a text view here.
 * Callers inflate into a parent or bind an existing tree, and bind either returns a fully
 * populated object or throws naming the first absent view.
 */
package com.pelvolia.uhapps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolia.uhapps.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

public final class ShimmerGenericDefaultPlaceholderBinding implements ViewBinding {
  /**
   * The view bind searched under. After inflate it is the same parent the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView advertiserView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final AppCompatButton callToActionView;

  @NonNull
  public final CardView cvIcon;

  /**
   * These guidelines and the barrier do not draw anything, but bind still fails if any one is
   * absent from the layout.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatTextView headlineView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView ivAd;

  /**
   * ShimmerFrameLayout is the container from the Facebook shimmer library that animates a
   * highlight over its children. Starting or stopping that animation is left to the caller through
   * this field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Typed AppCompatTextView here, whereas the content bindings type the field of the same name as
   * AppCompatRatingBar. Code that handles both bindings through this name cannot treat the two
   * fields alike.
   */
  @NonNull
  public final AppCompatTextView starRatingView;

  @NonNull
  public final AppCompatTextView storeView;

  /**
   * Stores exactly what bind resolved. Only bind calls this, so each argument has already been
   * checked for null. Neighbouring parameters of equal type, such as shimmer's text-view
   * neighbours, would still compile if swapped.
   */
  private ShimmerGenericDefaultPlaceholderBinding(@NonNull View rootView,
      @NonNull AppCompatTextView advertiserView, @NonNull Barrier barrierTop,
      @NonNull TextView bodyView, @NonNull AppCompatButton callToActionView,
      @NonNull CardView cvIcon, @NonNull Guideline glBottom, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull Guideline glTop,
      @NonNull AppCompatTextView headlineView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView ivAd, @NonNull ShimmerFrameLayout shimmer,
      @NonNull AppCompatTextView starRatingView, @NonNull AppCompatTextView storeView) {
    this.rootView = rootView;
    this.advertiserView = advertiserView;
    this.barrierTop = barrierTop;
    this.bodyView = bodyView;
    this.callToActionView = callToActionView;
    this.cvIcon = cvIcon;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.headlineView = headlineView;
    this.iconView = iconView;
    this.ivAd = ivAd;
    this.shimmer = shimmer;
    this.starRatingView = starRatingView;
    this.storeView = storeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The views are attached directly to parent, and the binding is then built by searching parent.
   * If parent already held a view with a matching ID, that view may be picked up instead.
   */
  @NonNull
  public static ShimmerGenericDefaultPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check so the failure names the parameter rather than occurring somewhere
    // inside inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.shimmer_generic_default_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static ShimmerGenericDefaultPlaceholderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a failed lookup breaks out of the labelled block, it
    // still names the view that was not found.
    int id;
    missingId: {
      id = R.id.advertiserView;
      AppCompatTextView advertiserView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserView == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.bodyView;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.callToActionView;
      AppCompatButton callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.cvIcon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.headlineView;
      AppCompatTextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ivAd;
      AppCompatTextView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // The generic lookup casts to the declared type. A view with this ID of another class throws
      // ClassCastException rather than the missing-view error.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.starRatingView;
      // The cast target is AppCompatTextView, so a layout that puts a rating bar under this ID
      // fails here with ClassCastException.
      AppCompatTextView starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.storeView;
      AppCompatTextView storeView = ViewBindings.findChildViewById(rootView, id);
      if (storeView == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups returned a view.
      return new ShimmerGenericDefaultPlaceholderBinding(rootView, advertiserView, barrierTop,
          bodyView, callToActionView, cvIcon, glBottom, glEnd, glStart, glTop, headlineView,
          iconView, ivAd, shimmer, starRatingView, storeView);
    }
    // Converts the failing int ID into a package:id/entry name for the message. Only the first gap
    // in lookup order is reported. For example, if shimmer and storeView were both absent, the
    // message would name shimmer, since its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
