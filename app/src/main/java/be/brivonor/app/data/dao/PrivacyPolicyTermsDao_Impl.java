/*
 * Maps PrivacyPolicyAndTerms objects to rows of the privacy_policy_terms table and back, using the
 * Room library on one RoomDatabase. The constructor builds three statement adapters (insert,
 * delete, update), and each write method runs one adapter inside its own transaction on the
 * coroutine executor. Reads either run a fixed SELECT or take a query built by the superclass,
 * then turn cursor rows into entities or into a single integer. save runs the inherited save logic
 * inside one database transaction, so the DAO calls it makes succeed or roll back together.
 */
package be.brivonor.app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import be.brivonor.app.data.entities.PrivacyPolicyAndTerms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrivacyPolicyTermsDao_Impl extends PrivacyPolicyTermsDao {
  // Shared by every adapter and every execute call below; all statements and transactions go
  // through this one database.
  private final RoomDatabase db;

  // INSERT OR REPLACE means a row whose id already exists is replaced instead of making the insert
  // fail.
  private final EntityInsertionAdapter<PrivacyPolicyAndTerms> insertionAdapter;

  // Deletes match on id alone; the privacy and terms values of the passed entity are never read.
  private final EntityDeletionOrUpdateAdapter<PrivacyPolicyAndTerms> deletionAdapter;

  // Binds all three columns and then the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<PrivacyPolicyAndTerms> updateAdapter;

  public PrivacyPolicyTermsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<PrivacyPolicyAndTerms>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `privacy_policy_terms` (`id`,`privacy`,`terms`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrivacyPolicyAndTerms value) {
        // Placeholder indices 1 to 3 follow the column order in the INSERT text; any null field
        // binds SQL NULL rather than throwing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPrivacy() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrivacy());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTerms());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PrivacyPolicyAndTerms>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `privacy_policy_terms` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrivacyPolicyAndTerms value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such an entity deletes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PrivacyPolicyAndTerms>(__db) {
      @Override
      public String createQuery() {
        // The fourth placeholder is the WHERE id, so id is set to its own value. OR ABORT makes a
        // constraint violation abort the statement and throw.
        return "UPDATE OR ABORT `privacy_policy_terms` SET `id` = ?,`privacy` = ?,`terms` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrivacyPolicyAndTerms value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPrivacy() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrivacy());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTerms());
        }
        // The same id bound again as the key. A null id matches no row, so the update changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final PrivacyPolicyAndTerms entity, Continuation<? super Long> p1) {
    // The true flag runs the callable on Room's transaction executor. The Object return is the
    // Java form of a suspend call: either the Long or the coroutine suspension marker.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the work back.
        db.beginTransaction();
        try {
          // Returns the rowid SQLite assigned to the inserted or replacing row.
          long _result = insertionAdapter.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertMany(final List<? extends PrivacyPolicyAndTerms> entities,
      Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Gives one id per entity, in list order. All inserts share one transaction, so a
          // failure partway rolls back the earlier ones; an empty list gives an empty result.
          List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final PrivacyPolicyAndTerms entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the count of deleted rows, which this method discards and answers with
          // Unit.
          deletionAdapter.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteMany(final List<? extends PrivacyPolicyAndTerms> entities,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Every entity is deleted inside the same transaction, so either all deletions commit or
          // none do.
          deletionAdapter.handleMultiple(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final PrivacyPolicyAndTerms entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The affected-row count is discarded, so updating an entity whose id has no row
          // completes without error.
          updateAdapter.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object updateMany(final List<? extends PrivacyPolicyAndTerms> entities,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All updates share one transaction; an abort on any entity rolls back the ones already
          // applied.
          updateAdapter.handleMultiple(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object save(final PrivacyPolicyAndTerms privacyPolicyAndTerms,
      Continuation<? super Unit> p1) {
    // withTransaction hands the inherited save a continuation bound to an open transaction; the
    // DAO calls it makes join that transaction and commit or roll back together.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> super.save(privacyPolicyAndTerms, __cont), p1);
  }

  @Override
  public Object findFirst(Continuation<? super PrivacyPolicyAndTerms> p0) {
    // Without ORDER BY, the row returned is whichever one SQLite produces first.
    final String _sql = "SELECT * FROM privacy_policy_terms LIMIT 1";
    // Zero bind arguments. The pooled statement is handed back by release in the finally block,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine signals this object, which can stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query runs outside a transaction on the query executor.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<PrivacyPolicyAndTerms>() {
      @Override
      public PrivacyPolicyAndTerms call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // OrThrow fails fast if a column is missing. The converter further down accepts missing
          // columns instead.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final PrivacyPolicyAndTerms _result;
          // An empty table yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPrivacy;
            if (_cursor.isNull(_cursorIndexOfPrivacy)) {
              _tmpPrivacy = null;
            } else {
              _tmpPrivacy = _cursor.getString(_cursorIndexOfPrivacy);
            }
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            // Builds the entity with the int id as the first argument, followed by the two
            // nullable strings.
            _result = new PrivacyPolicyAndTerms(_tmpId,_tmpPrivacy,_tmpTerms);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  // Runs a query the superclass built and reads column 0 of the first row as an Integer. A NULL
  // value or no row gives null.
  @Override
  protected Object deleteAllExceptIds(final SupportSQLiteQuery internalQuery,
      Continuation<? super Integer> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
          final Integer _result;
          // For example, a result with one row holding 3 returns 3; a result with no rows returns
          // null.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, p1);
  }

  // Same cursor handling as deleteAllExceptIds: the first column of the first row, or null.
  @Override
  protected Object deleteAllFromTable(final SupportSQLiteQuery internalQuery,
      Continuation<? super Integer> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, p1);
  }

  // Same single-integer read, applied to the query passed in for removal by id.
  @Override
  protected Object deleteById(final SupportSQLiteQuery internalQuery,
      Continuation<? super Integer> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, p1);
  }

  // Converts every row of the caller's query, in cursor order, into an entity.
  @Override
  protected Object findMultipleEntities(final SupportSQLiteQuery internalQuery,
      Continuation<? super List<? extends PrivacyPolicyAndTerms>> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<? extends PrivacyPolicyAndTerms>>() {
      @Override
      public List<? extends PrivacyPolicyAndTerms> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
          // Pre-sized to the cursor's row count; a query with no rows returns an empty list, never
          // null.
          final List<PrivacyPolicyAndTerms> _result = new ArrayList<PrivacyPolicyAndTerms>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrivacyPolicyAndTerms _item;
            _item = __entityCursorConverter_beBrivonorAppDataEntitiesPrivacyPolicyAndTerms(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, p1);
  }

  // Only the first row is converted; any further rows are ignored, and no rows gives null.
  @Override
  protected Object findSingleEntity(final SupportSQLiteQuery internalQuery,
      Continuation<? super PrivacyPolicyAndTerms> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<PrivacyPolicyAndTerms>() {
      @Override
      public PrivacyPolicyAndTerms call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
          final PrivacyPolicyAndTerms _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_beBrivonorAppDataEntitiesPrivacyPolicyAndTerms(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, p1);
  }

  // Returns an empty list, because the columns are an int and two strings that need no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Uses getColumnIndex, which returns -1 for absent columns, so partial projections still map.
  // For example, SELECT id alone gives an entity with that id and null privacy and terms; a
  // missing id column gives 0.
  private PrivacyPolicyAndTerms __entityCursorConverter_beBrivonorAppDataEntitiesPrivacyPolicyAndTerms(
      final Cursor cursor) {
    final PrivacyPolicyAndTerms _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndex(cursor, "privacy");
    final int _cursorIndexOfTerms = CursorUtil.getColumnIndex(cursor, "terms");
    final int _id;
    if (_cursorIndexOfId == -1) {
      _id = 0;
    } else {
      _id = cursor.getInt(_cursorIndexOfId);
    }
    final String _privacy;
    if (_cursorIndexOfPrivacy == -1) {
      _privacy = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPrivacy)) {
        _privacy = null;
      } else {
        _privacy = cursor.getString(_cursorIndexOfPrivacy);
      }
    }
    final String _terms;
    if (_cursorIndexOfTerms == -1) {
      _terms = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTerms)) {
        _terms = null;
      } else {
        _terms = cursor.getString(_cursorIndexOfTerms);
      }
    }
    _entity = new PrivacyPolicyAndTerms(_id,_privacy,_terms);
    return _entity;
  }
}
