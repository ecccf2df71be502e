/*
 * Binds the setting_filter_dialog layout, a CardView holding two buttons, an original and a
 * filtered image view, and a ProgressBar, to public final fields. Callers reach it through either
 * inflate overload, which inflates the layout and hands the root to bind, or call bind on a view
 * they already have. bind resolves the five children one by one, keeping the current id in a
 * local. The first lookup to return null ends the labelled block, and the method throws
 * NullPointerException with that id's resource name.
 */
package com.example.pencilsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pencilsketch.R;

public final class SettingFilterDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancelFilterImageDlg;

  @NonNull
  public final AppCompatImageView filteredIVFilterDialog;

  @NonNull
  public final AppCompatImageView originalIVFilterDialog;

  @NonNull
  public final ProgressBar progressFilter;

  @NonNull
  public final AppCompatButton viewFilterImageDlg;

  private SettingFilterDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton cancelFilterImageDlg,
      @NonNull AppCompatImageView filteredIVFilterDialog,
      @NonNull AppCompatImageView originalIVFilterDialog, @NonNull ProgressBar progressFilter,
      @NonNull AppCompatButton viewFilterImageDlg) {
    this.rootView = rootView;
    this.cancelFilterImageDlg = cancelFilterImageDlg;
    this.filteredIVFilterDialog = filteredIVFilterDialog;
    this.originalIVFilterDialog = originalIVFilterDialog;
    this.progressFilter = progressFilter;
    this.viewFilterImageDlg = viewFilterImageDlg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false yields the layout's own root with layout params generated for
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.setting_filter_dialog, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFilterDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is cancelFilterImage_dlg, filteredIV_filterDialog, originalIV_filterDialog,
      // progressFilter, viewFilterImage_dlg; the first absent one is the one reported.
      id = R.id.cancelFilterImage_dlg;
      AppCompatButton cancelFilterImageDlg = ViewBindings.findChildViewById(rootView, id);
      if (cancelFilterImageDlg == null) {
        break missingId;
      }

      id = R.id.filteredIV_filterDialog;
      AppCompatImageView filteredIVFilterDialog = ViewBindings.findChildViewById(rootView, id);
      if (filteredIVFilterDialog == null) {
        break missingId;
      }

      id = R.id.originalIV_filterDialog;
      AppCompatImageView originalIVFilterDialog = ViewBindings.findChildViewById(rootView, id);
      if (originalIVFilterDialog == null) {
        break missingId;
      }

      id = R.id.progressFilter;
      // The generic result is cast on assignment, so a view of another type under this id throws
      // ClassCastException here rather than giving null.
      ProgressBar progressFilter = ViewBindings.findChildViewById(rootView, id);
      if (progressFilter == null) {
        break missingId;
      }

      id = R.id.viewFilterImage_dlg;
      AppCompatButton viewFilterImageDlg = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterImageDlg == null) {
        break missingId;
      }

      // All five were found; the cast requires rootView to be a CardView.
      return new SettingFilterDialogBinding((CardView) rootView, cancelFilterImageDlg,
          filteredIVFilterDialog, originalIVFilterDialog, progressFilter, viewFilterImageDlg);
    }
    // Reached only through a break, where id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
