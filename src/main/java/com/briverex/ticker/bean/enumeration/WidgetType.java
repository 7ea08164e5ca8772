/*
 * Lists widget kinds with fixed numeric ids 1, 2, 3, 5 and 6 and maps between kinds and ids.
 * Lookups by an unknown id, and the converter given null, fall back to SMALL.
 */
package com.briverex.ticker.bean.enumeration;

import io.objectbox.converter.PropertyConverter;

public enum WidgetType {
    MINI(1),
    LIST(2),
    SMALL(3),
    BANNER(5),
    MEDIUM(6),
    ;

    final int id;
    WidgetType(int id){
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same number as getId. A null type throws NullPointerException at the switch, and
     * the default branch is never reached.
     */
    public static int intValueOf(WidgetType type) {
        switch (type) {
            case MINI:
                return 1;
            case LIST:
                return 2;
            case SMALL:
                return 3;
            case BANNER:
                return 5;
            case MEDIUM:
                return 6;
            default:
                return 3;
        }
    }

    /**
     * Overloads the built-in valueOf(String); 3, 4 and any other unlisted number all give SMALL.
     */
    public static WidgetType valueOf(int type) {
        switch (type) {
            case 1:
                return MINI;
            case 2:
                return LIST;
            case 5:
                return BANNER;
            case 6:
                return MEDIUM;
            default:
                return SMALL;
        }
    }

    public static class WidgetConverter implements PropertyConverter<WidgetType, Integer> {

        @Override
        public WidgetType convertToEntityProperty(Integer id) {
            // A null column, or an unmatched id such as 4, becomes SMALL.
            if (id == null) return WidgetType.SMALL;
            for (WidgetType widgetType : values()) {
                if (widgetType.id == id) return widgetType;
            }
            return SMALL;
        }

        @Override
        public Integer convertToDatabaseValue(WidgetType widgetType) {
            return (widgetType == null ? SMALL : widgetType).id;
        }
    }
}
