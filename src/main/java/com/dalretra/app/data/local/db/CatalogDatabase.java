/*
 * Builds the Room database that holds the catalog categories and the live, VOD and series item
 * tables in the file "spider-catalog.db". create assembles a DatabaseConfiguration, picking
 * write-ahead or truncate journaling from the device's memory class. It then loads the Room
 * implementation class named after CatalogDatabase by reflection and initialises it with that
 * configuration. Reflection failures surface as runtime exceptions.
 */
package com.dalretra.app.data.local.db;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import unnamed.Dispatcher;

/**
 * Schema version 1 with no migrations registered, and no schema file exported.
 */
@Database(entities = {CategoryEntity.class, LiveItemEntity.class, VodItemEntity.class, SeriesItemEntity.class}, version = 1, exportSchema = false)
public abstract class CatalogDatabase extends RoomDatabase {

    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);

    // Implemented by the CatalogDatabase_Impl class that create loads.
    public abstract CatalogDao dao();

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call constructs and initialises a separate database object, always from the
         * application context.
         */
        public CatalogDatabase create(Context context) {
            context.getClass();
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            if (StringsKt.isBlank("spider-catalog.db")) {
                Dispatcher.throwIllegalArgument("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                return null;
            }
            List typeConverters = new ArrayList();
            List autoMigrationSpecs = new ArrayList();
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            Set migrations = new LinkedHashSet();
            LinkedHashSet startVersions = new LinkedHashSet();
            List callbacks = new ArrayList();
            KClass klass = Reflection.getOrCreateKotlinClass(CatalogDatabase.class);
            if (!startVersions.isEmpty()) {
                for (Object o : startVersions) {
                    Number num = (Number) o;
                    if (migrations.contains(Integer.valueOf(num.intValue()))) {
                        throw new IllegalArgumentException("Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: " + num.intValue());
                    }
                }
            }
            // Opens the database through the platform SQLite helper.
            FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
            Object systemService = applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
            // Write-ahead logging only on devices that are not low on RAM.
            boolean useWriteAheadLogging = (activityManager == null || activityManager.isLowRamDevice()) ? false : true;
            // The same IO executor serves as both the query and the transaction executor in the
            // configuration below.
            Executor executor = ArchTaskExecutor.getIOThreadExecutor();
            // The journal mode follows the memory check above: WRITE_AHEAD_LOGGING when allowed,
            // otherwise TRUNCATE.
            DatabaseConfiguration configuration = new DatabaseConfiguration(applicationContext, "spider-catalog.db", openHelperFactory, migrationContainer, typeConverters, false, useWriteAheadLogging ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE, executor, executor, null, false, true, migrations, null, null, null, null, autoMigrationSpecs, callbacks, true, null, null);
            Class javaClass = JvmClassMappingKt.getJavaClass(klass);
            Package aPackage = javaClass.getPackage();
            String name;
            // With no package, the name stays empty and the canonical name is used whole.
            if (aPackage == null || (name = aPackage.getName()) == null) {
                name = "";
            }
            String canonicalName = javaClass.getCanonicalName();
            canonicalName.getClass();
            if (!(name.length() == 0)) {
                // Drops the package and its dot. Any nested-class dots then become underscores.
                // For example, com.dalretra.app.data.local.db.CatalogDatabase becomes
                // CatalogDatabase and then CatalogDatabase_Impl.
                canonicalName = canonicalName.substring(name.length() + 1);
            }
            String kotlinName = canonicalName.replace('.', '_');
            kotlinName.getClass();
            String implName = kotlinName.concat("_Impl");
            RoomDatabase roomDatabase = null;
            // The generated implementation lives next to this class as <Name>_Impl.
            try {
                // The package is added back, so the class loaded is
                // com.dalretra.app.data.local.db.CatalogDatabase_Impl.
                String fullPackage = name.length() == 0 ? implName : name + '.' + implName;
                // Loads and initialises the class through the same class loader as
                // CatalogDatabase.
                Class implClass = Class.forName(fullPackage, true, javaClass.getClassLoader());
                implClass.getClass();
                // Needs a public no-argument constructor on the implementation class.
                roomDatabase = (RoomDatabase) implClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (ClassNotFoundException e) {
                // A missing class becomes a RuntimeException that names the expected
                // implementation.
                throw new RuntimeException("Cannot find implementation for " + javaClass.getCanonicalName() + ". " + implName + " does not exist. Is Room annotation processor correctly configured?", e);
            } catch (IllegalAccessException e) {
                Dispatcher.throwRuntime("Cannot access the constructor ", javaClass.getCanonicalName(), e);
                return null;
            } catch (InstantiationException e) {
                Dispatcher.throwRuntime("Failed to create an instance of ", javaClass.getCanonicalName(), e);
                return null;
            } catch (ReflectiveOperationException e) {
                // Any other reflective failure, such as a missing constructor, is rethrown
                // unchanged rather than wrapped.
                throw rethrow(e);
            }
            // init must run before the database is used, since it applies the configuration built
            // above.
            roomDatabase.init(configuration);
            return (CatalogDatabase) roomDatabase;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original exception propagates as is; the declared
            // return type lets callers write throw rethrow(e).
            throw (T) thrown;
        }
    }
}
