/*
 * Holds the five named views of the permissions_dlg layout under its CardView root: an icon, two
 * text views, a settings button and a skip text view. The inflate overloads create the view tree
 * and always pass its root to bind. bind fetches the children by id in declaration order and
 * returns a holder only if every lookup succeeds. The first failure stops the search and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.example.pencilsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pencilsketch.R;

public final class PermissionsDlgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView locIconDlg;

  @NonNull
  public final AppCompatTextView perLocDetailTVLoc;

  @NonNull
  public final AppCompatButton perOpenSettingsDlg;

  @NonNull
  public final AppCompatTextView perSkipDlg;

  @NonNull
  public final AppCompatTextView perStepsTVLoc;

  private PermissionsDlgBinding(@NonNull CardView rootView, @NonNull AppCompatImageView locIconDlg,
      @NonNull AppCompatTextView perLocDetailTVLoc, @NonNull AppCompatButton perOpenSettingsDlg,
      @NonNull AppCompatTextView perSkipDlg, @NonNull AppCompatTextView perStepsTVLoc) {
    this.rootView = rootView;
    this.locIconDlg = locIconDlg;
    this.perLocDetailTVLoc = perLocDetailTVLoc;
    this.perOpenSettingsDlg = perOpenSettingsDlg;
    this.perSkipDlg = perSkipDlg;
    this.perStepsTVLoc = perStepsTVLoc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsDlgBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the CardView root that bind casts; attaching
    // through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.permissions_dlg, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsDlgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error after the block can report it.
      id = R.id.loc_icon_dlg;
      AppCompatImageView locIconDlg = ViewBindings.findChildViewById(rootView, id);
      if (locIconDlg == null) {
        break missingId;
      }

      // Only descendants of rootView are searched, so a match on the root itself does not count.
      id = R.id.per_locDetailTV_loc;
      AppCompatTextView perLocDetailTVLoc = ViewBindings.findChildViewById(rootView, id);
      if (perLocDetailTVLoc == null) {
        break missingId;
      }

      id = R.id.per_openSettings_dlg;
      AppCompatButton perOpenSettingsDlg = ViewBindings.findChildViewById(rootView, id);
      if (perOpenSettingsDlg == null) {
        break missingId;
      }

      // If both per_skip_dlg and per_stepsTV_loc are missing, the break here means only
      // per_skip_dlg is reported.
      id = R.id.per_skip_dlg;
      AppCompatTextView perSkipDlg = ViewBindings.findChildViewById(rootView, id);
      if (perSkipDlg == null) {
        break missingId;
      }

      id = R.id.per_stepsTV_loc;
      AppCompatTextView perStepsTVLoc = ViewBindings.findChildViewById(rootView, id);
      if (perStepsTVLoc == null) {
        break missingId;
      }

      // rootView must be a CardView or this cast throws ClassCastException.
      return new PermissionsDlgBinding((CardView) rootView, locIconDlg, perLocDetailTVLoc,
          perOpenSettingsDlg, perSkipDlg, perStepsTVLoc);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
