/*
 * Binds three variables into a TextView and an EditText and keeps the EditText in two-way sync
 * with a MutableLiveData. setHint, setText and setLiveText each store their value, set a dirty bit
 * and request a rebind. executeBindings takes a snapshot of the bits, clears them and updates only
 * the views whose bits are set. The LiveData is registered as local field 0, so value changes
 * reach onFieldChange and set bit 0x1, while the text-watcher listener writes what the user types
 * back into the same LiveData.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.briverex.ticker.R;

public class LoginFormBindingImpl extends AccountLoginPasswordBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only btn_forgot is listed by id. Slots 0 to 2 hold the root and the two views driven by
    // expressions, so mapBindings is asked for 4 slots.
    sViewsWithIds.put(R.id.btn_forgot, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.EditText mboundView2;
  // Inverse Binding Event Handlers
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back into liveText
      String textString = TextViewBindingAdapter.getTextString(mboundView2);
      MutableLiveData<String> data = liveText;
      if (data != null) {
        data.setValue(textString);
      }
    }
  };

  public LoginFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Passes 1 because a single observable, the LiveData in field slot 0, is tracked.
    super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8L is bit 3, and bit 3 is part of every mask in executeBindings (0x9, 0xa, 0xc, 0x8), so
      // the first pass refreshes all views and installs the watcher.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the only one registered; any other id returns false, and no rebind follows.
        return onChangeData((androidx.lifecycle.MutableLiveData<java.lang.String>) variable, variableId);
    }
    return false;
  }
  private boolean onChangeData(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
    // Only field id 0 marks liveText dirty; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The ids 49, 57 and 18 match the ids each setter passes to notifyPropertyChanged. Unknown
      // ids return false, so the caller learns the variable is not part of this layout, and a
      // value of the wrong type throws ClassCastException.
      if (49 == variableId) {
        setHint((java.lang.String) variable);
      }
      else if (57 == variableId) {
        setLiveText((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
      }
      else if (18 == variableId) {
        setText((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setHint(@Nullable java.lang.String Hint) {
    this.hint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  @Override
  public void setLiveText(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> LiveText) {
    // Moves the slot-0 registration to the new LiveData, so changes to the previous one stop
    // marking this binding dirty.
    updateLiveDataRegistration(0, LiveText);
    this.liveText = LiveText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }
  @Override
  public void setText(@Nullable java.lang.String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String hint = this.hint;
    androidx.lifecycle.MutableLiveData<java.lang.String> liveText = this.liveText;
    java.lang.String text = this.text;
    java.lang.String liveTextGetValue = null;

    // Mask 0xa is the hint bit 0x2 plus the initial bit 0x8. After setHint alone, dirtyFlags is
    // 0x2: 0x2 & 0xa is nonzero, but 0x2 & 0x9 and 0x2 & 0xc are 0, so only mboundView1's text
    // changes.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, hint);
    }
    // The LiveData value is read only under the same 0x9 mask that gates applying it to the
    // EditText further down, so the null default is never written.
    if ((dirtyFlags & 0x9L) != 0) {
        if (liveText != null) {
          // read liveText.getValue()
          liveTextGetValue = liveText.getValue();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The variable named text becomes the EditText's hint, while hint becomes mboundView1's
      // text.
      this.mboundView2.setHint(text);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, liveTextGetValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Bit 0x8 is set only by invalidateAll, so the watcher is installed on the first bind and
        // later partial rebinds leave it in place.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): liveText
      flag 1 (0x2L): hint
      flag 2 (0x4L): text
      flag 3 (0x8L): null
    flag mapping end*/
}
