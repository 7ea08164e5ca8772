/*
 * Abstract parent holding creation, update and logical-deletion times. @BaseEntity makes its
 * fields part of each ObjectBox entity that extends it, and BaseObservable adds data-binding
 * change notification.
 */
package com.briverex.ticker.bean;

import androidx.databinding.BaseObservable;

import io.objectbox.annotation.BaseEntity;
import io.objectbox.annotation.Convert;

import org.joda.time.DateTime;

@BaseEntity
public abstract class Base extends BaseObservable {
    /**
     * 创建时间
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    protected DateTime createAt;
    /**
     * 逻辑删除时间
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    protected DateTime deleteAt;

    /**
     * 修改时间
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    protected DateTime updateAt;

    public DateTime getCreateAt() {
        return createAt;
    }

    public DateTime getDeleteAt() {
        return deleteAt;
    }

    public DateTime getUpdateAt() {
        return updateAt;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    public void setDeleteAt(DateTime deleteAt) {
        this.deleteAt = deleteAt;
    }

    public void setUpdateAt(DateTime updateAt) {
        this.updateAt = updateAt;
    }
}
