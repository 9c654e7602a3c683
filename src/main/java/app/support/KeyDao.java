/*
 * Room data access for stored Key rows. It can bulk-insert keys, clear the table, and read every
 * row with the highest id first.
 */
package app.support;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.belronex.forzeguest.entities.Key;

import java.util.List;

@Dao
public interface KeyDao {
    @Insert
    void insertAll(List<Key> keys);

    @Query("DELETE FROM `Key`")
    void deleteAll();

    @Query("SELECT * FROM `Key` ORDER BY id DESC")
    List<Key> getAll();
}
