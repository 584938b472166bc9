/*
 * Implements ZanoDatabase for Room: how the six tables are created, dropped and validated, which
 * tables the invalidation tracker watches, how they are emptied and how each DAO is built.
 * createOpenHelper runs first, when Room builds the database, and hands a RoomOpenHelper to the
 * configured SQLite open-helper factory. Room then drives the delegate's callbacks as the database
 * is created, migrated or opened. The DAO getters share the volatile fields below and lock on this
 * object, so each DAO is built at most once per database instance, however many threads ask.
 */
package io.taldano.zanokit.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.taldano.zanokit.storage.dao.AssetDao;
import io.taldano.zanokit.storage.dao.AssetDao_Impl;
import io.taldano.zanokit.storage.dao.BalanceDao;
import io.taldano.zanokit.storage.dao.BalanceDao_Impl;
import io.taldano.zanokit.storage.dao.BlockHeightDao;
import io.taldano.zanokit.storage.dao.BlockHeightDao_Impl;
import io.taldano.zanokit.storage.dao.CreationTimestampDao;
import io.taldano.zanokit.storage.dao.CreationTimestampDao_Impl;
import io.taldano.zanokit.storage.dao.SentTransferDao;
import io.taldano.zanokit.storage.dao.SentTransferDao_Impl;
import io.taldano.zanokit.storage.dao.TransactionDao;
import io.taldano.zanokit.storage.dao.TransactionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ZanoDatabase_Impl extends ZanoDatabase {
  /**
   * Cached DAO, null until assetDao first runs. It is volatile so that a thread which skips the
   * lock still sees a fully built object written by another thread.
   */
  private volatile AssetDao _assetDao;

  private volatile BalanceDao _balanceDao;

  private volatile BlockHeightDao _blockHeightDao;

  private volatile CreationTimestampDao _creationTimestampDao;

  private volatile SentTransferDao _sentTransferDao;

  /**
   * The six fields are written only inside synchronized(this) and are never reset, so each getter
   * returns the same instance for the database's lifetime.
   */
  private volatile TransactionDao _transactionDao;

  /**
   * Room calls this once while building the database. The delegate's version is 1, and
   * ZanoStorage's builder adds no migrations or destructive fallback, so Room fails when asked to
   * open a database of any other version.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The identity hash passed to RoomOpenHelper must match the one written into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs for a new database before onCreate, and again after dropAllTables when Room rebuilds
      // the schema. IF NOT EXISTS keeps it from failing on a table that is already present.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only metaInfo may be null. assetId is the primary key, so the table holds one row per
        // asset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assets` (`assetId` TEXT NOT NULL, `ticker` TEXT NOT NULL, `fullName` TEXT NOT NULL, `decimalPoint` INTEGER NOT NULL, `totalMaxSupply` INTEGER NOT NULL, `currentSupply` INTEGER NOT NULL, `metaInfo` TEXT, PRIMARY KEY(`assetId`))");
        // One row per asset id. All four amounts are NOT NULL integers and are read back as long.
        db.execSQL("CREATE TABLE IF NOT EXISTS `balances` (`assetId` TEXT NOT NULL, `total` INTEGER NOT NULL, `unlocked` INTEGER NOT NULL, `awaitingIn` INTEGER NOT NULL, `awaitingOut` INTEGER NOT NULL, PRIMARY KEY(`assetId`))");
        // block_height and creation_timestamp are keyed by a text id. ZanoStorage writes only its
        // one fixed id, so each table holds a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `block_height` (`id` TEXT NOT NULL, `walletHeight` INTEGER NOT NULL, `daemonHeight` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `creation_timestamp` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by txHash, so the table holds at most one row per hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sent_transfers` (`txHash` TEXT NOT NULL, `assetId` TEXT NOT NULL, `amount` INTEGER NOT NULL, `address` TEXT NOT NULL, PRIMARY KEY(`txHash`))");
        // Keyed by uid rather than transactionHash, which carries no unique constraint, so several
        // rows may share one hash. memo and recipientAddress are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`uid` TEXT NOT NULL, `transactionHash` TEXT NOT NULL, `assetId` TEXT NOT NULL, `type` TEXT NOT NULL, `blockHeight` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `fee` INTEGER NOT NULL, `pending` INTEGER NOT NULL, `failed` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `memo` TEXT, `recipientAddress` TEXT, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one hash row, even when createAllTables runs again after
        // dropAllTables, which leaves room_master_table in place.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b7adb02d061c5f374c14568ea157cec')");
      }

      // Called when Room discards the schema instead of migrating it. It drops the six data tables
      // and then tells each builder callback, and createAllTables follows to rebuild them.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `assets`");
        db.execSQL("DROP TABLE IF EXISTS `balances`");
        db.execSQL("DROP TABLE IF EXISTS `block_height`");
        db.execSQL("DROP TABLE IF EXISTS `creation_timestamp`");
        db.execSQL("DROP TABLE IF EXISTS `sent_transfers`");
        db.execSQL("DROP TABLE IF EXISTS `transactions`");
        // mCallbacks holds the callbacks added on the builder and is null when there are none.
        // ZanoStorage adds none, so these loops find nothing to call.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once for each new database, after createAllTables, so callbacks see the finished
      // tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // mDatabase is set first because the invalidation tracker set up next prepares its
      // bookkeeping in this database. Callbacks run last, on a database that is already tracked.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Clears full-text sync triggers before migrations run. With no full-text table here,
      // onPostMigrate has none to recreate.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Each table's expected shape, in step with the CREATE statements above, is checked against
      // the file; the first mismatch fails with both descriptions.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The Column arguments are: name, SQL type, NOT NULL, position in the primary key (0 when
        // not part of it), default value and source. assetId is the first and only key column, and
        // metaInfo is the one nullable column.
        final HashMap<String, TableInfo.Column> _columnsAssets = new HashMap<String, TableInfo.Column>(7);
        _columnsAssets.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("ticker", new TableInfo.Column("ticker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("decimalPoint", new TableInfo.Column("decimalPoint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("totalMaxSupply", new TableInfo.Column("totalMaxSupply", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("currentSupply", new TableInfo.Column("currentSupply", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("metaInfo", new TableInfo.Column("metaInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. A table with an extra or retyped column fails
        // the comparison.
        final TableInfo _infoAssets = new TableInfo("assets", _columnsAssets, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read describes the table as it actually exists in the open database.
        final TableInfo _existingAssets = TableInfo.read(db, "assets");
        if (!_infoAssets.equals(_existingAssets)) {
          // The message prefix names the entity class that the table is meant to match.
          return new RoomOpenHelper.ValidationResult(false, "assets(io.taldano.zanokit.storage.entities.AssetEntity).\n"
                  + " Expected:\n" + _infoAssets + "\n"
                  + " Found:\n" + _existingAssets);
        }
        final HashMap<String, TableInfo.Column> _columnsBalances = new HashMap<String, TableInfo.Column>(5);
        _columnsBalances.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("awaitingIn", new TableInfo.Column("awaitingIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("awaitingOut", new TableInfo.Column("awaitingOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBalances = new TableInfo("balances", _columnsBalances, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBalances = TableInfo.read(db, "balances");
        if (!_infoBalances.equals(_existingBalances)) {
          return new RoomOpenHelper.ValidationResult(false, "balances(io.taldano.zanokit.storage.entities.BalanceEntity).\n"
                  + " Expected:\n" + _infoBalances + "\n"
                  + " Found:\n" + _existingBalances);
        }
        final HashMap<String, TableInfo.Column> _columnsBlockHeight = new HashMap<String, TableInfo.Column>(3);
        _columnsBlockHeight.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockHeight.put("walletHeight", new TableInfo.Column("walletHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockHeight.put("daemonHeight", new TableInfo.Column("daemonHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBlockHeight = new TableInfo("block_height", _columnsBlockHeight, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBlockHeight = TableInfo.read(db, "block_height");
        if (!_infoBlockHeight.equals(_existingBlockHeight)) {
          return new RoomOpenHelper.ValidationResult(false, "block_height(io.taldano.zanokit.storage.entities.BlockHeightEntity).\n"
                  + " Expected:\n" + _infoBlockHeight + "\n"
                  + " Found:\n" + _existingBlockHeight);
        }
        // Two columns, the text id and the timestamp, both NOT NULL. The map's initial capacity
        // equals the column count, as it does for each table here.
        final HashMap<String, TableInfo.Column> _columnsCreationTimestamp = new HashMap<String, TableInfo.Column>(2);
        _columnsCreationTimestamp.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreationTimestamp.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCreationTimestamp = new TableInfo("creation_timestamp", _columnsCreationTimestamp, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCreationTimestamp = TableInfo.read(db, "creation_timestamp");
        if (!_infoCreationTimestamp.equals(_existingCreationTimestamp)) {
          return new RoomOpenHelper.ValidationResult(false, "creation_timestamp(io.taldano.zanokit.storage.entities.CreationTimestampEntity).\n"
                  + " Expected:\n" + _infoCreationTimestamp + "\n"
                  + " Found:\n" + _existingCreationTimestamp);
        }
        final HashMap<String, TableInfo.Column> _columnsSentTransfers = new HashMap<String, TableInfo.Column>(4);
        _columnsSentTransfers.put("txHash", new TableInfo.Column("txHash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentTransfers.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentTransfers.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentTransfers.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSentTransfers = new TableInfo("sent_transfers", _columnsSentTransfers, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSentTransfers = TableInfo.read(db, "sent_transfers");
        if (!_infoSentTransfers.equals(_existingSentTransfers)) {
          return new RoomOpenHelper.ValidationResult(false, "sent_transfers(io.taldano.zanokit.storage.entities.SentTransferEntity).\n"
                  + " Expected:\n" + _infoSentTransfers + "\n"
                  + " Found:\n" + _existingSentTransfers);
        }
        // Twelve columns in all. pending and failed are INTEGER like the other numeric fields, and
        // memo and recipientAddress are nullable to match their CREATE clause.
        final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(12);
        _columnsTransactions.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("transactionHash", new TableInfo.Column("transactionHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("blockHeight", new TableInfo.Column("blockHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("fee", new TableInfo.Column("fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("pending", new TableInfo.Column("pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("failed", new TableInfo.Column("failed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("recipientAddress", new TableInfo.Column("recipientAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTransactions = TableInfo.read(db, "transactions");
        if (!_infoTransactions.equals(_existingTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "transactions(io.taldano.zanokit.storage.entities.TransactionEntity).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b7adb02d061c5f374c14568ea157cec");
    // The name comes from the builder, which is "zano-<walletId>-<network>" in ZanoStorage, and
    // the callback is the RoomOpenHelper above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // ZanoStorage sets no factory, so Room's default framework SQLite factory is used. The helper
    // is not opened here; its callbacks fire on first access.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the six tables whose writes notify observers. Both maps are empty because there are no
   * full-text shadow tables or views.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "assets","balances","block_height","creation_timestamp","sent_transfers","transactions");
  }

  /**
   * Empties every data table but keeps the schema and the identity row. assertNotMainThread throws
   * on the main thread, since ZanoStorage does not allow main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs commit together. If one throws, endTransaction rolls back all of them, so
      // no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `assets`");
      _db.execSQL("DELETE FROM `balances`");
      _db.execSQL("DELETE FROM `block_height`");
      _db.execSQL("DELETE FROM `creation_timestamp`");
      _db.execSQL("DELETE FROM `sent_transfers`");
      _db.execSQL("DELETE FROM `transactions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when clearAllTables was called from within runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Pairs each DAO interface with the converter classes its implementation asks for, and Room
   * checks these against the converters given to the builder. BalanceDao_Impl asks for none.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AssetDao.class, AssetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BalanceDao.class, BalanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlockHeightDao.class, BlockHeightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreationTimestampDao.class, CreationTimestampDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SentTransferDao.class, SentTransferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs exist, so Room has none to instantiate.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns no automatic migrations. Arrays.asList over an empty array gives a fixed-size empty
    // list.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the unlocked read serves every call after the first. The second null
   * check inside the lock keeps two racing threads from each building an AssetDao_Impl.
   */
  @Override
  public AssetDao assetDao() {
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDao_Impl(this);
        }
        return _assetDao;
      }
    }
  }

  /**
   * Same pattern. Building BalanceDao_Impl prepares its insertion adapter and delete statement,
   * and this happens once per database instance.
   */
  @Override
  public BalanceDao balanceDao() {
    if (_balanceDao != null) {
      return _balanceDao;
    } else {
      synchronized(this) {
        if(_balanceDao == null) {
          _balanceDao = new BalanceDao_Impl(this);
        }
        return _balanceDao;
      }
    }
  }

  /**
   * All six getters lock the same object, so a first call to one getter briefly waits while
   * another DAO is being built.
   */
  @Override
  public BlockHeightDao blockHeightDao() {
    if (_blockHeightDao != null) {
      return _blockHeightDao;
    } else {
      synchronized(this) {
        if(_blockHeightDao == null) {
          _blockHeightDao = new BlockHeightDao_Impl(this);
        }
        return _blockHeightDao;
      }
    }
  }

  @Override
  public CreationTimestampDao creationTimestampDao() {
    if (_creationTimestampDao != null) {
      return _creationTimestampDao;
    } else {
      synchronized(this) {
        if(_creationTimestampDao == null) {
          _creationTimestampDao = new CreationTimestampDao_Impl(this);
        }
        return _creationTimestampDao;
      }
    }
  }

  @Override
  public SentTransferDao sentTransferDao() {
    if (_sentTransferDao != null) {
      return _sentTransferDao;
    } else {
      synchronized(this) {
        if(_sentTransferDao == null) {
          _sentTransferDao = new SentTransferDao_Impl(this);
        }
        return _sentTransferDao;
      }
    }
  }

  /**
   * None of the cached DAOs is reset. A DAO keeps working after clearAllTables, which removes rows
   * but not the tables its statements refer to.
   */
  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }
}
