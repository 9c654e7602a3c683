/*
 * Room database declared with the Key entity at schema version 1, exposing one KeyDao.
 */
package com.belronex.forzeguest.util;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.belronex.forzeguest.entities.Key;

import app.support.KeyDao;

@Database(entities = {Key.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract KeyDao keyDao();
}
