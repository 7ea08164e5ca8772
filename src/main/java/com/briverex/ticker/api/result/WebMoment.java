/*
 * Mutable record for one moment. It holds the moment's identity (id and uuid), text and image,
 * four instants of its lifecycle, its dates and a time of day, a period and date type, its type, a
 * source, and whether it is public with its review status. Every field is read and written through
 * a plain getter and setter, with no checks and no conversion.
 */
package com.briverex.ticker.api.result;

import com.briverex.ticker.api.result.enums.MomentType;
import com.briverex.ticker.api.result.enums.ReviewStatus;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * A moment as the server stores it.
 */
public class WebMoment {
    /**
     * Boxed, so the id can be null. The primitive int and boolean fields below fall back to 0 or
     * false instead.
     */
    private Long id;
    private String uuid;
    private String name;
    private String note;
    private String image;
    /**
     * createAt, updateAt, deleteAt and pauseAt are full instants with a zone, unlike the LocalDate
     * fields below.
     */
    private DateTime createAt;
    private DateTime updateAt;
    private DateTime deleteAt;
    private DateTime pauseAt;
    private int periodType;
    private MomentType type;
    private String sourceUuid;
    /**
     * solarDate, startDate and sourceSolarDate are calendar days without a time or zone; the time
     * of day is kept apart in time.
     */
    private LocalDate solarDate;
    private LocalDate startDate;
    private LocalDate sourceSolarDate;
    private LocalTime time;
    private int dateType;
    /**
     * The getter isPublic and the setter setPublic form a bean property named public. Mapping that
     * works on fields sees the name isPublic instead.
     */
    private boolean isPublic;
    private ReviewStatus status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public DateTime getCreateAt() {
        return createAt;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    public DateTime getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(DateTime updateAt) {
        this.updateAt = updateAt;
    }

    public DateTime getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(DateTime deleteAt) {
        this.deleteAt = deleteAt;
    }

    public DateTime getPauseAt() {
        return pauseAt;
    }

    public void setPauseAt(DateTime pauseAt) {
        this.pauseAt = pauseAt;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public MomentType getType() {
        return type;
    }

    public void setType(MomentType type) {
        this.type = type;
    }

    public String getSourceUuid() {
        return sourceUuid;
    }

    public void setSourceUuid(String sourceUuid) {
        this.sourceUuid = sourceUuid;
    }

    public LocalDate getSolarDate() {
        return solarDate;
    }

    public void setSolarDate(LocalDate solarDate) {
        this.solarDate = solarDate;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public LocalDate getSourceSolarDate() {
        return sourceSolarDate;
    }

    public void setSourceSolarDate(LocalDate sourceSolarDate) {
        this.sourceSolarDate = sourceSolarDate;
    }

    public LocalTime getTime() {
        return time;
    }

    public void setTime(LocalTime time) {
        this.time = time;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public ReviewStatus getStatus() {
        return status;
    }

    public void setStatus(ReviewStatus status) {
        this.status = status;
    }

}
