/*
 * Declares the data-binding holder for the dialog_policy layout, with fields for an OK button, a
 * link text view, a ScrollView and the policy text view. Instances come from ViewDataBinding's
 * inflateInternal or bind, which create the concrete binding for that layout id. The
 * non-deprecated inflate and bind overloads fill in DataBindingUtil's default component. They then
 * forward to the deprecated overloads, which take the component explicitly.
 */
package com.example.pencilsketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.pencilsketch.R;

public abstract class DialogPolicyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatTextView privacyWebLink;

  @NonNull
  public final ScrollView scrollPolicy;

  @NonNull
  public final AppCompatTextView tvPolicy;

  /**
   * Subclasses pass the views they found; _localFieldCount is the number of observed fields,
   * handed to ViewDataBinding unchanged.
   */
  protected DialogPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOk, AppCompatTextView privacyWebLink, ScrollView scrollPolicy,
      AppCompatTextView tvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.privacyWebLink = privacyWebLink;
    this.scrollPolicy = scrollPolicy;
    this.tvPolicy = tvPolicy;
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built, and the result is typed as this class.
    return ViewDataBinding.<DialogPolicyBinding>inflateInternal(inflater, R.layout.dialog_policy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the view comes back
    // detached.
    return ViewDataBinding.<DialogPolicyBinding>inflateInternal(inflater, R.layout.dialog_policy, null, false, component);
  }

  @NonNull
  public static DialogPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with dialog_policy's layout id; the cast holds because
    // that id maps to this binding type.
    return (DialogPolicyBinding)bind(component, view, R.layout.dialog_policy);
  }
}
