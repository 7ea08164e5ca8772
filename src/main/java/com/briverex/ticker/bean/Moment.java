/*
 * Moment entity stored in ObjectBox and exposed to data binding: setters on bindable fields call
 * notifyPropertyChanged with the matching BR id so bound views refresh. Its date is resolved by
 * getSolarDate, which prefers a stored solarDate, then sourceSolarDate, then converts the
 * deprecated unionDate as a solar or lunar date, and as a last resort uses today. The last two
 * paths cache their result in solarDate. getTargetDate and getSourceSolarDate build on that
 * resolution, and for anniversaries and birthdays anniversaryMode chooses between the source date
 * and the resolved date.
 */
package com.briverex.ticker.bean;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.library.baseAdapters.BR;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.briverex.ticker.api.result.UnionDate;
import com.briverex.ticker.api.result.enums.MomentType;
import com.briverex.ticker.bean.converters.CountdownFormatConverter;
import com.briverex.ticker.bean.converters.LocalDateConverter;
import com.briverex.ticker.bean.converters.LocalTimeConverter;
import com.briverex.ticker.bean.converters.MomentTypeConverter;

import com.google.gson.annotations.Expose;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * 纪念日
 */
@Entity
public class Moment extends Base implements Serializable, MultiItemEntity {
    /**
     * Period codes other than none are negative; periodType defaults to PERIOD_NONE.
     */
    public final static int PERIOD_NONE = 0;
    public final static int PERIOD_WEEK = -1;
    public final static int PERIOD_MONTH = -2;
    public final static int PERIOD_YEAR = -3;
    /**
     * Transient, so Java serialization of a Moment leaves the store reference out.
     */
    transient BoxStore __boxStore;
    /**
     * Assignable, so a caller may set the id before the first put; the boxed Long stays null until
     * one is set.
     */
    @Id(assignable = true)
    private Long id;
    @Bindable
    @NonNull
    private String name = "";
    @Bindable
    private String note = "";
    @Deprecated
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime dateTime = null;
    @Bindable
    @Deprecated
    @Convert(converter = ConverterUtil.UnionDateConverter.class, dbType = Integer.class)
    private UnionDate unionDate = null;
    @Deprecated
    @Bindable
    private int periodType = PERIOD_NONE;
    @Convert(converter = CountdownFormatConverter.class, dbType = String.class)
    private CountdownFormat countdownFormat = CountdownFormat.getDefault();
    @Bindable
    private String image = "";
    /**
     * -1 marks the color as unknown; setImage resets it to -1, so a color computed for an earlier
     * image is dropped.
     */
    private int imagePrimaryColor = -1;
    /**
     * Indexed, so lookups by uuid can use the database index.
     */
    @Index
    private String uuid = "";
    @Deprecated
    private String sourceUuid = "";
    //tag列表
    @Backlink(to = "moments")
    @Expose(serialize = false, deserialize = false)
    public ToMany<Label> labels;
    /**
     * Can be null in storage; getSolarDate then derives a value and may cache it here.
     */
    @Bindable
    @Convert(converter = LocalDateConverter.class, dbType = Long.class)
    private LocalDate solarDate;
    @Bindable
    @Convert(converter = LocalDateConverter.class, dbType = Long.class)
    private LocalDate sourceSolarDate;
    @Bindable
    @Convert(converter = LocalTimeConverter.class, dbType = Integer.class)
    private LocalTime time;
    /**
     * A non-null value marks the moment as archived.
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime archivedAt;
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime pauseAt;
    private String rrule;
    /**
     *  type of MomentType
     */
    @Convert(converter = MomentTypeConverter.class, dbType = String.class)
    private MomentType type = MomentType.COUNTDOWN;
    private boolean showInLockScreen = false;
    /**
     * the mode of anniversary.
     * 0 makes an anniversary target its source solar date
     */
    private int anniversaryMode = 1;
    @Convert(converter = LocalDateConverter.class, dbType = Long.class)
    private LocalDate startDate;
    private int position = -1;
    private boolean showShortcut = false;
    private boolean showNotification = false;
    private boolean needUpdate = false;
    /**
     * Also set as a side effect of getSolarDate, from the unionDate type, when it falls back to
     * that date.
     */
    private int dateType;
    @Bindable
    private int expiryAction = 0;
    /**
     * Not persisted; it is the view type handed to the list adapter through
     * MultiItemEntity.getItemType.
     */
    @Transient
    private int itemType;

