/*
 * Keeps one date's record as an ObjectBox entity: year, month and day parts, lunar parts as
 * numbers and as text, the gz strings, suit and avoid text, festival, solar term and a few extra
 * tags, plus the same date as a Joda LocalDate. HuangliCursor.put reads each getter and skips any
 * property whose value is null, so a null boxed field means the property is not written. After a
 * put, the store's id is written back through setId, so putting the same object again targets the
 * same stored row.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.converters.LocalDateConverter;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import org.joda.time.LocalDate;

@Entity
public class Huangli {
    /**
     * assignable = true lets the caller choose the id; a null id reaches the store as 0 (see
     * HuangliIdGetter and HuangliCursor.put), and the id the store returns replaces this value
     * after each put.
     */
    @Id(assignable = true)
    private Long id;
    /**
     * Boxed Integer rather than int, so an unset value stays null; the cursor writes such a
     * property only when it is non-null, and it never unboxes a null.
     */
    private Integer year;
    private Integer month;
    private Integer dayOfMonth;
    private String suit;//宜
    private String avoid;//忌
    private String festival;
    private Integer lunarYear;
    private Integer lunarMonth;
    private Integer lunarDayOfMonth;
    /**
     * Text forms kept beside the numeric lunarMonth and lunarDayOfMonth; nothing in this class
     * keeps the two in step.
     */
    private String lMonth;
    private String lDayOfMonth;
    private String gzDate;
    private String gzMonth;
    private String gzYear;
    /**
     * Written as 1 or 0 when non-null and skipped when null, so null is never stored as false.
     */
    private Boolean isBigMonth;
    private String animal;
    private String solarTerm;
    private String cnDayOfWeek;
    private String type;

    /**
     * term, desc and status are persisted like the other fields but are left out of toString.
     */
    private String term;
    private String desc;
    private Integer status;
    /**
     * LocalDateConverter turns the date into a Long for the database; a null date is never passed
     * to it and is stored as an absent property.
     */
    @Convert(converter = LocalDateConverter.class, dbType = Long.class)
    private LocalDate localDate;

    public String getAnimal() {
        return animal;
    }

    public String getAvoid() {
        return avoid;
    }

    public String getCnDayOfWeek() {
        return cnDayOfWeek;
    }

    public Integer getDayOfMonth() {
        return dayOfMonth;
    }

    public String getDesc() {
        return desc;
    }

    public String getFestival() {
        return festival;
    }

    public String getGzDate() {
        return gzDate;
    }

    public String getGzMonth() {
        return gzMonth;
    }

    public String getGzYear() {
        return gzYear;
    }

    public Long getId() {
        return id;
    }

    /**
     * The getter and setter keep the field's is prefix, and HuangliCursor calls these exact names.
     */
    public Boolean getIsBigMonth() {
        return isBigMonth;
    }

    public String getLDayOfMonth() {
        return lDayOfMonth;
    }

    public String getLMonth() {
        return lMonth;
    }

    public LocalDate getLocalDate() {
        return localDate;
    }

    public Integer getLunarDayOfMonth() {
        return lunarDayOfMonth;
    }

    public Integer getLunarMonth() {
        return lunarMonth;
    }

    public Integer getLunarYear() {
        return lunarYear;
    }

    public Integer getMonth() {
        return month;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSuit() {
        return suit;
    }

    public String getTerm() {
        return term;
    }

    public String getType() {
        return type;
    }

    public Integer getYear() {
        return year;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public void setAvoid(String avoid) {
        this.avoid = avoid;
    }

    public void setCnDayOfWeek(String cnDayOfWeek) {
        this.cnDayOfWeek = cnDayOfWeek;
    }

    public void setDayOfMonth(Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setGzDate(String gzDate) {
        this.gzDate = gzDate;
    }

    public void setGzMonth(String gzMonth) {
        this.gzMonth = gzMonth;
    }

    public void setGzYear(String gzYear) {
        this.gzYear = gzYear;
    }

    /**
     * HuangliCursor.put calls this with the id the store used, which overwrites whatever the
     * caller set.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIsBigMonth(Boolean isBigMonth) {
        this.isBigMonth = isBigMonth;
    }

    public void setLDayOfMonth(String lDayOfMonth) {
        this.lDayOfMonth = lDayOfMonth;
    }

    public void setLMonth(String lMonth) {
        this.lMonth = lMonth;
    }

    public void setLocalDate(LocalDate localDate) {
        this.localDate = localDate;
    }

    public void setLunarDayOfMonth(Integer lunarDayOfMonth) {
        this.lunarDayOfMonth = lunarDayOfMonth;
    }

    public void setLunarMonth(Integer lunarMonth) {
        this.lunarMonth = lunarMonth;
    }

    public void setLunarYear(Integer lunarYear) {
        this.lunarYear = lunarYear;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * Prints the fields up to type only; term, desc, status and localDate do not appear.
     */
    @Override
    public String toString() {
        return "Huangli{" +
                "id=" + id +
                ", year=" + year +
                ", month=" + month +
                ", dayOfMonth=" + dayOfMonth +
                ", suit='" + suit + '\'' +
                ", avoid='" + avoid + '\'' +
                ", festival='" + festival + '\'' +
                ", lunarYear=" + lunarYear +
                ", lunarMonth=" + lunarMonth +
                ", lunarDayOfMonth=" + lunarDayOfMonth +
                ", lMonth='" + lMonth + '\'' +
                ", lDayOfMonth='" + lDayOfMonth + '\'' +
                ", gzDate='" + gzDate + '\'' +
                ", gzMonth='" + gzMonth + '\'' +
                ", gzYear='" + gzYear + '\'' +
                ", isBigMonth=" + isBigMonth +
                ", animal='" + animal + '\'' +
                ", solarTerm='" + solarTerm + '\'' +
                ", cnDayOfWeek='" + cnDayOfWeek + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
