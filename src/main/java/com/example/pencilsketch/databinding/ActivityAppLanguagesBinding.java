/*
 * Holds the two views of the language layout that carry ids, the language list and a button, for
 * the Impl subclass to fill. Both fields are final and are set once in the constructor from views
 * the subclass has already looked up.
 */
package com.example.pencilsketch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base class for R.layout.activity_app_languages; the subclass fills the views from the mapped bindings.
 */
public abstract class ActivityAppLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleLanguage;

  @NonNull
  public final AppCompatButton selectedLanguage;

  protected ActivityAppLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleLanguage,
      AppCompatButton selectedLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleLanguage = recycleLanguage;
    this.selectedLanguage = selectedLanguage;
  }
}
