// Stand-in for ObjectBox's ObjectBoxLiveData (io.objectbox:objectbox-android), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox.android;

import androidx.lifecycle.LiveData;

import io.objectbox.query.Query;

import java.util.List;

/** LiveData of a query's results: while observed, it posts the query's find() now and after every change of its box. */
public class ObjectBoxLiveData<T> extends LiveData<List<T>> {
    private final Query<T> query;
    private final Runnable update = this::update;

    public ObjectBoxLiveData(Query<T> query) {
        this.query = query;
    }

    private void update() {
        postValue(query.find());
    }

    @Override
    protected void onActive() {
        query.internalAddChangeListener(update);
        update();
    }

    @Override
    protected void onInactive() {
        query.internalRemoveChangeListener(update);
    }
}
