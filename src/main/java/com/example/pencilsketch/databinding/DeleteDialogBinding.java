/*
 * Binds the delete_dialog layout, a MaterialCardView root holding three text views, to public
 * final fields. The inflate overloads create the view tree and pass its root to bind. bind finds
 * each child by id in a fixed order. It either returns a filled holder or throws, naming the first
 * id it could not find.
 */
package com.example.pencilsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pencilsketch.R;
import com.google.android.material.card.MaterialCardView;

public final class DeleteDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView deleteFIle;

  @NonNull
  public final AppCompatTextView openFIle;

  @NonNull
  public final AppCompatTextView selctText;

  private DeleteDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView deleteFIle, @NonNull AppCompatTextView openFIle,
      @NonNull AppCompatTextView selctText) {
    this.rootView = rootView;
    this.deleteFIle = deleteFIle;
    this.openFIle = openFIle;
    this.selctText = selctText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's root, not parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.delete_dialog, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookup decides the error: if deleteFIle and selct_text are both absent, the
      // message names deleteFIle.
      id = R.id.deleteFIle;
      AppCompatTextView deleteFIle = ViewBindings.findChildViewById(rootView, id);
      if (deleteFIle == null) {
        break missingId;
      }

      id = R.id.openFIle;
      AppCompatTextView openFIle = ViewBindings.findChildViewById(rootView, id);
      if (openFIle == null) {
        break missingId;
      }

      id = R.id.selct_text;
      AppCompatTextView selctText = ViewBindings.findChildViewById(rootView, id);
      if (selctText == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the root is not a MaterialCardView.
      return new DeleteDialogBinding((MaterialCardView) rootView, deleteFIle, openFIle, selctText);
    }
    // id still holds the id whose lookup returned null when the block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
