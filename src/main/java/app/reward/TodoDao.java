/*
 * Room DAO for memorial_info rows. Both reads return every row, newest create_time first, one as
 * observable LiveData and one as a direct list; it also inserts, updates and deletes single rows.
 */
package app.reward;

import com.renretro.dorneren.model.MemorialInfo;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TodoDao {

	@Query("SELECT * FROM memorial_info ORDER BY create_time DESC")
	LiveData<List<MemorialInfo>> getAll();

	@Query("SELECT * FROM memorial_info ORDER BY create_time DESC")
	List<MemorialInfo> getAllList();

	@Insert
	@Transaction
	void insertMemorial(MemorialInfo memorial);

	@Update
	void update(MemorialInfo memorial);

	@Delete
	void delete(MemorialInfo memorial);


}
