/*
 * Concrete binding for the bind-phone screen that wires four included layouts to a BindViewModel.
 * setViewModel marks the binding dirty and requests a rebind. executeBindings then fills each
 * include's hint and label strings from resources and hands each include a LiveData from the
 * model, leaving the includes to observe them. Invalidation, pending checks, the lifecycle owner
 * and execution are all forwarded to the four included bindings, so they refresh together.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.briverex.ticker.R;
import com.briverex.ticker.generated.callback.ClickCallback;
import com.briverex.ticker.ui.account.bind.BindViewModel;

/**
 * Binds activity_bind_phone: the phone input, the code input with its send button, and the two
 * password inputs, each two-way with the BindViewModel's LiveData. The send button asks the model
 * for a code.
 */
public class BindPhoneBindingImpl extends BindPhoneBinding implements ClickCallback.ClickListener {
  /**
   * Describes the includes under the root (index 0). The four layouts occupy binding slots 4 to 7,
   * matching the casts in the constructor.
   */
  private static final IncludedLayouts sIncludes;

  static {
    // Eight slots in total: 0 to 3 hold the root layout and three plain views, and 4 to 7 hold the
    // included bindings.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"include_layout_account_input_code", "include_layout_account_password",
            "include_layout_account_password", "include_layout_account_input"},
        new int[] {4, 5, 6, 7},
        new int[] {R.layout.include_layout_account_input_code, R.layout.include_layout_account_password,
            R.layout.include_layout_account_password, R.layout.include_layout_account_input});
  }

  /**
   * Click listener with source id 1. ClickCallback routes its clicks back to onClick in this
   * class.
   */
  private final View.OnClickListener sendCodeListener = new ClickCallback(this, 1);
  private long mDirtyFlags = -1L;

  public BindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
  }

  private BindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1],
        (IncludeLayoutAccountInputCodeBinding) bindings[4], (IncludeAccountPasswordBinding) bindings[5],
        (IncludeAccountPasswordBinding) bindings[6], (AccountInputBinding) bindings[7],
        (ImageView) bindings[2], (TextView) bindings[3]);
    // Registering each include as contained routes its rebind requests through this parent
    // binding.
    setContainedBinding(includeTitleBar);
    setContainedBinding(includeInputPhone);
    setContainedBinding(includeInputCode);
    setContainedBinding(includeButton);
    // Clears the binding tags that mapBindings used to locate these views.
    layoutRoot.setTag(null);
    tvTitle.setTag(null);
    ivLogo.setTag(null);
    tvHint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = -1L;
    }
    // Each include is invalidated too, so a full rebind refreshes their own state and not only the
    // LiveData handed to them.
    includeTitleBar.invalidateAll();
    includeInputPhone.invalidateAll();
    includeInputCode.invalidateAll();
    includeButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending when this binding or any include is dirty. The includes are checked only
    // after the lock is released.
    return includeTitleBar.hasPendingBindings() || includeInputPhone.hasPendingBindings()
        || includeInputCode.hasPendingBindings() || includeButton.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 58 is the id this class uses for the viewModel variable. Any other id is refused with false.
    if (58 == variableId) {
      setViewModel((BindViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable BindViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 1 is the only flag this binding sets. Any nonzero value makes executeBindings redo
      // every assignment.
      mDirtyFlags |= 1L;
    }
    // Notifies property listeners with the same id that setVariable accepts.
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The includes need the owner to observe the LiveData passed to them. Without an owner, their
    // LiveData-driven views do not update.
    includeTitleBar.setLifecycleOwner(lifecycleOwner);
    includeInputPhone.setLifecycleOwner(lifecycleOwner);
    includeInputCode.setLifecycleOwner(lifecycleOwner);
    includeButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here; the included bindings observe the LiveData they are given.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reads and clears the flags under the lock. A setViewModel call that arrives during
      // execution therefore sets a fresh flag and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // On any dirty flag, the resource strings and LiveData are all reassigned. With a null view
    // model, every include receives null LiveData.
    if (dirtyFlags != 0) {
      BindViewModel viewModel = this.viewModel;
      includeTitleBar.setInputHint(getRoot().getResources().getString(R.string.verify_code));
      includeTitleBar.setInputValue(getRoot().getResources().getString(R.string.enter_verify_code));
      includeInputPhone.setAccount(getRoot().getResources().getString(R.string.hint_enter_password));
      includeInputPhone.setPassword(getRoot().getResources().getString(R.string.password));
      includeInputCode.setAccount(getRoot().getResources().getString(R.string.hint_enter_password));
      includeInputCode.setPassword(getRoot().getResources().getString(R.string.confirm_password));
      includeButton.setTitle(getRoot().getResources().getString(R.string.phone));
      includeButton.setHint(getRoot().getResources().getString(R.string.phone));
      includeTitleBar.setErrorLiveData(viewModel == null ? null : viewModel.getCode());
      includeTitleBar.setCodeLiveData(viewModel == null ? null : viewModel.getBtnText());
      includeTitleBar.setLoadingLiveData(viewModel == null ? null : viewModel.getEnable());
      includeInputPhone.setStatus(viewModel == null ? null : viewModel.getPassword());
      includeInputCode.setStatus(viewModel == null ? null : viewModel.getPassword2());
      includeButton.setErrorText(viewModel == null ? null : viewModel.getPhone());
    }
    // Included bindings are executed every time, even when this binding was clean, so their own
    // pending changes are flushed.
    executeBindingsOn(includeTitleBar);
    executeBindingsOn(includeInputPhone);
    executeBindingsOn(includeInputCode);
    executeBindingsOn(includeButton);
  }

  @Override
  public void onClick(int sourceId, View view) {
    // The local copy keeps the null check and the call on the same reference. A click with no view
    // model does nothing, and every click, whatever its sourceId, asks for a verification code.
    BindViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.sendVerifyCode();
    }
  }
}
