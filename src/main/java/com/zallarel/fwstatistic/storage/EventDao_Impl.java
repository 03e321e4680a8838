/*
 * Stores event records in the `fw_statistic` table and reads them back, as the Room implementation
 * of `EventDao` working over the `RoomDatabase` it is given. On insert, an `EventBody` is
 * flattened into one row: its two maps become text through the converter fields, and the nested
 * `Common`, `SystemUnique` and `Event` objects spread into their own columns. `getAllEvents`
 * reverses this by rebuilding each nested object from its columns. Deletes reuse shared prepared
 * statements that are acquired and released around each call. Every write runs inside its own
 * transaction, which commits only if the statement completes.
 */
package com.zallarel.fwstatistic.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallarel.fwstatistic.model.Common;
import com.zallarel.fwstatistic.model.Event;
import com.zallarel.fwstatistic.model.EventBody;
import com.zallarel.fwstatistic.model.SystemUnique;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  // Database that every query and transaction in this class runs against; it is supplied by the
  // constructor and never replaced.
  public final RoomDatabase __db;

  // Builds and binds the INSERT for one `EventBody`; `insertEvent` uses it inside a transaction.
  public final EntityInsertionAdapter<EventBody> __insertionAdapterOfEventBody;

  // Turns the `extra` map into text when a row is bound for insert.
  public final GenericMapTypeConverter __genericMapTypeConverter = new GenericMapTypeConverter();

  // Turns the `params` map into text on insert, and turns both stored map columns back into maps
  // when rows are read.
  public final MapTypeConverter __mapTypeConverter = new MapTypeConverter();

  // Range delete compiled once and shared; each call must acquire it before binding and release it
  // afterwards.
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  // Whole-table delete with no arguments, shared in the same acquire and release way as the range
  // delete.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates the insert adapter and both shared delete statements up front; their SQL is only
  // produced by `createQuery` when a statement is first needed.
  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventBody = new EntityInsertionAdapter<EventBody>(__db) {
      @Override
      public String createQuery() {
        // The 33 placeholders match the column list in order, and `bind` fills them by these same
        // positions. `nullif(?, 0)` stores a key of 0 as NULL, so an `EventBody` whose `pk` was
        // never set does not insert the literal key 0. `OR ABORT` makes a constraint conflict fail
        // the statement rather than replace or skip the row.
        return "INSERT OR ABORT INTO `fw_statistic` (`pk`,`extra`,`params`,`groupId`,`pkg`,`uid`,`deviceId`,`token`,`channel`,`platform`,`appVersion`,`net`,`osVersion`,`locCityId`,`location`,`sessionId`,`zoneId`,`zid`,`aid`,`brand`,`model`,`carrier`,`launchType`,`androidId`,`oaid`,`event_id`,`preEventId`,`value`,`id`,`eventTs`,`cityId`,`cityLoc`,`page`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventBody value) {
        // The key is bound as a plain number, and the `nullif` in the SQL handles 0.
        stmt.bindLong(1, value.getPk());
        // A map that converts to null is stored as SQL NULL rather than as text.
        final String _tmp = __genericMapTypeConverter.fromMap(value.getExtra());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __mapTypeConverter.fromMap(value.getParams());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Nullable strings are bound through this null check because `bindString` only takes a
        // value; the same pattern repeats for every optional text column below.
        if (value.getGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupId());
        }
        // `Common` has no table of its own; its fields occupy columns 5 to 25, including the two
        // `SystemUnique` columns 24 and 25 nested inside it.
        final Common _tmpCommon = value.getCommon();
        if (_tmpCommon != null) {
          if (_tmpCommon.getPkg() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpCommon.getPkg());
          }
          if (_tmpCommon.getUid() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpCommon.getUid());
          }
          if (_tmpCommon.getDeviceId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpCommon.getDeviceId());
          }
          if (_tmpCommon.getToken() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpCommon.getToken());
          }
          if (_tmpCommon.getChannel() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpCommon.getChannel());
          }
          // Primitive fields such as `platform`, `locCityId` and `launchType` are always written
          // as numbers when `Common` exists. As a result, a stored `Common` never has all its
          // columns NULL and reads back as non-null.
          stmt.bindLong(10, _tmpCommon.getPlatform());
          if (_tmpCommon.getAppVersion() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpCommon.getAppVersion());
          }
          if (_tmpCommon.getNet() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpCommon.getNet());
          }
          if (_tmpCommon.getOsVersion() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpCommon.getOsVersion());
          }
          stmt.bindLong(14, _tmpCommon.getLocCityId());
          if (_tmpCommon.getLocation() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpCommon.getLocation());
          }
          if (_tmpCommon.getSessionId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpCommon.getSessionId());
          }
          if (_tmpCommon.getZoneId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpCommon.getZoneId());
          }
          if (_tmpCommon.getZid() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpCommon.getZid());
          }
          if (_tmpCommon.getAid() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCommon.getAid());
          }
          if (_tmpCommon.getBrand() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCommon.getBrand());
          }
          if (_tmpCommon.getModel() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpCommon.getModel());
          }
          if (_tmpCommon.getCarrier() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpCommon.getCarrier());
          }
          stmt.bindLong(23, _tmpCommon.getLaunchType());
          // When the nested `SystemUnique` is null, both of its columns become NULL. For example,
          // an absent value writes NULL into columns 24 and 25.
          final SystemUnique _tmpAndIds = _tmpCommon.getAndIds();
          if (_tmpAndIds != null) {
            if (_tmpAndIds.getAndroidId() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpAndIds.getAndroidId());
            }
            if (_tmpAndIds.getOaid() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpAndIds.getOaid());
            }
          } else {
            stmt.bindNull(24);
            stmt.bindNull(25);
          }
        } else {
          // When there is no `Common`, all 21 of its columns are NULLed, including the primitive
          // ones. This all-NULL pattern is exactly what `getAllEvents` checks for to restore
          // `Common` as null.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // `Event` fills columns 26 to 33; its `event` value goes to the column named `event_id`.
        final Event _tmpEvent = value.getEvent();
        if (_tmpEvent != null) {
          if (_tmpEvent.getEvent() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpEvent.getEvent());
          }
          if (_tmpEvent.getPreEventId() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpEvent.getPreEventId());
          }
          if (_tmpEvent.getValue() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpEvent.getValue());
          }
          if (_tmpEvent.getId() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpEvent.getId());
          }
          // `eventTs` and `cityId` are primitives, so they are always non-NULL whenever an `Event`
          // is present.
          stmt.bindLong(30, _tmpEvent.getEventTs());
          stmt.bindLong(31, _tmpEvent.getCityId());
          if (_tmpEvent.getCityLoc() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpEvent.getCityLoc());
          }
          if (_tmpEvent.getPage() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpEvent.getPage());
          }
        } else {
          // A missing `Event` leaves all eight of its columns NULL, which the reader maps back to
          // a null `Event`.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
      }
    };
    // Removes rows whose key falls in an inclusive range given by two bound arguments.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fw_statistic WHERE pk BETWEEN ? AND ? ";
        return _query;
      }
    };
    // Empties the table in one statement, without dropping or recreating it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fw_statistic";
        return _query;
      }
    };
  }

  @Override
  public void insertEvent(final EventBody event) {
    // This call blocks, so Room rejects it here if it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction makes the insert all-or-nothing. If the insert throws,
      // `setTransactionSuccessful` is skipped and `endTransaction` rolls back.
      __insertionAdapterOfEventBody.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row with `pk` from `from` to `to`, both ends included; for example, 3 and 5
  // remove keys 3, 4 and 5. If `from` is greater than `to`, nothing matches and no row is removed.
  @Override
  public void delete(final int from, final int to) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens. It is released only in the `finally`,
    // so another caller cannot rebind it while it is running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, from);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, to);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after `endTransaction`, so the shared statement goes back to the pool
      // whether the delete succeeded or threw.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // There is nothing to bind here; acquiring still takes the shared statement for the length of
    // this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Loads the whole table in one pass and turns each row back into an `EventBody`. An empty table
  // yields an empty list, not null.
  @Override
  public List<EventBody> getAllEvents() {
    final String _sql = "SELECT * from fw_statistic";
    // A pooled query with zero arguments; it must be released in the `finally` below so it can be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. `getColumnIndexOrThrow`
      // throws if a column is missing from the result, so a schema without any of these columns
      // fails before any row is read.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "net");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfLocCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "locCityId");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final int _cursorIndexOfZid = CursorUtil.getColumnIndexOrThrow(_cursor, "zid");
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier");
      final int _cursorIndexOfLaunchType = CursorUtil.getColumnIndexOrThrow(_cursor, "launchType");
      final int _cursorIndexOfAndroidId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidId");
      final int _cursorIndexOfOaid = CursorUtil.getColumnIndexOrThrow(_cursor, "oaid");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfPreEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "preEventId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventTs = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTs");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLoc");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      // Sized from the cursor's row count, so the list does not grow while rows are added.
      final List<EventBody> _result = new ArrayList<EventBody>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventBody _item;
        final int _tmpPk;
        _tmpPk = _cursor.getInt(_cursorIndexOfPk);
        // Each map column is read as text, or as null when the column is NULL, and then converted
        // back into a map for the `EventBody`.
        final Map<String, String> _tmpExtra;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfExtra);
        }
        _tmpExtra = __mapTypeConverter.toMap(_tmp);
        final Map<String, String> _tmpParams;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfParams);
        }
        _tmpParams = __mapTypeConverter.toMap(_tmp_1);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final Common _tmpCommon;
        // `Common` is rebuilt as null only if all 21 of its columns are NULL, which is the pattern
        // `bind` writes for a missing `Common`. If any one column holds a value, a `Common` is
        // created, and its other absent text fields become null.
        if (_cursor.isNull(_cursorIndexOfPkg) && _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfToken) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfPlatform) && _cursor.isNull(_cursorIndexOfAppVersion) && _cursor.isNull(_cursorIndexOfNet) && _cursor.isNull(_cursorIndexOfOsVersion) && _cursor.isNull(_cursorIndexOfLocCityId) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfZoneId) && _cursor.isNull(_cursorIndexOfZid) && _cursor.isNull(_cursorIndexOfAid) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfCarrier) && _cursor.isNull(_cursorIndexOfLaunchType) && _cursor.isNull(_cursorIndexOfAndroidId) && _cursor.isNull(_cursorIndexOfOaid)) {
          _tmpCommon = null;
        } else {
          final String _tmpPkg;
          if (_cursor.isNull(_cursorIndexOfPkg)) {
            _tmpPkg = null;
          } else {
            _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
          }
          // `pkg` goes through the constructor, and the remaining fields are applied one at a time
          // through setters.
          _tmpCommon = new Common(_tmpPkg);
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          _tmpCommon.setUid(_tmpUid);
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          _tmpCommon.setDeviceId(_tmpDeviceId);
          final String _tmpToken;
          if (_cursor.isNull(_cursorIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
          }
          _tmpCommon.setToken(_tmpToken);
          final String _tmpChannel;
          if (_cursor.isNull(_cursorIndexOfChannel)) {
            _tmpChannel = null;
          } else {
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
          }
          _tmpCommon.setChannel(_tmpChannel);
          final int _tmpPlatform;
          // Primitive columns are read with `getInt` and no NULL check, because `bind` always
          // writes them as numbers when a `Common` exists.
          _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
          _tmpCommon.setPlatform(_tmpPlatform);
          final String _tmpAppVersion;
          if (_cursor.isNull(_cursorIndexOfAppVersion)) {
            _tmpAppVersion = null;
          } else {
            _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
          }
          _tmpCommon.setAppVersion(_tmpAppVersion);
          final String _tmpNet;
          if (_cursor.isNull(_cursorIndexOfNet)) {
            _tmpNet = null;
          } else {
            _tmpNet = _cursor.getString(_cursorIndexOfNet);
          }
          _tmpCommon.setNet(_tmpNet);
          final String _tmpOsVersion;
          if (_cursor.isNull(_cursorIndexOfOsVersion)) {
            _tmpOsVersion = null;
          } else {
            _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
          }
          _tmpCommon.setOsVersion(_tmpOsVersion);
          final int _tmpLocCityId;
          _tmpLocCityId = _cursor.getInt(_cursorIndexOfLocCityId);
          _tmpCommon.setLocCityId(_tmpLocCityId);
          final String _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          _tmpCommon.setLocation(_tmpLocation);
          final String _tmpSessionId;
          if (_cursor.isNull(_cursorIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
          }
          _tmpCommon.setSessionId(_tmpSessionId);
          final String _tmpZoneId;
          if (_cursor.isNull(_cursorIndexOfZoneId)) {
            _tmpZoneId = null;
          } else {
            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
          }
          _tmpCommon.setZoneId(_tmpZoneId);
          final String _tmpZid;
          if (_cursor.isNull(_cursorIndexOfZid)) {
            _tmpZid = null;
          } else {
            _tmpZid = _cursor.getString(_cursorIndexOfZid);
          }
          _tmpCommon.setZid(_tmpZid);
          final String _tmpAid;
          if (_cursor.isNull(_cursorIndexOfAid)) {
            _tmpAid = null;
          } else {
            _tmpAid = _cursor.getString(_cursorIndexOfAid);
          }
          _tmpCommon.setAid(_tmpAid);
          final String _tmpBrand;
          if (_cursor.isNull(_cursorIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
          }
          _tmpCommon.setBrand(_tmpBrand);
          final String _tmpModel;
          if (_cursor.isNull(_cursorIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
          }
          _tmpCommon.setModel(_tmpModel);
          final String _tmpCarrier;
          if (_cursor.isNull(_cursorIndexOfCarrier)) {
            _tmpCarrier = null;
          } else {
            _tmpCarrier = _cursor.getString(_cursorIndexOfCarrier);
          }
          _tmpCommon.setCarrier(_tmpCarrier);
          final int _tmpLaunchType;
          _tmpLaunchType = _cursor.getInt(_cursorIndexOfLaunchType);
          _tmpCommon.setLaunchType(_tmpLaunchType);
          final SystemUnique _tmpAndIds;
          // `SystemUnique` becomes null only when both `androidId` and `oaid` are NULL. If only
          // `oaid` has a value, the object is still created with a null `androidId`.
          if (_cursor.isNull(_cursorIndexOfAndroidId) && _cursor.isNull(_cursorIndexOfOaid)) {
            _tmpAndIds = null;
          } else {
            final String _tmpAndroidId;
            if (_cursor.isNull(_cursorIndexOfAndroidId)) {
              _tmpAndroidId = null;
            } else {
              _tmpAndroidId = _cursor.getString(_cursorIndexOfAndroidId);
            }
            _tmpAndIds = new SystemUnique(_tmpAndroidId);
            final String _tmpOaid;
            if (_cursor.isNull(_cursorIndexOfOaid)) {
              _tmpOaid = null;
            } else {
              _tmpOaid = _cursor.getString(_cursorIndexOfOaid);
            }
            _tmpAndIds.setOaid(_tmpOaid);
          }
          _tmpCommon.setAndIds(_tmpAndIds);
        }
        final Event _tmpEvent;
        // This mirrors the `Common` check for the eight `Event` columns: all NULL restores a null
        // `Event`, which matches what `bind` writes when `Event` is absent.
        if (_cursor.isNull(_cursorIndexOfEvent) && _cursor.isNull(_cursorIndexOfPreEventId) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEventTs) && _cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfCityLoc) && _cursor.isNull(_cursorIndexOfPage)) {
          _tmpEvent = null;
        } else {
          final String _tmpEvent_1;
          if (_cursor.isNull(_cursorIndexOfEvent)) {
            _tmpEvent_1 = null;
          } else {
            _tmpEvent_1 = _cursor.getString(_cursorIndexOfEvent);
          }
          // The value read from `event_id` is passed to the constructor, and the other `Event`
          // fields are applied through setters.
          _tmpEvent = new Event(_tmpEvent_1);
          final String _tmpPreEventId;
          if (_cursor.isNull(_cursorIndexOfPreEventId)) {
            _tmpPreEventId = null;
          } else {
            _tmpPreEventId = _cursor.getString(_cursorIndexOfPreEventId);
          }
          _tmpEvent.setPreEventId(_tmpPreEventId);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _tmpEvent.setValue(_tmpValue);
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _tmpEvent.setId(_tmpId);
          final long _tmpEventTs;
          // The timestamp is read as a long, matching the `bindLong` used on insert.
          _tmpEventTs = _cursor.getLong(_cursorIndexOfEventTs);
          _tmpEvent.setEventTs(_tmpEventTs);
          final int _tmpCityId;
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
          _tmpEvent.setCityId(_tmpCityId);
          final String _tmpCityLoc;
          if (_cursor.isNull(_cursorIndexOfCityLoc)) {
            _tmpCityLoc = null;
          } else {
            _tmpCityLoc = _cursor.getString(_cursorIndexOfCityLoc);
          }
          _tmpEvent.setCityLoc(_tmpCityLoc);
          final String _tmpPage;
          if (_cursor.isNull(_cursorIndexOfPage)) {
            _tmpPage = null;
          } else {
            _tmpPage = _cursor.getString(_cursorIndexOfPage);
          }
          _tmpEvent.setPage(_tmpPage);
        }
        // The assembled row is passed to the constructor in the order `pk`, `Common`, `Event`,
        // `extra`, `params`, `groupId`.
        _item = new EventBody(_tmpPk,_tmpCommon,_tmpEvent,_tmpExtra,_tmpParams,_tmpGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in the table.
  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM fw_statistic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // `count(*)` yields one row even for an empty table, so the 0 fallback only applies if the
      // cursor unexpectedly has no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks this to learn which type converters must be supplied from outside; the list is empty
  // because both converters are created in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
