/*
 * Reads every row of the team table and attaches to each team the garage rows whose teamId equals
 * that team's id. getTeams does this once, synchronously, inside a transaction. loadTeams wraps
 * the same steps in a LiveData that recomputes when the garage or team tables change. Both walk
 * the team cursor twice. The first pass collects distinct ids into a map of empty lists, the
 * helper then fills those lists, and the second pass builds one TeamWithMowers per team row from
 * the map. The transaction makes both queries read the same snapshot.
 */
package selrovik.zaldetec.com.remote20.arch.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import selrovik.zaldetec.com.remote20.arch.room.TimeConverters;
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.room.entities.Team;
import selrovik.zaldetec.com.remote20.arch.room.entities.TeamWithMowers;

@SuppressWarnings("unchecked")
public final class TeamWithMowersDao_Impl implements TeamWithMowersDao {
  /**
   * Database every query here runs against. It is set once by the constructor.
   */
  private final RoomDatabase __db;

  public TeamWithMowersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<TeamWithMowers> getTeams() {
    final String _sql = "SELECT * FROM team";
    // The statement has no bind arguments, and it is released back to Room's pool in the inner
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses to run this blocking read while a suspending transaction is active on the database.
    __db.assertNotSuspendingTransaction();
    // Keeps the team query and the mower query in the same transaction, so a concurrent write
    // cannot make the mower lists disagree with the team rows.
    __db.beginTransaction();
    try {
      // The cursor is read twice, with a rewind between passes, so it has to stay usable after
      // moveToPosition(-1).
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // The team table must have id and name columns; otherwise this throws before any row is
        // read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        // Maps each team id to the list that will hold its mowers. For ids "A", "B", "A" it ends
        // with two keys, and both "A" rows later share one list.
        final ArrayMap<String, ArrayList<Mower>> _collectionMowers = new ArrayMap<String, ArrayList<Mower>>();
        while (_cursor.moveToNext()) {
          // Rows with a null id get no map entry, so no mowers are looked up for them.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<Mower> _tmpMowersCollection = _collectionMowers.get(_tmpKey);
            if (_tmpMowersCollection == null) {
              _tmpMowersCollection = new ArrayList<Mower>();
              _collectionMowers.put(_tmpKey, _tmpMowersCollection);
            }
          }
        }
        // Rewinds to before the first row, so the second loop's moveToNext starts again at row 0.
        _cursor.moveToPosition(-1);
        // Must run before the second pass, because each item takes its list from the map by
        // reference and the helper fills those same lists.
        __fetchRelationshipgarageAsremoteDuePuntoZeroZaldetecComRemote20ArchRoomEntitiesMower(_collectionMowers);
        // Capacity is the team row count, since the loop adds exactly one item per row.
        final List<TeamWithMowers> _result = new ArrayList<TeamWithMowers>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TeamWithMowers _item;
          final Team _tmpTeam;
          // The Team object is null only when both id and name are null. If just one of them is
          // null, a Team is still built with that field null.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
            _tmpTeam = new Team();
            _tmpTeam.teamId = _cursor.getString(_cursorIndexOfId);
            _tmpTeam.name = _cursor.getString(_cursorIndexOfName);
          }  else  {
            _tmpTeam = null;
          }
          final ArrayList<Mower> _tmpMowersCollection_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpMowersCollection_1 = _collectionMowers.get(_tmpKey_1);
          } else {
            _tmpMowersCollection_1 = null;
          }
          // A null id, or an id without an entry, falls back to a fresh empty list, so mowers is
          // never null.
          if (_tmpMowersCollection_1 == null) {
            _item = new TeamWithMowers();
            _item.team = _tmpTeam;
            _item.mowers = new ArrayList<Mower>();
          }  else  {
            _item = new TeamWithMowers();
            _item.team = _tmpTeam;
            _item.mowers = _tmpMowersCollection_1;
          }
          _result.add(_item);
        }
        // Without this call, endTransaction in the outer finally rolls the transaction back
        // instead of committing it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the statement is released, and both happen before the
        // transaction ends, even when mapping throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TeamWithMowers>> loadTeams() {
    final String _sql = "SELECT * FROM team";
    // This one statement is reused on every recomputation of the LiveData. It is released only in
    // the callable's finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes both tables, because a change to either one alters the result. Passing
    // true asks Room to run the callable on its transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage","team"}, true, new Callable<List<TeamWithMowers>>() {
      @Override
      public List<TeamWithMowers> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final ArrayMap<String, ArrayList<Mower>> _collectionMowers = new ArrayMap<String, ArrayList<Mower>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<Mower> _tmpMowersCollection = _collectionMowers.get(_tmpKey);
                if (_tmpMowersCollection == null) {
                  _tmpMowersCollection = new ArrayList<Mower>();
                  _collectionMowers.put(_tmpKey, _tmpMowersCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipgarageAsremoteDuePuntoZeroZaldetecComRemote20ArchRoomEntitiesMower(_collectionMowers);
            final List<TeamWithMowers> _result = new ArrayList<TeamWithMowers>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TeamWithMowers _item;
              final Team _tmpTeam;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
                _tmpTeam = new Team();
                _tmpTeam.teamId = _cursor.getString(_cursorIndexOfId);
                _tmpTeam.name = _cursor.getString(_cursorIndexOfName);
              }  else  {
                _tmpTeam = null;
              }
              final ArrayList<Mower> _tmpMowersCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpMowersCollection_1 = _collectionMowers.get(_tmpKey_1);
              } else {
                _tmpMowersCollection_1 = null;
              }
              if (_tmpMowersCollection_1 == null) {
                _item = new TeamWithMowers();
                _item.team = _tmpTeam;
                _item.mowers = new ArrayList<Mower>();
              }  else  {
                _item = new TeamWithMowers();
                _item.team = _tmpTeam;
                _item.mowers = _tmpMowersCollection_1;
              }
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends to each list in _map the Mower rows whose teamId equals that list's key, using a
   * single IN query when the key count fits the bind limit. An empty map returns without any
   * query.
   */
  private void __fetchRelationshipgarageAsremoteDuePuntoZeroZaldetecComRemote20ArchRoomEntitiesMower(
      final ArrayMap<String, ArrayList<Mower>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk holds the same list objects as _map, so filling a chunk fills the caller's
      // lists too. If the limit were 999, then 2100 keys would give chunks of 999, 999 and 102.
      ArrayMap<String, ArrayList<Mower>> _tmpInnerMap = new ArrayMap<String, ArrayList<Mower>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // A full chunk has exactly the limit's number of keys, so this recursive call takes the
          // single-query path below rather than splitting again.
          __fetchRelationshipgarageAsremoteDuePuntoZeroZaldetecComRemote20ArchRoomEntitiesMower(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Mower>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the final partial chunk; it is skipped when the key count is an exact multiple of
      // the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipgarageAsremoteDuePuntoZeroZaldetecComRemote20ArchRoomEntitiesMower(_tmpInnerMap);
      }
      // Returns here so the full, oversized map is never bound into one query.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `robot_id`,`timestamp`,`bluetooth_address`,`board_serial`,`factory_serial`,`name`,`program_id`,`revision`,`password`,`notifications`,`flags`,`teamId`,`teamLeader`,`imei`,`connect_enabled` FROM `garage` WHERE `teamId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? placeholder per key, so the bind count equals the key count.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1.
    int _argIndex = 1;
    // Binds keys in key-set iteration order, one per placeholder; a null key is bound as SQL NULL.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The cursor is read only once, front to back, so it is not copied.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a teamId column, no row could be matched to a list, so every list stays as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "teamId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining columns are optional. A missing one is -1, and the matching Mower field
      // keeps its default value.
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndex(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndex(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndex(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndex(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndex(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndex(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(_cursor, "password");
      final int _cursorIndexOfDisableNotification = CursorUtil.getColumnIndex(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndex(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndex(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndex(_cursor, "teamLeader");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndex(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndex(_cursor, "connect_enabled");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // A row whose teamId has no list in this map is skipped.
          final ArrayList<Mower> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ConnectInfo _tmpConnectInfo;
            // ConnectInfo stays null only when both imei and connect_enabled are absent or NULL in
            // this row.
            if (! ((_cursorIndexOfImei == -1 || _cursor.isNull(_cursorIndexOfImei)) && (_cursorIndexOfEnabled == -1 || _cursor.isNull(_cursorIndexOfEnabled)))) {
              _tmpConnectInfo = new ConnectInfo();
              if (_cursorIndexOfImei != -1) {
                _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImei);
              }
              if (_cursorIndexOfEnabled != -1) {
                // The stored integer becomes a boolean, where 0 means false and any other value
                // means true.
                _tmpConnectInfo.enabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
              }
            }  else  {
              _tmpConnectInfo = null;
            }
            final Mower _item_1;
            _item_1 = new Mower();
            if (_cursorIndexOfRobotId != -1) {
              _item_1.robot_id = _cursor.getString(_cursorIndexOfRobotId);
            }
            if (_cursorIndexOfTimestamp != -1) {
              final Long _tmp;
              // A NULL timestamp is passed to the converter as a null Long, not as 0.
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              _item_1.timestamp = TimeConverters.longToDate(_tmp);
            }
            if (_cursorIndexOfBtAddress != -1) {
              _item_1.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
            }
            if (_cursorIndexOfBoardSerial != -1) {
              _item_1.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
            }
            if (_cursorIndexOfFactorySerial != -1) {
              _item_1.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
            }
            if (_cursorIndexOfName != -1) {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursorIndexOfProgramId != -1) {
              _item_1.programId = _cursor.getInt(_cursorIndexOfProgramId);
            }
            if (_cursorIndexOfRevision != -1) {
              _item_1.revision = _cursor.getInt(_cursorIndexOfRevision);
            }
            if (_cursorIndexOfPassword != -1) {
              _item_1.password = _cursor.getString(_cursorIndexOfPassword);
            }
            if (_cursorIndexOfDisableNotification != -1) {
              _item_1.notifications = _cursor.getInt(_cursorIndexOfDisableNotification);
            }
            if (_cursorIndexOfFlags != -1) {
              _item_1.flags = _cursor.getInt(_cursorIndexOfFlags);
            }
            if (_cursorIndexOfTeamId != -1) {
              _item_1.teamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            if (_cursorIndexOfTeamLeader != -1) {
              _item_1.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
            }
            _item_1.connectInfo = _tmpConnectInfo;
            // Appends to the caller's list, which is the list that getTeams or loadTeams attaches
            // to the matching team.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