    private boolean isExpanded = false;
    private String bgPicturePath = null;
    private String bgVideoPath = null;

    public Moment() {

        // Created in the only constructor, so labels is set on every new instance.
        labels = new ToMany<>(this, Moment_.labels);
    }

    private DateTime getTimeAnchor() {
        return pauseAt == null ? DateTime.now() : pauseAt;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests on id alone: another Moment matches only when its id is non-null and
        // equal to this one's, so a moment whose id is null is equal to nothing.
        if (obj instanceof Moment) {
            Moment moment = (Moment) obj;
            if (moment.getId() != null) {
                return moment.getId().equals(getId());
            }
        }
        return false;
    }

    public int getAnniversaryMode() {
        return anniversaryMode;
    }

    public DateTime getArchivedAt() {
        return archivedAt;
    }

    public String getBgPicturePath() {
        return bgPicturePath;
    }

    public String getBgVideoPath() {
        return bgVideoPath;
    }

    public CountdownFormat getCountdownFormat() {
        return countdownFormat;
    }

    @Deprecated
    public DateTime getDateTime() {
        return dateTime;
    }

    public int getDateType() {
        return dateType;
    }

    public int getExpiryAction() {
        return this.expiryAction;
    }

    public Long getId() {
        return this.id;
    }

    public String getImage() {
        // A null image is reported as an empty string.
        return image == null ? "" : image;
    }

