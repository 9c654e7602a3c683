/*
 * Room entity that stores a lock's alias, data and MAC together with a start and end date as Long
 * values. Each instance maps to one row of the `Key` table, whose columns match these fields one
 * to one.
 */
package com.belronex.forzeguest.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Key {

    /**
     * With autoGenerate, an insert with a null id gets a new value from SQLite AUTOINCREMENT.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String lockAlias;
    private String lockData;
    private String lockMac;
    /**
     * Stored in an INTEGER column, and like every column but id it may be null.
     */
    private Long startDate;
    private Long endDate;

    public Long getEndDate() {
        return endDate;
    }

    public Long getId() {
        return id;
    }

    public String getLockAlias() {
        return lockAlias;
    }

    public String getLockData() {
        return lockData;
    }

    public String getLockMac() {
        return lockMac;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLockAlias(String lockAlias) {
        this.lockAlias = lockAlias;
    }

    public void setLockData(String lockData) {
        this.lockData = lockData;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }
}
