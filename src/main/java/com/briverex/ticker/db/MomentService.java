/*
 * Static queries and writes for Moment records over DBBox.INSTANCE.getMomentBox(). put stamps
 * updateAt first. getMoments and countShowNotificationMoments skip moments whose deleteAt or
 * archivedAt is set, so only a null in both marks a listed moment.
 */
package com.briverex.ticker.db;

import io.objectbox.query.QueryBuilder;

import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.bean.Moment_;

import java.util.List;

import org.joda.time.DateTime;

public class MomentService {
    public static long put(Moment moment) {
        moment.setUpdateAt(new DateTime());
        return DBBox.INSTANCE.getMomentBox().put(moment);
    }

    public static void remove(Moment moment) {
        DBBox.INSTANCE.getMomentBox().remove(moment);
    }

    public static Moment get(String uuid) {
        // Compares uuid ignoring case and returns the first match, or null when none matches.
        return DBBox.INSTANCE.getMomentBox().query().equal(Moment_.uuid, uuid, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
    }

    public static List<Moment> getMoments() {
        // Results come back oldest first, ascending by createAt.
        return DBBox.INSTANCE.getMomentBox().query().isNull(Moment_.deleteAt).isNull(Moment_.archivedAt).order(Moment_.createAt).build().find();
    }

    public static long countShowShortcutMoments() {
        // No deleteAt or archivedAt condition here, so deleted or archived moments with
        // showShortcut set are counted as well.
        return DBBox.INSTANCE.getMomentBox()
                .query()
                .equal(Moment_.showShortcut, true)
                .order(Moment_.updateAt)
                .build()
                .count();

    }

    public static long countShowNotificationMoments() {
        return DBBox.INSTANCE.getMomentBox()
                .query()
                .isNull(Moment_.deleteAt)
                .isNull(Moment_.archivedAt)
                .equal(Moment_.showNotification, true)
                .order(Moment_.updateAt)
                .build()
                .count();
    }

}
