/*
 * Abstract binding base for item_media. It hands out seven views: three thumbnails, the main
 * shapeable image, play and type icons, and a progress bar. It also holds three bindable values: a
 * Media object and loading and selected flags. A concrete subclass implements the three setters
 * and must store into the protected fields, because the getters only return those fields. The
 * static inflate and bind methods build instances by passing the item_media layout id to the
 * library. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.briverex.ticker.R;
import com.briverex.ticker.api.result.Media;

/**
 * A class for the layout : item_media.xml
 */
public abstract class MediaItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView mediaImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final ImageView thumbnail1;
    @NonNull
    public final ImageView thumbnail2;
    @NonNull
    public final ImageView thumbnail3;
    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Null until setMedia is called on the concrete subclass.
     */
    @Bindable
    protected Media media;

    /**
     * loading and selected are boxed Booleans, so null is a third state besides true and false.
     * Code that reads them through the getters must check for null before unboxing.
     */
    @Bindable
    protected Boolean loading;
    @Bindable
    protected Boolean selected;

    /**
     * The parameter order is thumbnails first, then the main image, the two icons and the progress
     * bar. Subclasses must pass their views in this order.
     */
    protected MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView thumbnail1,ImageView thumbnail2,ImageView thumbnail3,
            ShapeableImageView mediaImage,ImageView playIcon,
            ImageView typeIcon , ProgressBar loadingProgress)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail1 = thumbnail1;
        this.thumbnail2 = thumbnail2;
        this.thumbnail3 = thumbnail3;
        this.mediaImage = mediaImage;
        this.playIcon = playIcon;
        this.typeIcon = typeIcon;
        this.loadingProgress = loadingProgress;
    }

    public abstract void setMedia(@Nullable Media media);

    @Nullable
    public Media getMedia() {
        return media;
    }


    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return selected;
    }
    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
        return loading;
    }


    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object unused) {
        // Inflation with a null parent and no attach leaves the returned root unparented.
        return ViewDataBinding.<MediaItemBinding>inflateInternal(inflater, R.layout.item_media, null, false,
            unused);
    }

    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
        // The layout id is fixed, so this can only produce a binding for item_media.
        return ViewDataBinding.<MediaItemBinding>inflateInternal(inflater, R.layout.item_media, root, attachToRoot,
            unused);
    }

    public static MediaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaItemBinding bind(@NonNull View view, @Nullable Object unused) {
        // Casting the library result assumes the view came from item_media.
        return (MediaItemBinding) bind(unused, view, R.layout.item_media);
    }
}
