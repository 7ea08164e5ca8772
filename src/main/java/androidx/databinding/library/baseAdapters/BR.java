package androidx.databinding.library.baseAdapters;

/**
 * The library BR as the data-binding compiler regenerates it in the app: the app's ids.
 */
public class BR extends com.briverex.ticker.BR {
}
