/*
 * Static access to Widget records through DBBox.INSTANCE.getWidgetBox(), plus getWidgetIds, which
 * lists each stored widget's id as an int. Unlike the other services here, put does not change the
 * record before storing it.
 */
package com.briverex.ticker.db;

import com.briverex.ticker.bean.Widget;

import java.util.ArrayList;
import java.util.List;

public class WidgetService {
    public static long put(Widget widget) {
        return DBBox.INSTANCE.getWidgetBox().put(widget);
    }

    public static void remove(long id) {
        DBBox.INSTANCE.getWidgetBox().remove(id);
    }

    public static void remove(Widget widget) {
        DBBox.INSTANCE.getWidgetBox().remove(widget);
    }

    public static Widget get(int id) {
        // -1 returns null without touching the box; any other int is widened to the box's id type.
        if( id == -1) {
            return null;
        }
        return DBBox.INSTANCE.getWidgetBox().get(id);
    }

    public static List<Widget> getAll() {
        return DBBox.INSTANCE.getWidgetBox().getAll();
    }

    public static long count() {
        return DBBox.INSTANCE.getWidgetBox().count();
    }

    public static List<Integer> getWidgetIds() {
        // Loads every widget only to read its id.
        var widgetList = getAll();
        List<Integer> widgetIds = new ArrayList<>();
        for (var widget : widgetList) {
            // intValue narrows each id to int, so an id above Integer.MAX_VALUE would not be kept
            // as it is.
            widgetIds.add(widget.getId().intValue());
        }
        return widgetIds;
    }
}
