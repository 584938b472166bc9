/*
 * Implements AppDatabase over SQLite through Room's open helper. When a file is new, the
 * delegate's createAllTables builds the three tables and stamps the identity hash. When a file
 * already exists, its stored hash and, where needed, its actual columns are checked against what
 * this class expects. onOpen keeps the connection and starts invalidation tracking, so observers
 * of the three tables hear about writes. The CREATE statements, the column lists in
 * onValidateSchema and the identity hash passed to RoomOpenHelper describe one schema and must
 * change together. Each DAO accessor builds its implementation once per database instance and
 * caches it in a volatile field.
 */
package io.taldano.bankwallet.core.storage;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is set once by its accessor under the database's lock. Volatile makes the
   * unlocked first read see a fully built instance or null, never a partly built one.
   */
  private volatile EnabledWalletsCacheDao _enabledWalletsCacheDao;

  private volatile EvmAddressLabelDao _evmAddressLabelDao;

  private volatile SwapRecordDao _swapRecordDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 1 is the schema version. The identity hash, passed twice as there is no legacy one, must stay
    // identical to the value written into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs only on a freshly created file. IF NOT EXISTS keeps a rerun from failing on tables
      // that are already there.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The composite key lets the same tokenQueryId appear once per accountId. balanceData is
        // nullable TEXT because DatabaseConverters stores BalanceData as a JSON string, and a null
        // balance stays NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EnabledWalletCache` (`tokenQueryId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `balanceData` TEXT, PRIMARY KEY(`tokenQueryId`, `accountId`))");
        // address alone is the key, so a second label for the same address can only replace the
        // first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EvmAddressLabel` (`address` TEXT NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`address`))");
        // Columns follow the order SwapRecordDao_Impl inserts them. A zero id is bound as NULL, so
        // SQLite assigns the next one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SwapRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `providerId` TEXT NOT NULL, `providerName` TEXT NOT NULL, `tokenInUid` TEXT NOT NULL, `tokenInCoinCode` TEXT NOT NULL, `tokenInCoinUid` TEXT NOT NULL, `tokenInBadge` TEXT, `tokenInBlockchainTypeUid` TEXT NOT NULL, `tokenOutUid` TEXT NOT NULL, `tokenOutCoinCode` TEXT NOT NULL, `tokenOutCoinUid` TEXT NOT NULL, `tokenOutBadge` TEXT, `tokenOutBlockchainTypeUid` TEXT NOT NULL, `amountIn` TEXT NOT NULL, `amountOut` TEXT, `amountOutMin` TEXT, `recipientAddress` TEXT, `customRecipientAddress` INTEGER NOT NULL, `sourceAddress` TEXT, `transactionHash` TEXT, `outboundTransactionHash` TEXT, `providerSwapId` TEXT, `fromAsset` TEXT, `toAsset` TEXT, `depositAddress` TEXT, `status` TEXT NOT NULL, `pauseReason` TEXT)");
        // A single row with id 42 carries the schema's identity hash. On later opens, Room
        // compares this row with the hash handed to RoomOpenHelper, and the open fails if they
        // differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd20ad5a99d36a0caa1edde5a2f62968')");
      }

      // Used when the schema is rebuilt destructively. All three tables are dropped before
      // callbacks hear about it, so a callback sees an empty database.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `EnabledWalletCache`");
        db.execSQL("DROP TABLE IF EXISTS `EvmAddressLabel`");
        db.execSQL("DROP TABLE IF EXISTS `SwapRecord`");
        // mCallbacks is null when the builder registered none, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables, so callbacks can already use the new tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is kept first, and the invalidation tracker is set up on it before any
        // callback runs. That way, writes a callback makes are already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before a migration changes tables. None of
        // these tables is FTS, so there are normally none to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is recreated after a migration, because onPreMigrate removed no triggers that this
      // schema needs.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Each table is checked against the file. The lists here must stay in step with the CREATE
      // statements in createAllTables.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column takes name, SQL type, not-null, position in the primary key (1-based, 0 for
        // none) and default. For example, tokenQueryId at 1 and accountId at 2 match PRIMARY
        // KEY(tokenQueryId, accountId).
        final HashMap<String, TableInfo.Column> _columnsEnabledWalletCache = new HashMap<String, TableInfo.Column>(3);
        _columnsEnabledWalletCache.put("tokenQueryId", new TableInfo.Column("tokenQueryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnabledWalletCache.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // balanceData is the only nullable column here, matching the TEXT column without NOT NULL.
        _columnsEnabledWalletCache.put("balanceData", new TableInfo.Column("balanceData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnabledWalletCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnabledWalletCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnabledWalletCache = new TableInfo("EnabledWalletCache", _columnsEnabledWalletCache, _foreignKeysEnabledWalletCache, _indicesEnabledWalletCache);
        // Reads the table's real columns, foreign keys and indices from the open file. equals then
        // compares them field by field with the expected TableInfo.
        final TableInfo _existingEnabledWalletCache = TableInfo.read(db, "EnabledWalletCache");
        // A mismatch returns the expected and found descriptions as the message, and
        // RoomOpenHelper fails the open with that text instead of running queries against a
        // different shape.
        if (!_infoEnabledWalletCache.equals(_existingEnabledWalletCache)) {
          return new RoomOpenHelper.ValidationResult(false, "EnabledWalletCache(io.taldano.bankwallet.entities.EnabledWalletCache).\n"
                  + " Expected:\n" + _infoEnabledWalletCache + "\n"
                  + " Found:\n" + _existingEnabledWalletCache);
        }
        // address is key position 1 and not null; label is not null and outside the key.
        final HashMap<String, TableInfo.Column> _columnsEvmAddressLabel = new HashMap<String, TableInfo.Column>(2);
        _columnsEvmAddressLabel.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvmAddressLabel.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvmAddressLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvmAddressLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvmAddressLabel = new TableInfo("EvmAddressLabel", _columnsEvmAddressLabel, _foreignKeysEvmAddressLabel, _indicesEvmAddressLabel);
        final TableInfo _existingEvmAddressLabel = TableInfo.read(db, "EvmAddressLabel");
        if (!_infoEvmAddressLabel.equals(_existingEvmAddressLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "EvmAddressLabel(io.taldano.bankwallet.entities.EvmAddressLabel).\n"
                  + " Expected:\n" + _infoEvmAddressLabel + "\n"
                  + " Found:\n" + _existingEvmAddressLabel);
        }
        // 29 is the number of SwapRecord columns, so the map is sized for all of them.
        final HashMap<String, TableInfo.Column> _columnsSwapRecord = new HashMap<String, TableInfo.Column>(29);
        // id is the only key column. AUTOINCREMENT is not among the Column fields, so this check
        // does not compare it.
        _columnsSwapRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("providerId", new TableInfo.Column("providerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("providerName", new TableInfo.Column("providerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("tokenInUid", new TableInfo.Column("tokenInUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("tokenInCoinCode", new TableInfo.Column("tokenInCoinCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("tokenInCoinUid", new TableInfo.Column("tokenInCoinUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("tokenInBadge", new TableInfo.Column("tokenInBadge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("tokenInBlockchainTypeUid", new TableInfo.Column("tokenInBlockchainTypeUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("tokenOutUid", new TableInfo.Column("tokenOutUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("tokenOutCoinCode", new TableInfo.Column("tokenOutCoinCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("tokenOutCoinUid", new TableInfo.Column("tokenOutCoinUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("tokenOutBadge", new TableInfo.Column("tokenOutBadge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("tokenOutBlockchainTypeUid", new TableInfo.Column("tokenOutBlockchainTypeUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("amountIn", new TableInfo.Column("amountIn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("amountOut", new TableInfo.Column("amountOut", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("amountOutMin", new TableInfo.Column("amountOutMin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("recipientAddress", new TableInfo.Column("recipientAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The Kotlin Boolean is stored as a non-null INTEGER (0 or 1), so this column is typed
        // INTEGER, not TEXT.
        _columnsSwapRecord.put("customRecipientAddress", new TableInfo.Column("customRecipientAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("sourceAddress", new TableInfo.Column("sourceAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("transactionHash", new TableInfo.Column("transactionHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("outboundTransactionHash", new TableInfo.Column("outboundTransactionHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("providerSwapId", new TableInfo.Column("providerSwapId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("fromAsset", new TableInfo.Column("fromAsset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("toAsset", new TableInfo.Column("toAsset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("depositAddress", new TableInfo.Column("depositAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // status is non-null TEXT, and SwapRecordDao.getPending filters on its exact string
        // values.
        _columnsSwapRecord.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwapRecord.put("pauseReason", new TableInfo.Column("pauseReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSwapRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSwapRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSwapRecord = new TableInfo("SwapRecord", _columnsSwapRecord, _foreignKeysSwapRecord, _indicesSwapRecord);
        final TableInfo _existingSwapRecord = TableInfo.read(db, "SwapRecord");
        if (!_infoSwapRecord.equals(_existingSwapRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "SwapRecord(io.taldano.bankwallet.entities.SwapRecord).\n"
                  + " Expected:\n" + _infoSwapRecord + "\n"
                  + " Found:\n" + _existingSwapRecord);
        }
        // Reached only when all three tables match, so the open can go on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bd20ad5a99d36a0caa1edde5a2f62968", "bd20ad5a99d36a0caa1edde5a2f62968");
    // config.name names the database file. A null name gives an in-memory database in
    // SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps are empty. The tracker watches the
    // three named tables directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EnabledWalletCache","EvmAddressLabel","SwapRecord");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EnabledWalletCache`");
      _db.execSQL("DELETE FROM `EvmAddressLabel`");
      _db.execSQL("DELETE FROM `SwapRecord`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends. The full WAL checkpoint moves logged pages into the main
      // file first, so the VACUUM that follows can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The DAOs are Kotlin, so their converter lists are given by Kotlin class.
   */
  @Override
  @NonNull
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    // Keys are the Kotlin classes of the DAO interfaces, and each value is the list of converter
    // classes that DAO's implementation reports. Room checks this list against the converters the
    // database has.
    final HashMap<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(EnabledWalletsCacheDao.class), EnabledWalletsCacheDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(EvmAddressLabelDao.class), EvmAddressLabelDao_Impl.Companion.getRequiredConverters());
    // SwapRecord holds only strings, numbers and a Boolean, and this is where its DAO's converter
    // needs are registered.
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(SwapRecordDao.class), SwapRecordDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so Room gets an empty set.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist for version 1, so the list is empty.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public EnabledWalletsCacheDao enabledWalletsCacheDao() {
    // Lazy creation with a double check. If two threads both see null, one builds the DAO under
    // the lock, and the other finds it set on its second check and returns the same instance.
    if (_enabledWalletsCacheDao != null) {
      return _enabledWalletsCacheDao;
    } else {
      synchronized(this) {
        if(_enabledWalletsCacheDao == null) {
          _enabledWalletsCacheDao = new EnabledWalletsCacheDao_Impl(this);
        }
        return _enabledWalletsCacheDao;
      }
    }
  }

  @Override
  public EvmAddressLabelDao evmAddressLabelDao() {
    // Same lazy, once-only creation as enabledWalletsCacheDao, for the label DAO.
    if (_evmAddressLabelDao != null) {
      return _evmAddressLabelDao;
    } else {
      synchronized(this) {
        if(_evmAddressLabelDao == null) {
          _evmAddressLabelDao = new EvmAddressLabelDao_Impl(this);
        }
        return _evmAddressLabelDao;
      }
    }
  }

  @Override
  public SwapRecordDao swapRecordDao() {
    // Same lazy, once-only creation as enabledWalletsCacheDao, for the swap record DAO.
    if (_swapRecordDao != null) {
      return _swapRecordDao;
    } else {
      synchronized(this) {
        if(_swapRecordDao == null) {
          _swapRecordDao = new SwapRecordDao_Impl(this);
        }
        return _swapRecordDao;
      }
    }
  }
}
