/*
 * Maps mower and fleet entities to and from the `garage` and `fleet` SQLite tables through Room,
 * and carries out the GarageDao queries and writes. The constructor builds six statement adapters,
 * one insert, one delete and one update for each entity, and each adapter pairs a SQL string with
 * a bind method whose parameter positions follow that string's column order. Write methods wrap an
 * adapter call or an inline-compiled statement in a transaction. Read methods bind their arguments
 * to a pooled RoomSQLiteQuery and read the cursor back into Mower or ConnectInfo objects. Some of
 * them hand the query to Room's invalidation tracker as LiveData, which re-runs it whenever the
 * `garage` table changes.
 */
package selrovik.zaldetec.com.remote20.arch.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import selrovik.zaldetec.com.remote20.arch.room.TimeConverters;
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo;
import selrovik.zaldetec.com.remote20.arch.room.entities.Fleet;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;

/**
 * Each DAO method either starts its own transaction around a write, or reads through a cursor that
 * it closes in a finally block, so no cursor outlives the call that opened it.
 */
@SuppressWarnings("unchecked")
public final class GarageDao_Impl implements GarageDao {
  /**
   * The database that every adapter, statement and LiveData in this class is bound to.
   * Transactions, query execution and invalidation tracking all go through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Mower rows with INSERT OR REPLACE, so inserting a mower whose key already exists
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<Mower> __insertionAdapterOfMower;

  /**
   * Writes whole Fleet rows with INSERT OR REPLACE into the `fleet` table.
   */
  private final EntityInsertionAdapter<Fleet> __insertionAdapterOfFleet;

  /**
   * Deletes a Mower row matched by its robot_id alone. No other field of the entity takes part in
   * the match.
   */
  private final EntityDeletionOrUpdateAdapter<Mower> __deletionAdapterOfMower;

  /**
   * Deletes a Fleet row only when both fleet_id and robot_id match the entity.
   */
  private final EntityDeletionOrUpdateAdapter<Fleet> __deletionAdapterOfFleet;

  /**
   * Rewrites every column of a Mower row. The WHERE key is taken from the same entity as the new
   * values.
   */
  private final EntityDeletionOrUpdateAdapter<Mower> __updateAdapterOfMower;

  /**
   * Rewrites every column of a Fleet row, matched on fleet_id and robot_id taken from the same
   * entity.
   */
  private final EntityDeletionOrUpdateAdapter<Fleet> __updateAdapterOfFleet;

