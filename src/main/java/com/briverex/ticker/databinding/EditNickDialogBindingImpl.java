/*
 * Concrete binding that maps the nick EditText of the edit dialog and binds no data. Each binding
 * method returns at once, so the text is read and written directly through nickInput.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** dialog_edit_nick: no variables, only the nick input. */
public class EditNickDialogBindingImpl extends EditNickDialogBinding {

  public EditNickDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the EditText at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private EditNickDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1]);
    ((View) bindings[0]).setTag(null);
    nickInput.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  /**
   * Always false because no variable can ever be dirty.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