    public int getImagePrimaryColor() {
        return imagePrimaryColor;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    public String getNote() {
        return note;
    }

    public DateTime getPauseAt() {
        return pauseAt;
    }

    @Deprecated
    public int getPeriodType() {
        return periodType;
    }

    public int getPosition() {
        return position;
    }

    public String getRrule() {
        return rrule;
    }

    public LocalDate getSolarDate() {
        // Resolution order: a stored solarDate wins; otherwise sourceSolarDate is returned without
        // being cached; otherwise unionDate is converted and cached, with type 1 read as a lunar
        // date and any other type as a plain year, month and day; otherwise today is cached. For
        // example, a unionDate of type 0 with month 5 and day 3 yields a LocalDate with month 5
        // and day 3 in the same year.
        if (solarDate == null) {
            if (sourceSolarDate != null) {
                return sourceSolarDate;
            } else if (unionDate != null) {
                // Copies the unionDate type into dateType before conversion, so dateType reflects
                // which calendar solarDate came from.
                setDateType(unionDate.getType());
                if (unionDate.getType() == 1) {
                    // a negative lunar month marks a leap month
                    Solar solar = new Lunar(unionDate.getYear(), unionDate.isLeap() ? -unionDate.getMonthOfYear() : unionDate.getMonthOfYear(), unionDate.getDayOfMonth()).getSolar();
                    // Lunar.getSolar gives the matching Gregorian day, which becomes the cached
                    // solarDate.
                    solarDate = new LocalDate(solar.getYear(), solar.getMonth(), solar.getDay());
                } else {
                    solarDate = new LocalDate(unionDate.getYear(), unionDate.getMonthOfYear(), unionDate.getDayOfMonth());
                }
            } else {
                // Caching today means later calls keep returning the day of the first call, even
                // after midnight.
                solarDate = new LocalDate();
            }
        }
        return solarDate;
    }

    public DateTime getSolarDateTime() {
        // Combines the resolved date with the stored time of day in the default time zone.
        return getSolarDate().toDateTime(time);
    }

    public LocalDate getSourceSolarDate() {
        // Falls back to getSolarDate only when sourceSolarDate is null, so in that case the result
        // comes from solarDate, unionDate or today.
        return sourceSolarDate == null ? getSolarDate() : sourceSolarDate;
    }

    @Deprecated
    public String getSourceUuid() {
        return sourceUuid;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public LocalDate getTargetDate() {
        // Anniversaries and birthdays with mode 0 return sourceSolarDate as stored, which may be
        // null; every other case returns getSolarDate, which never returns null.
        return isAnniversary() && anniversaryMode == 0 ? sourceSolarDate : getSolarDate();
    }

    public LocalTime getTime() {
        return time;
    }

    public MomentType getType() {
        return type;
    }

    @Deprecated
    public UnionDate getUnionDate() {
        // Lazily sets unionDate to today's year, month and day and keeps it, so a later
        // getSolarDate with no solarDate or sourceSolarDate converts this value instead of taking
        // its own today path.
        if (unionDate == null) {
            DateTime now = DateTime.now();
            unionDate = new UnionDate(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth());
        }
        return unionDate;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isAllDay() {
        // A moment with no time of day counts as all-day.
        return time == null;
    }

    public boolean isAnniversary() {
        // Both ANNIVERSARY and BIRTHDAY count, which lets anniversaryMode steer getTargetDate.
        return type == MomentType.ANNIVERSARY || type == MomentType.BIRTHDAY;
    }

    public boolean isArchived() {
        return archivedAt != null;
    }

    public boolean isDeleted() {
        // deleteAt is inherited from Base; a non-null value marks the moment as deleted.
        return this.deleteAt != null;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean isShowInLockScreen() {
        return showInLockScreen;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isShowShortcut() {
        return showShortcut;
    }

    public void setAnniversaryMode(int anniversaryMode) {
        this.anniversaryMode = anniversaryMode;
    }

    public void setArchivedAt(DateTime archivedAt) {
        this.archivedAt = archivedAt;
    }

    public void setBgPicturePath(String bgPicturePath) {
        this.bgPicturePath = bgPicturePath;
    }

    public void setBgVideoPath(String bgVideoPath) {
        this.bgVideoPath = bgVideoPath;
    }

    public void setCountdownFormat(CountdownFormat countdownFormat) {
        this.countdownFormat = countdownFormat;
    }

    @Deprecated
    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setExpiryAction(int expiryAction) {
        this.expiryAction = expiryAction;
        // Each setter on a bindable field pairs the write with notifyPropertyChanged so bound
        // views redraw; setters without it, such as setPosition, do not refresh them.
        notifyPropertyChanged(BR.expiryAction);
    }

    public void setId(long bid) {
        // Takes a primitive, so through this setter the id can be assigned but never cleared back
        // to null.
        this.id = bid;
    }

    public void setImage(String image) {
        this.image = image;
        // The cached primary color belongs to the old image, so it drops back to -1 until it is
        // set again.
        this.imagePrimaryColor = -1;
        notifyPropertyChanged(BR.image);
    }

    public void setImagePrimaryColor(int imagePrimaryColor) {
        this.imagePrimaryColor = imagePrimaryColor;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(@NonNull String bname) {
        this.name = bname;
        notifyPropertyChanged(BR.name);
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setNote(String note) {
        this.note = note;
        notifyPropertyChanged(BR.note);
    }

    public void setPauseAt(DateTime pauseAt) {
        this.pauseAt = pauseAt;
    }

    @Deprecated
    public void setPeriodType(int periodType) {
        this.periodType = periodType;
        notifyPropertyChanged(BR.periodType);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRrule(String rrule) {
        this.rrule = rrule;
    }

    public void setShowInLockScreen(boolean showInLockScreen) {
        this.showInLockScreen = showInLockScreen;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setShowShortcut(boolean showShortcut) {
        this.showShortcut = showShortcut;
    }

    public void setSolarDate(LocalDate solarDate) {
        this.solarDate = solarDate;
        notifyPropertyChanged(BR.solarDate);
    }

    public void setSourceSolarDate(LocalDate sourceSolarDate) {
        this.sourceSolarDate = sourceSolarDate;
        notifyPropertyChanged(BR.sourceSolarDate);
    }

    public void setSourceUuid(String sourceUuid) {
        this.sourceUuid = sourceUuid;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public void setTime(LocalTime time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    public void setType(MomentType type) {
        this.type = type;
    }

    public void setUnionDate(UnionDate unionDate) {
        this.unionDate = unionDate;
        this.notifyPropertyChanged(BR.unionDate);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Reads the solarDate field directly rather than through getSolarDate, so printing never
        // triggers date resolution or its caching.
        return "Moment{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", note='" + note + '\'' +
                ", periodType=" + periodType +
                ", image='" + image + '\'' +
                ", imagePrimaryColor=" + imagePrimaryColor +
                ", uuid='" + uuid + '\'' +
                ", sourceUuid='" + sourceUuid + '\'' +
                ", solarDate=" + solarDate +
                ", time=" + time +
                ", pauseAt=" + pauseAt +
                ", position=" + position +
                ", showShortcut=" + showShortcut +
                ", showNotification=" + showNotification +
                ", needUpdate=" + needUpdate +
                ", dateType=" + dateType +
                ", expiryAction=" + expiryAction +
                ", isExpanded=" + isExpanded +
                '}';
    }
}
