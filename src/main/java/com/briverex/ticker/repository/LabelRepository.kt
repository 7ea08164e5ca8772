/*
 * Manages Label entities in ObjectBox through counts, existence checks, case-insensitive name
 * lookups, lookups by moment, LiveData of all labels, and seeding three localized default labels.
 * addLabel refuses a name that already exists and returns -1, while saveLabel writes
 * unconditionally.
 */
package com.briverex.ticker.repository

import io.objectbox.query.QueryBuilder
import android.content.Context
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Label_
import com.briverex.ticker.db.DBBox
import io.objectbox.android.ObjectBoxLiveData

object LabelRepository {
    fun countLabels(): Long {
        return DBBox.labelBox.count()
    }

    /**
     * Loads the label's moments relation and compares ids in memory; this is the predicate
     * getLabelsByMomentId runs against every label.
     */
    private fun hasMomentWithId(
        momentId: Long,
        label: Label
    ): Boolean {
        val ids = label.moments.map { it.id }

        return ids.contains(momentId)
    }

    /**
     * Each default goes through addLabel, so a name that already exists is skipped and a second
     * call adds nothing.
     */
    fun createDefaultLabels(context: Context) {
        val study = Label()
        study.name = context.getString(R.string.tag_study)

        val work = Label()
        work.name = context.getString(R.string.tag_work)

        val holiday = Label()
        holiday.name = context.getString(R.string.tag_holiday)

        addLabel(study)
        addLabel(work)
        addLabel(holiday)
    }

    fun existsLabelById(id: Long?): Boolean {
        // A null id throws at the !! instead of returning false.
        return DBBox.labelBox.query().equal(Label_.id, id!!).build().count() > 0L
    }

    fun existsLabelWithName(name: String?): Boolean {
        // Matching ignores case, so "Work" finds a stored "work".
        return DBBox.labelBox.query()
            .equal(Label_.name,
                name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().count() > 0L
    }

    fun getAllLabels(): List<Label> {
        return DBBox.labelBox.query().build().find()
    }

    fun getLabelsByMomentId(momentId: Long): MutableList<Label> {
        return DBBox.labelBox.query()
            .filter(
                { label: Label ->
                    hasMomentWithId(
                        momentId,
                        label
                    )
                }).build().find()
    }

    fun findLabelByName(name: String?): Label? {
        return DBBox.labelBox.query()
            .equal(Label_.name,
                name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().findFirst()
    }

    fun getLabelById(id: Long): Label? {
        return DBBox.labelBox.get(id)
    }

    fun addLabel(label: Label): Long {
        // Yields -1 when the name is taken, otherwise the id returned by put.
        return if (existsLabelWithName(label.name)) -1L else DBBox.labelBox.put(label)
    }

    fun getLabelsObservable(): ObjectBoxLiveData<Label> {
        // Observers receive the full label list again whenever the box changes.
        return ObjectBoxLiveData<Label>(DBBox.labelBox.query().build())
    }

    fun saveLabel(label: Label): Long {
        return DBBox.labelBox.put(label)
    }

    fun deleteLabelById(id: Long) {
        DBBox.labelBox.remove(id)
    }

    fun deleteLabel(label: Label) {
        DBBox.labelBox.remove(label)
    }

    fun deleteAllLabels() {
        DBBox.labelBox.removeAll()
    }
}