  /**
   * Only stores the database and builds the adapters. No SQL runs here; each adapter compiles its
   * statement when a DAO method first uses it.
   */
  public GarageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind positions 1 to 15 below must follow the column list in createQuery exactly. Adding
    // a column means updating both places and the read code in the query methods.
    this.__insertionAdapterOfMower = new EntityInsertionAdapter<Mower>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on a unique or
        // primary-key constraint before it inserts. Columns of the old row that the new entity
        // leaves null are not kept.
        return "INSERT OR REPLACE INTO `garage` (`robot_id`,`timestamp`,`bluetooth_address`,`board_serial`,`factory_serial`,`name`,`program_id`,`revision`,`password`,`notifications`,`flags`,`teamId`,`teamLeader`,`imei`,`connect_enabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mower value) {
        // String fields are bound as SQL NULL when they are null, because binding a null string
        // directly is not allowed on a SupportSQLiteStatement.
        if (value.robot_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.robot_id);
        }
        final Long _tmp;
        // The Date goes through TimeConverters into a nullable Long. A null result is stored as
        // NULL, so it has to be checked before calling bindLong, which takes a primitive.
        _tmp = TimeConverters.dateToLong(value.timestamp);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.btAddress == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.btAddress);
        }
        if (value.boardSerial == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.boardSerial);
        }
        if (value.factorySerial == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.factorySerial);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        // programId, revision, notifications, flags and teamLeader are primitive fields and are
        // bound directly. They can never be NULL in the row, only 0.
        stmt.bindLong(7, value.programId);
        stmt.bindLong(8, value.revision);
        if (value.password == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.password);
        }
        stmt.bindLong(10, value.notifications);
        stmt.bindLong(11, value.flags);
        if (value.teamId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.teamId);
        }
        stmt.bindLong(13, value.teamLeader);
        // The embedded ConnectInfo is flattened into the imei and connect_enabled columns. When
        // the whole object is null, both columns are stored as NULL, and readers use that pair to
        // tell "no ConnectInfo" apart from an empty one.
        final ConnectInfo _tmpConnectInfo = value.connectInfo;
        if (_tmpConnectInfo != null) {
          if (_tmpConnectInfo.imeiAddress == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpConnectInfo.imeiAddress);
          }
          final int _tmp_1;
          // The boolean is stored as an integer, with true becoming 1 and false becoming 0.
          // Readers treat any non-zero value as true.
          _tmp_1 = _tmpConnectInfo.enabled ? 1 : 0;
          stmt.bindLong(15, _tmp_1);
        } else {
          // Both columns must be nulled here. Otherwise the parameters would keep no value for
          // this row, and readers would not rebuild a null connectInfo.
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // The fleet column order is fleet_id, timestamp, name, robot_id, and the bind positions 1 to 4
    // follow it.
    this.__insertionAdapterOfFleet = new EntityInsertionAdapter<Fleet>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fleet` (`fleet_id`,`timestamp`,`name`,`robot_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fleet value) {
        // fleetId is primitive, so it is bound directly. A never-set Fleet writes fleet_id 0.
        stmt.bindLong(1, value.fleetId);
        final Long _tmp;
        _tmp = TimeConverters.dateToLong(value.timestamp);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.robotId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.robotId);
        }
      }
    };
    // Each call to bind fills the single WHERE parameter for one entity, and the adapter runs the
    // statement once per entity.
    this.__deletionAdapterOfMower = new EntityDeletionOrUpdateAdapter<Mower>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `garage` WHERE `robot_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mower value) {
        // A null robot_id binds NULL. Since `robot_id = NULL` is never true in SQL, such a mower
        // deletes nothing.
        if (value.robot_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.robot_id);
        }
      }
    };
    // Both keys have to match. For example, a Fleet with fleetId 3 and robotId "A" leaves the row
    // (3, "B") in place.
    this.__deletionAdapterOfFleet = new EntityDeletionOrUpdateAdapter<Fleet>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fleet` WHERE `fleet_id` = ? AND `robot_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fleet value) {
        // A Fleet whose robotId is null matches no row, because the comparison with NULL is not
        // true, so the delete has no effect.
        stmt.bindLong(1, value.fleetId);
        if (value.robotId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.robotId);
        }
      }
    };
    // UPDATE OR ABORT stops the statement when it hits a constraint violation. Inside the batch
    // transaction, the thrown exception skips setTransactionSuccessful, so the whole batch rolls
    // back.
    this.__updateAdapterOfMower = new EntityDeletionOrUpdateAdapter<Mower>(__db) {
      @Override
      public String createQuery() {
        // The statement has 16 parameters: positions 1 to 15 set the columns in insert order, and
        // position 16 is the WHERE key.
        return "UPDATE OR ABORT `garage` SET `robot_id` = ?,`timestamp` = ?,`bluetooth_address` = ?,`board_serial` = ?,`factory_serial` = ?,`name` = ?,`program_id` = ?,`revision` = ?,`password` = ?,`notifications` = ?,`flags` = ?,`teamId` = ?,`teamLeader` = ?,`imei` = ?,`connect_enabled` = ? WHERE `robot_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mower value) {
        // Positions 1 to 15 repeat the insert binding, so every column, including ones the caller
        // left null, is overwritten.
        if (value.robot_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.robot_id);
        }
        final Long _tmp;
        _tmp = TimeConverters.dateToLong(value.timestamp);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.btAddress == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.btAddress);
        }
        if (value.boardSerial == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.boardSerial);
        }
        if (value.factorySerial == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.factorySerial);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        stmt.bindLong(7, value.programId);
        stmt.bindLong(8, value.revision);
        if (value.password == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.password);
        }
        stmt.bindLong(10, value.notifications);
        stmt.bindLong(11, value.flags);
        if (value.teamId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.teamId);
        }
        stmt.bindLong(13, value.teamLeader);
        final ConnectInfo _tmpConnectInfo = value.connectInfo;
        if (_tmpConnectInfo != null) {
          if (_tmpConnectInfo.imeiAddress == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpConnectInfo.imeiAddress);
          }
          final int _tmp_1;
          _tmp_1 = _tmpConnectInfo.enabled ? 1 : 0;
          stmt.bindLong(15, _tmp_1);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The WHERE key comes from the same robot_id that is written to position 1, so this
        // statement can only update a row in place. A mower whose robot_id was changed in memory
        // matches no row and updates nothing.
        if (value.robot_id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.robot_id);
        }
      }
    };
    // As with mowers, the new key values and the lookup key come from one entity, so changing
    // fleetId or robotId in memory makes the update match nothing.
    this.__updateAdapterOfFleet = new EntityDeletionOrUpdateAdapter<Fleet>(__db) {
      @Override
      public String createQuery() {
        // There are six parameters: positions 1 to 4 are the new values, and positions 5 and 6 are
        // the WHERE pair fleet_id and robot_id.
        return "UPDATE OR ABORT `fleet` SET `fleet_id` = ?,`timestamp` = ?,`name` = ?,`robot_id` = ? WHERE `fleet_id` = ? AND `robot_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fleet value) {
        stmt.bindLong(1, value.fleetId);
        final Long _tmp;
        _tmp = TimeConverters.dateToLong(value.timestamp);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.robotId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.robotId);
        }
        // Positions 5 and 6 rebind fleetId and robotId for the WHERE clause. A null robotId makes
        // the update match no row.
        stmt.bindLong(5, value.fleetId);
        if (value.robotId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.robotId);
        }
      }
    };
  }

  /**
   * Inserts or replaces all given mowers as one transaction. If any row fails, none of the list is
   * kept.
   */
  @Override
  public void insertMowers(List<Mower> mowers) {
    // Room refuses this blocking call when it is made from inside a suspending transaction. The
    // check comes before beginTransaction so nothing is opened when it throws.
    __db.assertNotSuspendingTransaction();
    // The batch runs inside one transaction. This makes the inserts atomic and avoids a separate
    // commit for each row.
    __db.beginTransaction();
    try {
      // The adapter compiles its INSERT statement once and runs it for each list element in order.
      // A later element with the same key replaces an earlier one.
      __insertionAdapterOfMower.insert(mowers);
      // Only this call marks the work to be committed. If insert throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception, committing when the transaction was marked
      // successful and rolling back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * This is the varargs form of the list insert, with the same transaction and replace behavior.
   * With zero arguments it opens and commits an empty transaction.
   */
  @Override
  public void insertMowers(Mower... mowers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMower.insert(mowers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces a list of fleets atomically. A failure on any element rolls back the whole
   * list.
   */
  @Override
  public void insertFleets(List<Fleet> fleets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFleet.insert(fleets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The varargs form of insertFleets, with the same single-transaction behavior.
   */
  @Override
  public void insertFleets(Fleet... fleets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFleet.insert(fleets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each mower by its robot_id in one transaction. Entities with no matching row are
   * skipped without error.
   */
  @Override
  public void deleteMowers(List<Mower> mowers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the DELETE once per element. It returns the total row
      // count, which is not used here.
      __deletionAdapterOfMower.handleMultiple(mowers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The varargs form of deleteMowers, matched on robot_id alone.
   */
  @Override
  public void deleteMowers(Mower... mowers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMower.handleMultiple(mowers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes fleets by their (fleet_id, robot_id) pair in one transaction.
   */
  @Override
  public void deleteFleets(List<Fleet> fleets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFleet.handleMultiple(fleets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The varargs form of deleteFleets for entities, keyed on both fleet_id and robot_id.
   */
  @Override
  public void deleteFleets(Fleet... fleets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFleet.handleMultiple(fleets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites each mower's row in one transaction. A constraint violation on any element aborts
   * the batch and rolls back every update in it.
   */
  @Override
  public void updateMowers(List<Mower> mowers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Mowers whose robot_id has no row add 0 to the updated count and raise no error. The count
      // is discarded, so a caller cannot tell from this call whether anything changed.
      __updateAdapterOfMower.handleMultiple(mowers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The varargs form of updateMowers, with the same all-or-nothing transaction.
   */
  @Override
  public void updateMowers(Mower... mowers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMower.handleMultiple(mowers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites fleet rows in one transaction, each matched on the fleet_id and robot_id it
   * carries.
   */
  @Override
  public void updateFleets(List<Fleet> fleets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element runs as its own UPDATE. An element whose key pair has no row updates nothing
      // without failing.
      __updateAdapterOfFleet.handleMultiple(fleets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The varargs form of updateFleets.
   */
  @Override
  public void updateFleets(Fleet... fleets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFleet.handleMultiple(fleets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every mower once, on the calling thread, newest first by stored timestamp. The result is
   * a snapshot and does not follow later changes.
   */
  @Override
  public List<Mower> getRobots() {
    // SQLite sorts NULL lower than any number, so with DESC, mowers that have no timestamp come
    // after all dated ones. Ties have no defined order.
    final String _sql = "SELECT * FROM garage ORDER BY timestamp DESC";
    // Takes a query object from Room's shared pool for zero arguments. It must be handed back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The arguments false and null mean the cursor is not copied into memory first and no
    // cancellation signal is used, so the cursor reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If a column is missing from
      // the result, this throws at once instead of failing per row.
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      // The list is presized to the row count, so adding rows does not cause it to grow.
      final List<Mower> _result = new ArrayList<Mower>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mower _item;
        final ConnectInfo _tmpConnectInfo;
        // A ConnectInfo is built unless both imei and connect_enabled are NULL. A row with an imei
        // but no flag still gets one, so a null written by the adapters comes back as null.
        if (!(_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled))) {
          _tmpConnectInfo = new ConnectInfo();
          _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          // Any non-zero stored value reads as true. For example, 1 becomes true and 0 becomes
          // false.
          _tmpConnectInfo.enabled = _tmp != 0;
        } else {
          _tmpConnectInfo = null;
        }
        _item = new Mower();
        _item.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        final Long _tmp_1;
        // The NULL check comes first so that a missing timestamp reaches longToDate as null
        // instead of as a primitive 0.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        // TimeConverters turns the stored Long back into the entity's date field, the reverse of
        // dateToLong in the adapters.
        _item.timestamp = TimeConverters.longToDate(_tmp_1);
        _item.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        _item.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        _item.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _item.revision = _cursor.getInt(_cursorIndexOfRevision);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _item.flags = _cursor.getInt(_cursorIndexOfFlags);
        _item.teamId = _cursor.getString(_cursorIndexOfTeamId);
        _item.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _item.connectInfo = _tmpConnectInfo;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both steps run even when reading
      // a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an observable list of all mowers, newest first. The query runs when the LiveData
   * becomes active and again whenever the `garage` table is written while it is observed.
   */
  @Override
  public LiveData<List<Mower>> loadMowers() {
    final String _sql = "SELECT * FROM garage ORDER BY timestamp DESC";
    // The query object is acquired once and reused for every re-run. It is released only when the
    // callable below is finalized, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room tracks changes to the listed table `garage`. The false means the callable is not
    // wrapped in a transaction, and Room runs it on its query executor when the data is
    // invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage"}, false, new Callable<List<Mower>>() {
      @Override
      public List<Mower> call() throws Exception {
        // Each re-run opens a fresh cursor on the shared statement. Because there are no
        // arguments, nothing needs rebinding.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
          final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
          final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
          final List<Mower> _result = new ArrayList<Mower>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Mower _item;
            final ConnectInfo _tmpConnectInfo;
            if (!(_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled))) {
              _tmpConnectInfo = new ConnectInfo();
              _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpConnectInfo.enabled = _tmp != 0;
            } else {
              _tmpConnectInfo = null;
            }
            _item = new Mower();
            _item.robot_id = _cursor.getString(_cursorIndexOfRobotId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.timestamp = TimeConverters.longToDate(_tmp_1);
            _item.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
            _item.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
            _item.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.programId = _cursor.getInt(_cursorIndexOfProgramId);
            _item.revision = _cursor.getInt(_cursorIndexOfRevision);
            _item.password = _cursor.getString(_cursorIndexOfPassword);
            _item.notifications = _cursor.getInt(_cursorIndexOfNotifications);
            _item.flags = _cursor.getInt(_cursorIndexOfFlags);
            _item.teamId = _cursor.getString(_cursorIndexOfTeamId);
            _item.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
            _item.connectInfo = _tmpConnectInfo;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay usable for later re-runs, so
          // it is not released.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when the garbage collector finalizes this callable,
      // that is, after the LiveData and its callable become unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the mowers whose robot_id is in the given set, with no defined order. Ids without a
   * row simply don't appear, and duplicate ids don't duplicate rows.
   */
  @Override
  public LiveData<List<Mower>> loadMowers(String... robotIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM garage WHERE robot_id IN( ");
    final int _inputSize = robotIds.length;
    // Adds one `?` per id, separated by commas. For example, three ids give `IN( ?,?,? )`. With no
    // ids, no placeholder is added.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids and must match the placeholders, or the binding
    // below would go past the statement's slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding happens once, here, when the LiveData is created. Every later re-run reuses these
    // values, so the observed id set is fixed for the life of the returned LiveData.
    for (String _item : robotIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Any write to `garage` re-runs the query, including writes to mowers outside the requested
    // set.
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage"}, false, new Callable<List<Mower>>() {
      @Override
      public List<Mower> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
          final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
          final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
          final List<Mower> _result = new ArrayList<Mower>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Mower _item_1;
            final ConnectInfo _tmpConnectInfo;
            if (!(_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled))) {
              _tmpConnectInfo = new ConnectInfo();
              _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpConnectInfo.enabled = _tmp != 0;
            } else {
              _tmpConnectInfo = null;
            }
            _item_1 = new Mower();
            _item_1.robot_id = _cursor.getString(_cursorIndexOfRobotId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item_1.timestamp = TimeConverters.longToDate(_tmp_1);
            _item_1.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
            _item_1.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
            _item_1.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
            _item_1.name = _cursor.getString(_cursorIndexOfName);
            _item_1.programId = _cursor.getInt(_cursorIndexOfProgramId);
            _item_1.revision = _cursor.getInt(_cursorIndexOfRevision);
            _item_1.password = _cursor.getString(_cursorIndexOfPassword);
            _item_1.notifications = _cursor.getInt(_cursorIndexOfNotifications);
            _item_1.flags = _cursor.getInt(_cursorIndexOfFlags);
            _item_1.teamId = _cursor.getString(_cursorIndexOfTeamId);
            _item_1.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
            _item_1.connectInfo = _tmpConnectInfo;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement lives as long as this callable and is returned to the pool when the
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes one mower by robot_id. It emits null when no row matches, for example before the
   * mower is inserted or after it is deleted.
   */
  @Override
  public LiveData<Mower> loadMower(String id) {
    final String _sql = "SELECT * FROM garage WHERE robot_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which `robot_id = NULL` never matches, so the LiveData emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage"}, false, new Callable<Mower>() {
      @Override
      public Mower call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
          final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
          final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
          final Mower _result;
          // Only the first row is read. With a unique robot_id there is at most one, and an empty
          // result emits null instead of throwing.
          if(_cursor.moveToFirst()) {
            final ConnectInfo _tmpConnectInfo;
            if (!(_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled))) {
              _tmpConnectInfo = new ConnectInfo();
              _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpConnectInfo.enabled = _tmp != 0;
            } else {
              _tmpConnectInfo = null;
            }
            _result = new Mower();
            _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result.timestamp = TimeConverters.longToDate(_tmp_1);
            _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
            _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
            _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
            _result.revision = _cursor.getInt(_cursorIndexOfRevision);
            _result.password = _cursor.getString(_cursorIndexOfPassword);
            _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
            _result.flags = _cursor.getInt(_cursorIndexOfFlags);
            _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
            _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
            _result.connectInfo = _tmpConnectInfo;
          } else {
            // Observers get null both when the row is missing and when the id was null, and they
            // cannot tell the two cases apart.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the mower with a given bluetooth_address. It re-runs on any change to `garage` and
   * emits null when none matches.
   */
  @Override
  public LiveData<Mower> loadMowerWithBtAddress(String address) {
    final String _sql = "SELECT * FROM garage WHERE bluetooth_address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage"}, false, new Callable<Mower>() {
      @Override
      public Mower call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
          final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
          final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
          final Mower _result;
          if(_cursor.moveToFirst()) {
            final ConnectInfo _tmpConnectInfo;
            if (!(_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled))) {
              _tmpConnectInfo = new ConnectInfo();
              _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpConnectInfo.enabled = _tmp != 0;
            } else {
              _tmpConnectInfo = null;
            }
            _result = new Mower();
            _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result.timestamp = TimeConverters.longToDate(_tmp_1);
            _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
            _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
            _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
            _result.revision = _cursor.getInt(_cursorIndexOfRevision);
            _result.password = _cursor.getString(_cursorIndexOfPassword);
            _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
            _result.flags = _cursor.getInt(_cursorIndexOfFlags);
            _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
            _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
            _result.connectInfo = _tmpConnectInfo;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads one mower by board_serial synchronously. It returns the first match, or null when no row
   * matches or the serial is null.
   */
  @Override
  public Mower loadMowerWithBoardSerial(String boardSerial) {
    final String _sql = "SELECT * FROM garage WHERE board_serial = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (boardSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boardSerial);
    }
    // The check runs after binding but before the query, so a refused call leaves no cursor open.
    // The statement is still released in the finally block only on the path that opens the cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final Mower _result;
      // With no ORDER BY, if several rows share a board_serial, which one comes first is up to
      // SQLite.
      if(_cursor.moveToFirst()) {
        final ConnectInfo _tmpConnectInfo;
        if (!(_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled))) {
          _tmpConnectInfo = new ConnectInfo();
          _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        } else {
          _tmpConnectInfo = null;
        }
        _result = new Mower();
        _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = TimeConverters.longToDate(_tmp_1);
        _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
        _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _result.connectInfo = _tmpConnectInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one mower by factory_serial synchronously. A serial with no match gives null, and
   * several matches give the first row SQLite returns.
   */
  @Override
  public Mower loadMowerByFactorySerial(String serial) {
    final String _sql = "SELECT * FROM garage WHERE factory_serial = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final Mower _result;
      if(_cursor.moveToFirst()) {
        final ConnectInfo _tmpConnectInfo;
        if (!(_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled))) {
          _tmpConnectInfo = new ConnectInfo();
          _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        } else {
          _tmpConnectInfo = null;
        }
        _result = new Mower();
        _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = TimeConverters.longToDate(_tmp_1);
        _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
        _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _result.connectInfo = _tmpConnectInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A one-off read of the mower with the given robot_id, giving null when absent. It runs the same
   * query as getRobot.
   */
  @Override
  public Mower loadMowerById(String mowerId) {
    final String _sql = "SELECT * FROM garage WHERE robot_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mowerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mowerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final Mower _result;
      if(_cursor.moveToFirst()) {
        final ConnectInfo _tmpConnectInfo;
        if (!(_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled))) {
          _tmpConnectInfo = new ConnectInfo();
          _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        } else {
          _tmpConnectInfo = null;
        }
        _result = new Mower();
        _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = TimeConverters.longToDate(_tmp_1);
        _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
        _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _result.connectInfo = _tmpConnectInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes only the connection columns of one mower. It emits null when no row has the given
   * robot_id.
   */
  @Override
  public LiveData<ConnectInfo> loadConnectInfo(String robotId) {
    final String _sql = "SELECT imei, connect_enabled FROM garage WHERE robot_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (robotId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, robotId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage"}, false, new Callable<ConnectInfo>() {
      @Override
      public ConnectInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
          final ConnectInfo _result;
          // Unlike the Mower readers, this builds a ConnectInfo for any existing row, even when
          // both imei and connect_enabled are NULL. A mower stored without connection info
          // therefore yields an empty object, not null.
          if(_cursor.moveToFirst()) {
            _result = new ConnectInfo();
            _result.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _result.enabled = _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes connection info for a set of robot ids. Each matching row gives one ConnectInfo in no
   * defined order.
   */
  @Override
  public LiveData<List<ConnectInfo>> loadConnectInfo(String... robotId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The robot_id column is not selected, so the resulting list cannot be matched back to the ids
    // that produced it.
    _stringBuilder.append("SELECT imei, connect_enabled FROM garage WHERE robot_id IN( ");
    final int _inputSize = robotId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" ) ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : robotId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage"}, false, new Callable<List<ConnectInfo>>() {
      @Override
      public List<ConnectInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
          // Rows with NULL in both columns still produce a ConnectInfo, so the list size equals
          // the number of matched rows.
          final List<ConnectInfo> _result = new ArrayList<ConnectInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConnectInfo _item_1;
            _item_1 = new ConnectInfo();
            _item_1.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _item_1.enabled = _tmp != 0;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the connection columns of every mower synchronously. Each row yields one ConnectInfo,
   * and rows without connection data become empty objects.
   */
  @Override
  public List<ConnectInfo> loadAllConnectInfo() {
    // With no WHERE and no ORDER BY, the list has one entry per `garage` row in an order SQLite
    // chooses.
    final String _sql = "SELECT imei, connect_enabled FROM garage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final List<ConnectInfo> _result = new ArrayList<ConnectInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConnectInfo _item;
        _item = new ConnectInfo();
        _item.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _item.enabled = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one mower by robot_id synchronously and gives null when absent. It runs the same query
   * as loadMowerById.
   */
  @Override
  public Mower getRobot(String robotId) {
    final String _sql = "SELECT * FROM garage WHERE robot_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (robotId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, robotId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final Mower _result;
      if(_cursor.moveToFirst()) {
        final ConnectInfo _tmpConnectInfo;
        if (!(_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled))) {
          _tmpConnectInfo = new ConnectInfo();
          _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        } else {
          _tmpConnectInfo = null;
        }
        _result = new Mower();
        _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = TimeConverters.longToDate(_tmp_1);
        _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
        _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _result.connectInfo = _tmpConnectInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one mower whose imei is any of the given values. If several mowers match, the first
   * row SQLite returns wins, and null means none matched.
   */
  @Override
  public Mower findMowerByImei(String... imeiList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The IN list gets one placeholder per value. For example, two IMEIs build `imei IN ( ?,? )`,
    // and the values are bound to positions 1 and 2.
    _stringBuilder.append(" FROM garage WHERE imei IN ( ");
    final int _inputSize = imeiList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : imeiList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final Mower _result;
      // moveToFirst reads a single row even when the IN list matched several mowers. The rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        final ConnectInfo _tmpConnectInfo;
        if (!(_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled))) {
          _tmpConnectInfo = new ConnectInfo();
          _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        } else {
          _tmpConnectInfo = null;
        }
        _result = new Mower();
        _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = TimeConverters.longToDate(_tmp_1);
        _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
        _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _result.connectInfo = _tmpConnectInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the mower with exactly this imei. A null argument matches nothing and gives null, and
   * several matches give the first row.
   */
  @Override
  public Mower findMowerByImei(String imeiAddress) {
    final String _sql = "SELECT * FROM garage WHERE imei = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imeiAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imeiAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final Mower _result;
      if(_cursor.moveToFirst()) {
        final ConnectInfo _tmpConnectInfo;
        if (!(_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled))) {
          _tmpConnectInfo = new ConnectInfo();
          _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        } else {
          _tmpConnectInfo = null;
        }
        _result = new Mower();
        _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = TimeConverters.longToDate(_tmp_1);
        _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
        _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _result.connectInfo = _tmpConnectInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every mower whose robot_id is in the given list, in one transaction. Ids without a row
   * are ignored, and a null id matches nothing.
   */
  @Override
  public void deleteMower(String... mowerId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM garage WHERE robot_id IN( ");
    final int _inputSize = mowerId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled for this exact placeholder count. Its SQL depends on the number of
    // ids, so a new statement is compiled on each call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : mowerId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Arguments are bound before the transaction starts. Only the execution runs inside it, so the
    // multi-row delete commits or rolls back as a whole.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed. The value is not used, so zero
      // matches look the same as success.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every fleet row whose fleet_id is in the list, for all robots. This differs from the
   * entity deleteFleets, which also matches robot_id.
   */
  @Override
  public void deleteFleets(String... fleetId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM fleet WHERE fleet_id IN( ");
    final int _inputSize = fleetId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : fleetId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
