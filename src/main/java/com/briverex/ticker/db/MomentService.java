package com.briverex.ticker.db;

import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.bean.Moment_;

import java.util.List;

import org.joda.time.c_2;

public class MomentService {
    /**
     * Replaces updateAt with a new c_2 on every put, which changes the object passed in.
     */
    public static long put(Moment moment) {
        moment.setUpdateAt(new c_2());
        return DBBox.INSTANCE.getMomentBox().G(moment);
    }

    public static void remove(Moment moment) {
        DBBox.INSTANCE.getMomentBox().T(moment);
    }

    public static Moment get(String uuid) {
        // The query matches on Moment_.uuid, and the result is whatever c0 returns from the built
        // query.
        return DBBox.INSTANCE.getMomentBox().L().X(Moment_.uuid, uuid ).n().c0();
    }

    public static List<Moment> getMoments() {
        return DBBox.INSTANCE.getMomentBox().L().q1(Moment_.deleteAt).q1(Moment_.archivedAt).P1(Moment_.createAt).n().X();
    }

    /**
     * Unlike countShowNotificationMoments, this chain has no deleteAt or archivedAt terms.
     */
    public static long countShowShortcutMoments() {
        return DBBox.INSTANCE.getMomentBox()
                .L()
                .r0(Moment_.showShortcut, true)
                .P1(Moment_.updateAt)
                .n()
                .E();

    }

    public static long countShowNotificationMoments() {
        return DBBox.INSTANCE.getMomentBox()
                .L()
                .q1(Moment_.deleteAt)
                .q1(Moment_.archivedAt)
                .r0(Moment_.showNotification, true)
                .P1(Moment_.updateAt)
                .n()
                .E();
    }

}
