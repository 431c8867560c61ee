package com.dalretra.app.data.local.db;

import android.app.ActivityManager;
import android.content.Context;

import unnamed.ae3;
import unnamed.b53;
import unnamed.cf;
import unnamed.df;
import unnamed.dq2;
import unnamed.fq2;
import unnamed.i80;
import unnamed.lh0;
import unnamed.rm2;
import unnamed.u60;
import unnamed.u81;
import unnamed.up1;
import unnamed.ur0;
import unnamed.zu;

/**
 * Room database for the cached catalog. create assembles the configuration and loads the generated
 * implementation itself.
 */
public abstract class CatalogDatabase extends fq2 {

    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);

    public abstract CatalogDao dao();

    public static final class Companion {

        private Companion() {
        }

        public Companion(i80 marker) {
            this();
        }

        public CatalogDatabase create(Context context) {
            context.getClass();
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            if (b53.p0("spider-catalog.db")) {
                lh0.i("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                return null;
            }
            java.util.List typeConverters = new java.util.ArrayList();
            java.util.List autoMigrationSpecs = new java.util.ArrayList();
            up1 migrationContainer = new up1(2);
            java.util.Set migrations = new java.util.LinkedHashSet();
            java.util.LinkedHashSet startVersions = new java.util.LinkedHashSet();
            java.util.List callbacks = new java.util.ArrayList();
            zu klass = rm2.a(CatalogDatabase.class);
            if (!startVersions.isEmpty()) {
                for (Object o : startVersions) {
                    Number num = (Number) o;
                    if (migrations.contains(Integer.valueOf(num.intValue()))) {
                        ae3.e("Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: " + num.intValue());
                        return null;
                    }
                }
            }
            ur0 openHelperFactory = new ur0(3);
            Object systemService = applicationContext.getSystemService("activity");
            // If the service is not an ActivityManager, write-ahead logging is off, just as on a
            // low-RAM device.
            ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
            // Write-ahead logging only on devices that are not low on RAM.
            boolean useWriteAheadLogging = (activityManager == null || activityManager.isLowRamDevice()) ? false : true;
            cf executor = df.e;
            // The same executor is passed for both executor arguments.
            u60 configuration = new u60(applicationContext, "spider-catalog.db", openHelperFactory, migrationContainer, (java.util.List) typeConverters, false, useWriteAheadLogging ? dq2.WRITE_AHEAD_LOGGING : dq2.TRUNCATE, executor, executor, null, false, true, migrations, null, null, null, autoMigrationSpecs, callbacks, true, null, null);
            Class javaClass = u81.I(klass);
            Package aPackage = javaClass.getPackage();
            String name;
            // A class in the default package has an empty package name, so no prefix is stripped.
            if (aPackage == null || (name = aPackage.getName()) == null) {
                name = "";
            }
            java.lang.String canonicalName = javaClass.getCanonicalName();
            canonicalName.getClass();
            if (!(name.length() == 0)) {
                // Drops the package and its dot. Any nested-class dots then become underscores.
                // For example, com.dalretra.app.data.local.db.CatalogDatabase becomes
                // CatalogDatabase and then CatalogDatabase_Impl.
                canonicalName = canonicalName.substring(name.length() + 1);
            }
            java.lang.String kotlinName = canonicalName.replace('.', '_');
            kotlinName.getClass();
            String implName = kotlinName.concat("_Impl");
            fq2 roomDatabase = null;
            // The generated implementation lives next to this class as <Name>_Impl.
            try {
                // The package is added back, so the class loaded is
                // com.dalretra.app.data.local.db.CatalogDatabase_Impl.
                java.lang.String fullPackage = name.length() == 0 ? implName : name + '.' + implName;
                java.lang.Class implClass = Class.forName(fullPackage, true, javaClass.getClassLoader());
                implClass.getClass();
                roomDatabase = (fq2) implClass.getDeclaredConstructor(new java.lang.Class[0]).newInstance(new java.lang.Object[0]);
            } catch (ClassNotFoundException e) {
                // A missing implementation class stops creation with an unchecked exception that
                // names the expected class.
                throw new RuntimeException("Cannot find implementation for " + javaClass.getCanonicalName() + ". " + implName + " does not exist. Is Room annotation processor correctly configured?", e);
            } catch (IllegalAccessException e) {
                lh0.m("Cannot access the constructor ", javaClass.getCanonicalName(), e);
                return null;
            } catch (InstantiationException e) {
                lh0.m("Failed to create an instance of ", javaClass.getCanonicalName(), e);
                return null;
            } catch (ReflectiveOperationException e) {
                // Any other reflective failure is thrown unchanged, not wrapped.
                throw rethrow(e);
            }
            // The instance must be initialised with the configuration before it is returned.
            roomDatabase.init(configuration);
            return (CatalogDatabase) roomDatabase;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
