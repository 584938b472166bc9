/*
 * Defines the Room-backed SQLite database for the market kit: the Coin, BlockchainEntity,
 * TokenEntity, CoinPrice, CoinHistoricalPrice, GlobalMarketInfo and SyncerState tables, plus one
 * lazily created DAO per area. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops, opens and validates those seven tables at schema version 16. On every open, foreign keys
 * are switched on, so TokenEntity rows cascade away with their Coin or BlockchainEntity. The table
 * names in createInvalidationTracker, dropAllTables and clearAllTables must stay in step with
 * createAllTables and onValidateSchema. DAO accessors share the database instance's monitor for
 * one-time construction.
 */
package io.taldano.marketkit.storage;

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

/**
 * Concrete database class that turns the abstract MarketDatabase contract into a schema, an open
 * helper, an invalidation tracker and DAO instances.
 */
@SuppressWarnings("unchecked")
public final class MarketDatabase_Impl extends MarketDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its accessor; volatile lets the
   * unlocked first read in the accessor see a fully built DAO published by another thread.
   */
  private volatile CoinDao _coinDao;

  private volatile CoinPriceDao _coinPriceDao;

  private volatile CoinHistoricalPriceDao _coinHistoricalPriceDao;

  private volatile GlobalMarketInfoDao _globalMarketInfoDao;

  private volatile SyncerStateDao _syncerStateDao;

  private volatile BlockchainEntityDao _blockchainEntityDao;

  private volatile TokenEntityDao _tokenEntityDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's 16 is the schema version Room compares against the file's stored version; the
    // two trailing strings are the identity hash and legacy hash checked against room_master_table
    // before validation or migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Coin is keyed by uid alone; marketCapRank, coinGeckoId and image are the only nullable
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Coin` (`uid` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `marketCapRank` INTEGER, `coinGeckoId` TEXT, `image` TEXT, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Coin_uid` ON `Coin` (`uid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Coin_code` ON `Coin` (`code`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BlockchainEntity` (`uid` TEXT NOT NULL, `name` TEXT NOT NULL, `eip3091url` TEXT, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BlockchainEntity_uid` ON `BlockchainEntity` (`uid`)");
        // TokenEntity's key spans four columns, and reference uses NOCASE collation, so two rows
        // with the same coin, chain and type whose references differ only in letter case clash on
        // the key. Both foreign keys delete tokens when their parent Coin or BlockchainEntity row
        // is deleted, but only while foreign_keys is on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenEntity` (`coinUid` TEXT NOT NULL, `blockchainUid` TEXT NOT NULL, `type` TEXT NOT NULL, `decimals` INTEGER, `reference` TEXT NOT NULL COLLATE NOCASE, PRIMARY KEY(`coinUid`, `blockchainUid`, `type`, `reference`), FOREIGN KEY(`coinUid`) REFERENCES `Coin`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`blockchainUid`) REFERENCES `BlockchainEntity`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TokenEntity_coinUid` ON `TokenEntity` (`coinUid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TokenEntity_blockchainUid` ON `TokenEntity` (`blockchainUid`)");
        // This index's column order matches lookups by blockchain, then type, then reference,
        // without needing coinUid.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TokenEntity_blockchainUid_type_reference` ON `TokenEntity` (`blockchainUid`, `type`, `reference`)");
        // One price row per (coinUid, currencyCode); value and the diffs are stored as TEXT, so
        // any numeric meaning comes from the DAO layer's conversion.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CoinPrice` (`coinUid` TEXT NOT NULL, `currencyCode` TEXT NOT NULL, `value` TEXT NOT NULL, `diff24h` TEXT, `diff1d` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`coinUid`, `currencyCode`))");
        // Adding timestamp to the key lets one coin and currency hold many historical points, one
        // per timestamp; inserting the same triple again hits the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CoinHistoricalPrice` (`coinUid` TEXT NOT NULL, `currencyCode` TEXT NOT NULL, `value` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`coinUid`, `currencyCode`, `timestamp`))");
        // One row per (currencyCode, timePeriod); points holds the whole series as a single TEXT
        // value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GlobalMarketInfo` (`currencyCode` TEXT NOT NULL, `timePeriod` TEXT NOT NULL, `points` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`currencyCode`, `timePeriod`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncerState` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // room_master_table lives outside the entity tables, so dropAllTables leaves it in place;
        // INSERT OR REPLACE on the fixed id keeps exactly one identity row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c62ea9737ce613f625b0da1a1b880fe8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the seven entity tables; registered callbacks are told afterwards so they can
        // react to the wiped data.
        db.execSQL("DROP TABLE IF EXISTS `Coin`");
        db.execSQL("DROP TABLE IF EXISTS `BlockchainEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TokenEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CoinPrice`");
        db.execSQL("DROP TABLE IF EXISTS `CoinHistoricalPrice`");
        db.execSQL("DROP TABLE IF EXISTS `GlobalMarketInfo`");
        db.execSQL("DROP TABLE IF EXISTS `SyncerState`");
        // mCallbacks may be null when no callbacks were registered, so each loop is guarded rather
        // than iterated blindly.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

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
        // mDatabase is set before anything else so the tracker setup and the callbacks below
        // already see an open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step so FTS sync triggers do not fire while tables are being
        // changed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Validation builds the expected TableInfo for each table, reads the real one from the
        // file, and stops at the first table that differs. Column arguments are name, type, NOT
        // NULL flag, 1-based position in the primary key (0 when not part of it), default value
        // and origin.
        final HashMap<String, TableInfo.Column> _columnsCoin = new HashMap<String, TableInfo.Column>(6);
        _columnsCoin.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("marketCapRank", new TableInfo.Column("marketCapRank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("coinGeckoId", new TableInfo.Column("coinGeckoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoin.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoin = new HashSet<TableInfo.Index>(2);
        _indicesCoin.add(new TableInfo.Index("index_Coin_uid", false, Arrays.asList("uid"), Arrays.asList("ASC")));
        _indicesCoin.add(new TableInfo.Index("index_Coin_code", false, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoCoin = new TableInfo("Coin", _columnsCoin, _foreignKeysCoin, _indicesCoin);
        final TableInfo _existingCoin = TableInfo.read(db, "Coin");
        // A mismatch returns false with an expected-versus-found dump, which makes the open fail
        // instead of running against a schema the DAOs do not match.
        if (!_infoCoin.equals(_existingCoin)) {
          return new RoomOpenHelper.ValidationResult(false, "Coin(io.taldano.marketkit.models.Coin).\n"
                  + " Expected:\n" + _infoCoin + "\n"
                  + " Found:\n" + _existingCoin);
        }
        final HashMap<String, TableInfo.Column> _columnsBlockchainEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsBlockchainEntity.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockchainEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockchainEntity.put("eip3091url", new TableInfo.Column("eip3091url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockchainEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockchainEntity = new HashSet<TableInfo.Index>(1);
        _indicesBlockchainEntity.add(new TableInfo.Index("index_BlockchainEntity_uid", false, Arrays.asList("uid"), Arrays.asList("ASC")));
        final TableInfo _infoBlockchainEntity = new TableInfo("BlockchainEntity", _columnsBlockchainEntity, _foreignKeysBlockchainEntity, _indicesBlockchainEntity);
        final TableInfo _existingBlockchainEntity = TableInfo.read(db, "BlockchainEntity");
        if (!_infoBlockchainEntity.equals(_existingBlockchainEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BlockchainEntity(io.taldano.marketkit.models.BlockchainEntity).\n"
                  + " Expected:\n" + _infoBlockchainEntity + "\n"
                  + " Found:\n" + _existingBlockchainEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsTokenEntity = new HashMap<String, TableInfo.Column>(5);
        // Key positions 1 to 4 across coinUid, blockchainUid, type and reference mirror the
        // PRIMARY KEY order in createAllTables; swapping two would fail validation even though the
        // columns are the same.
        _columnsTokenEntity.put("coinUid", new TableInfo.Column("coinUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenEntity.put("blockchainUid", new TableInfo.Column("blockchainUid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenEntity.put("type", new TableInfo.Column("type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenEntity.put("decimals", new TableInfo.Column("decimals", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenEntity.put("reference", new TableInfo.Column("reference", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTokenEntity = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns, so CASCADE here is the delete rule.
        _foreignKeysTokenEntity.add(new TableInfo.ForeignKey("Coin", "CASCADE", "NO ACTION", Arrays.asList("coinUid"), Arrays.asList("uid")));
        _foreignKeysTokenEntity.add(new TableInfo.ForeignKey("BlockchainEntity", "CASCADE", "NO ACTION", Arrays.asList("blockchainUid"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesTokenEntity = new HashSet<TableInfo.Index>(3);
        _indicesTokenEntity.add(new TableInfo.Index("index_TokenEntity_coinUid", false, Arrays.asList("coinUid"), Arrays.asList("ASC")));
        _indicesTokenEntity.add(new TableInfo.Index("index_TokenEntity_blockchainUid", false, Arrays.asList("blockchainUid"), Arrays.asList("ASC")));
        _indicesTokenEntity.add(new TableInfo.Index("index_TokenEntity_blockchainUid_type_reference", false, Arrays.asList("blockchainUid", "type", "reference"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoTokenEntity = new TableInfo("TokenEntity", _columnsTokenEntity, _foreignKeysTokenEntity, _indicesTokenEntity);
        final TableInfo _existingTokenEntity = TableInfo.read(db, "TokenEntity");
        if (!_infoTokenEntity.equals(_existingTokenEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TokenEntity(io.taldano.marketkit.models.TokenEntity).\n"
                  + " Expected:\n" + _infoTokenEntity + "\n"
                  + " Found:\n" + _existingTokenEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCoinPrice = new HashMap<String, TableInfo.Column>(6);
        _columnsCoinPrice.put("coinUid", new TableInfo.Column("coinUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinPrice.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinPrice.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinPrice.put("diff24h", new TableInfo.Column("diff24h", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinPrice.put("diff1d", new TableInfo.Column("diff1d", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinPrice.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoinPrice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoinPrice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoinPrice = new TableInfo("CoinPrice", _columnsCoinPrice, _foreignKeysCoinPrice, _indicesCoinPrice);
        final TableInfo _existingCoinPrice = TableInfo.read(db, "CoinPrice");
        if (!_infoCoinPrice.equals(_existingCoinPrice)) {
          return new RoomOpenHelper.ValidationResult(false, "CoinPrice(io.taldano.marketkit.models.CoinPrice).\n"
                  + " Expected:\n" + _infoCoinPrice + "\n"
                  + " Found:\n" + _existingCoinPrice);
        }
        final HashMap<String, TableInfo.Column> _columnsCoinHistoricalPrice = new HashMap<String, TableInfo.Column>(4);
        _columnsCoinHistoricalPrice.put("coinUid", new TableInfo.Column("coinUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinHistoricalPrice.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinHistoricalPrice.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timestamp is position 3, matching the three-column key of CoinHistoricalPrice.
        _columnsCoinHistoricalPrice.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoinHistoricalPrice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoinHistoricalPrice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoinHistoricalPrice = new TableInfo("CoinHistoricalPrice", _columnsCoinHistoricalPrice, _foreignKeysCoinHistoricalPrice, _indicesCoinHistoricalPrice);
        final TableInfo _existingCoinHistoricalPrice = TableInfo.read(db, "CoinHistoricalPrice");
        if (!_infoCoinHistoricalPrice.equals(_existingCoinHistoricalPrice)) {
          return new RoomOpenHelper.ValidationResult(false, "CoinHistoricalPrice(io.taldano.marketkit.models.CoinHistoricalPrice).\n"
                  + " Expected:\n" + _infoCoinHistoricalPrice + "\n"
                  + " Found:\n" + _existingCoinHistoricalPrice);
        }
        final HashMap<String, TableInfo.Column> _columnsGlobalMarketInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsGlobalMarketInfo.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalMarketInfo.put("timePeriod", new TableInfo.Column("timePeriod", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalMarketInfo.put("points", new TableInfo.Column("points", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalMarketInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlobalMarketInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlobalMarketInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGlobalMarketInfo = new TableInfo("GlobalMarketInfo", _columnsGlobalMarketInfo, _foreignKeysGlobalMarketInfo, _indicesGlobalMarketInfo);
        final TableInfo _existingGlobalMarketInfo = TableInfo.read(db, "GlobalMarketInfo");
        if (!_infoGlobalMarketInfo.equals(_existingGlobalMarketInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "GlobalMarketInfo(io.taldano.marketkit.models.GlobalMarketInfo).\n"
                  + " Expected:\n" + _infoGlobalMarketInfo + "\n"
                  + " Found:\n" + _existingGlobalMarketInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsSyncerState = new HashMap<String, TableInfo.Column>(2);
        _columnsSyncerState.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncerState.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncerState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncerState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncerState = new TableInfo("SyncerState", _columnsSyncerState, _foreignKeysSyncerState, _indicesSyncerState);
        final TableInfo _existingSyncerState = TableInfo.read(db, "SyncerState");
        if (!_infoSyncerState.equals(_existingSyncerState)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncerState(io.taldano.marketkit.models.SyncerState).\n"
                  + " Expected:\n" + _infoSyncerState + "\n"
                  + " Found:\n" + _existingSyncerState);
        }
        // Reaching this line means all seven tables matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c62ea9737ce613f625b0da1a1b880fe8", "d7be357c6c7ac0ab6f1bbb6729311eb2");
    // The open helper is built from the caller's factory, with the database name taken from the
    // configuration and the RoomOpenHelper above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, both maps are empty and the tracker watches the
    // seven tables directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Coin","BlockchainEntity","TokenEntity","CoinPrice","CoinHistoricalPrice","GlobalMarketInfo","SyncerState");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread, because the deletes and the
    // VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign-key checks to commit lets Coin and BlockchainEntity be emptied before
      // TokenEntity without a constraint failure partway through the batch.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Coin`");
      _db.execSQL("DELETE FROM `BlockchainEntity`");
      _db.execSQL("DELETE FROM `TokenEntity`");
      _db.execSQL("DELETE FROM `CoinPrice`");
      _db.execSQL("DELETE FROM `CoinHistoricalPrice`");
      _db.execSQL("DELETE FROM `GlobalMarketInfo`");
      _db.execSQL("DELETE FROM `SyncerState`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failed DELETE still closes the transaction and rolls
      // it back, since setTransactionSuccessful was never reached.
      super.endTransaction();
      // A full WAL checkpoint writes the deletions back into the main database file before it is
      // compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, so Room can
    // check that every required converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CoinDao.class, CoinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoinPriceDao.class, CoinPriceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoinHistoricalPriceDao.class, CoinHistoricalPriceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GlobalMarketInfoDao.class, GlobalMarketInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncerStateDao.class, SyncerStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlockchainEntityDao.class, BlockchainEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TokenEntityDao.class, TokenEntityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist; upgrades rely on migrations supplied through the database builder.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public CoinDao coinDao() {
    if (_coinDao != null) {
      return _coinDao;
    } else {
      synchronized(this) {
        if(_coinDao == null) {
          _coinDao = new CoinDao_Impl(this);
        }
        return _coinDao;
      }
    }
  }

  @Override
  public CoinPriceDao coinPriceDao() {
    if (_coinPriceDao != null) {
      return _coinPriceDao;
    } else {
      synchronized(this) {
        if(_coinPriceDao == null) {
          _coinPriceDao = new CoinPriceDao_Impl(this);
        }
        return _coinPriceDao;
      }
    }
  }

  @Override
  public CoinHistoricalPriceDao coinHistoricalPriceDao() {
    if (_coinHistoricalPriceDao != null) {
      return _coinHistoricalPriceDao;
    } else {
      synchronized(this) {
        if(_coinHistoricalPriceDao == null) {
          _coinHistoricalPriceDao = new CoinHistoricalPriceDao_Impl(this);
        }
        return _coinHistoricalPriceDao;
      }
    }
  }

  @Override
  public GlobalMarketInfoDao globalMarketInfoDao() {
    if (_globalMarketInfoDao != null) {
      return _globalMarketInfoDao;
    } else {
      synchronized(this) {
        if(_globalMarketInfoDao == null) {
          _globalMarketInfoDao = new GlobalMarketInfoDao_Impl(this);
        }
        return _globalMarketInfoDao;
      }
    }
  }

  @Override
  public SyncerStateDao syncerStateDao() {
    if (_syncerStateDao != null) {
      return _syncerStateDao;
    } else {
      synchronized(this) {
        if(_syncerStateDao == null) {
          _syncerStateDao = new SyncerStateDao_Impl(this);
        }
        return _syncerStateDao;
      }
    }
  }

  @Override
  public BlockchainEntityDao blockchainEntityDao() {
    if (_blockchainEntityDao != null) {
      return _blockchainEntityDao;
    } else {
      synchronized(this) {
        if(_blockchainEntityDao == null) {
          _blockchainEntityDao = new BlockchainEntityDao_Impl(this);
        }
        return _blockchainEntityDao;
      }
    }
  }

  @Override
  public TokenEntityDao tokenEntityDao() {
    if (_tokenEntityDao != null) {
      return _tokenEntityDao;
    } else {
      synchronized(this) {
        if(_tokenEntityDao == null) {
          _tokenEntityDao = new TokenEntityDao_Impl(this);
        }
        return _tokenEntityDao;
      }
    }
  }
}
