/*
 * Declares the view fields and a bindable Moment property for a Moment row layout. A subclass
 * implements setMoment and fills the views. The protected constructor takes the nine mapped views
 * in a fixed order and stores each one in a public final field, so callers reach any view directly
 * without a lookup.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.StateEasySwipeLayout;
import com.rtugeek.percentprogressbar.CircularPercentProgressBar;

/**
 * Binding for item_moment_progress: a Moment row with its image, title, alias, status text and a
 * progress ring for time-progress moments.
 */
public abstract class ItemMomentBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView cardMoment;
  @NonNull
  public final Group groupText;
  @NonNull
  public final ImageView momentImage;
  @NonNull
  public final CircularPercentProgressBar progressBar;
  @NonNull
  public final ConstraintLayout projectItemRlx;
  @NonNull
  public final StateEasySwipeLayout swipeLayout;
  @NonNull
  public final TextView projectStatusCustom;
  @NonNull
  public final TextView projectTitle;
  @NonNull
  public final TextView tvProjectTitleAlias;
  @Bindable
  protected Moment mMoment;

  /**
   * _localFieldCount goes to ViewDataBinding to size the observed-field slots. The view arguments
   * must arrive in exactly the listed order.
   */
  protected ItemMomentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMoment, Group groupText, ImageView momentImage,
      CircularPercentProgressBar progressBar, ConstraintLayout projectItemRlx,
      StateEasySwipeLayout swipeLayout, TextView projectStatusCustom, TextView projectTitle,
      TextView tvProjectTitleAlias) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMoment = cardMoment;
    this.groupText = groupText;
    this.momentImage = momentImage;
    this.progressBar = progressBar;
    this.projectItemRlx = projectItemRlx;
    this.swipeLayout = swipeLayout;
    this.projectStatusCustom = projectStatusCustom;
    this.projectTitle = projectTitle;
    this.tvProjectTitleAlias = tvProjectTitleAlias;
  }

  /**
   * Abstract, so each subclass decides how a Moment fills these views.
   */
  public abstract void setMoment(@Nullable Moment moment);
}
