/*
 * Holds typed references to the views of the large shimmer placeholder layout, so callers reach
 * them without their own lookups. The static inflate method inflates the layout into a parent and
 * hands that parent to bind. bind searches under that root for all sixteen required child ids and
 * builds an instance only when every one is found. Otherwise it throws, naming the first missing
 * id. Every field is final and set once in the private constructor, so a binding never changes
 * which views it points to.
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

/**
 * Instances come only from bind, because the constructor is private; inflate is a thin wrapper
 * that ends in bind.
 */
public final class ShimmerGenericLargePlaceholderBinding implements ViewBinding {
  /**
   * The view passed to bind; when built through inflate this is the caller's parent, not a view
   * created by the inflation.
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
   * The layout that draws the shimmer effect; nothing in this class starts or stops it, so that is
   * up to the code holding the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView starRatingView;

  @NonNull
  public final AppCompatTextView storeView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewMedia;

  /**
   * Takes views that bind has already resolved; no lookups or checks happen here, so arguments
   * must be non-null and given in the declared order.
   */
  private ShimmerGenericLargePlaceholderBinding(@NonNull View rootView,
      @NonNull AppCompatTextView advertiserView, @NonNull Barrier barrierTop,
      @NonNull TextView bodyView, @NonNull AppCompatButton callToActionView,
      @NonNull CardView cvIcon, @NonNull Guideline glBottom, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull Guideline glTop, @NonNull AppCompatTextView headlineView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView ivAd,
      @NonNull ShimmerFrameLayout shimmer, @NonNull AppCompatTextView starRatingView,
      @NonNull AppCompatTextView storeView, @NonNull View viewMedia) {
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
    this.viewMedia = viewMedia;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, which after inflate is the parent itself.
    return rootView;
  }

  @NonNull
  public static ShimmerGenericLargePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null root makes LayoutInflater add the inflated views to parent, which is why
    // bind can then find them by searching under parent.
    inflater.inflate(R.layout.shimmer_generic_large_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static ShimmerGenericLargePlaceholderBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id being searched for,
    // so the code after the block knows which view was missing; reaching the return inside means
    // every lookup succeeded.
    missingId: {
      // id is assigned before each lookup so that it names the failing view at the break; lookups
      // run in this fixed order, so if several views are missing only the earliest one, starting
      // with advertiserView, is reported.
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
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.starRatingView;
      AppCompatTextView starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.storeView;
      AppCompatTextView storeView = ViewBindings.findChildViewById(rootView, id);
      if (storeView == null) {
        break missingId;
      }

      id = R.id.viewMedia;
      View viewMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewMedia == null) {
        break missingId;
      }

      return new ShimmerGenericLargePlaceholderBinding(rootView, advertiserView, barrierTop,
          bodyView, callToActionView, cvIcon, glBottom, glEnd, glStart, glTop, headlineView,
          iconView, ivAd, shimmer, starRatingView, storeView, viewMedia);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // shows a readable id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at binding time rather than later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
