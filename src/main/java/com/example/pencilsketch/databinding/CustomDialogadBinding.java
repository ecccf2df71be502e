/*
 * Holds typed references to the views of the custom_dialogad layout: a CardView root with a text
 * view, a ConstraintLayout of buttons, two buttons and a Guideline. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up each child by id and builds the holder
 * only when all five are found. Otherwise it throws, naming the first id it could not find.
 */
package com.example.pencilsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pencilsketch.R;

public final class CustomDialogadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView SureExit;

  @NonNull
  public final ConstraintLayout buttonsLy;

  @NonNull
  public final AppCompatButton dlgCancel;

  @NonNull
  public final AppCompatButton dlgExit;

  @NonNull
  public final Guideline glCenter;

  private CustomDialogadBinding(@NonNull CardView rootView, @NonNull AppCompatTextView SureExit,
      @NonNull ConstraintLayout buttonsLy, @NonNull AppCompatButton dlgCancel,
      @NonNull AppCompatButton dlgExit, @NonNull Guideline glCenter) {
    this.rootView = rootView;
    this.SureExit = SureExit;
    this.buttonsLy = buttonsLy;
    this.dlgCancel = dlgCancel;
    this.dlgExit = dlgExit;
    this.glCenter = glCenter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, which is the top of this layout.
    return rootView;
  }

  @NonNull
  public static CustomDialogadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent, and that root is what bind casts to CardView. Passing parent still lets
    // layout params be generated for it.
    View root = inflater.inflate(R.layout.custom_dialogad, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several views are missing the error names the
      // first one here, SureExit before buttons_ly and so on.
      id = R.id.SureExit;
      AppCompatTextView SureExit = ViewBindings.findChildViewById(rootView, id);
      if (SureExit == null) {
        break missingId;
      }

      id = R.id.buttons_ly;
      ConstraintLayout buttonsLy = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLy == null) {
        break missingId;
      }

      id = R.id.dlg_cancel;
      AppCompatButton dlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (dlgCancel == null) {
        break missingId;
      }

      id = R.id.dlg_exit;
      AppCompatButton dlgExit = ViewBindings.findChildViewById(rootView, id);
      if (dlgExit == null) {
        break missingId;
      }

      id = R.id.glCenter;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root throws ClassCastException
      // here, after all five children were found.
      return new CustomDialogadBinding((CardView) rootView, SureExit, buttonsLy, dlgCancel, dlgExit,
          glCenter);
    }
    // Reached only through a break, where id still holds the id that failed; it is turned into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
