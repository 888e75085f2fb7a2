/*
 * Keeps one process-wide Room database of servers and fills its server table on first use.
 * getDatabase builds the database under the class lock, runs initialize to seed it, and only then
 * stores it in INSTANCE. initialize reads a server list and a city list through ConfigLoader,
 * using a key from ConfigKeyProvider. It copies each server's location fields from the city with
 * the same name, inserts the servers, and picks a random stored server as the current one.
 */
package wang.tidy.wifi.linkbox.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import wang.tidy.toolx.usecase.ISetupInitializer;
import wang.tidy.wifi.linkbox.data.model.City;
import wang.tidy.wifi.linkbox.data.model.Server;
import kotlin.collections.CollectionsKt;
import wang.tidy.wifi.toolx.libs.ConfigKeyProvider;
import wang.tidy.wifi.toolx.libs.ConfigLoader;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import wang.tidy.wifi.toolx.libs.Refreshable;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import wang.tidy.wifi.toolx.libs.ServerDao;
import wang.tidy.wifi.toolx.libs.ServerManager;

public abstract class WifiDatabase extends RoomDatabase implements Refreshable {
    /**
     * Read and written through getInstance and setInstance; getDatabase writes it only while
     * holding the class lock.
     */
    public static WifiDatabase INSTANCE;

    public static final Companion Companion = new Companion(null);
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public abstract ServerDao getDao();

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final WifiDatabase buildDatabase(Context context) {

            // allowMainThreadQueries lets the DAO calls in initialize run on whatever thread calls
            // getDatabase. fallbackToDestructiveMigration drops the table when the stored schema
            // cannot be migrated, which leaves count at zero so the next initialize seeds it
            // again.
            return Room.databaseBuilder(context,
                            WifiDatabase.class, "db.holit")
                    .addCallback(new DatabaseCallback())
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }

        /**
         * Returns the cached instance, building and seeding it on the first call. The null check
         * and the store hold the class's lock, so two threads racing here cannot each build and
         * seed a database.
         */
        public final WifiDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            synchronized (WifiDatabase.class) {
                WifiDatabase instance = WifiDatabase.getInstance();
                if (instance == null) {
                    instance = buildDatabase(context);
                    // Seeding runs before the instance is stored, so a thread waiting on the lock
                    // is handed an already seeded database.
                    instance.initialize(context);
                    WifiDatabase.setInstance(instance);
                }
                return instance;
            }
        }
    }

    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Only seed the server table while it is still empty.
        if (this.getDao().count() != 0) return;
        
        // The server list is loaded through the application context from ISetupInitializer, and
        // the city list through the caller's context; both use the same key. A null result from
        // fromJson fails the check on the next lines and throws.
        String json = ConfigLoader.load(ISetupInitializer.Companion.getAPPLICATION(), "ncfg", ConfigKeyProvider.get(context).getKey());
        Type listType = new TypeToken<List<? extends Server>>() {}.getType();
        List<Server> serverList = new Gson().fromJson(json, listType);
        Intrinsics.checkNotNullExpressionValue(serverList, "fromJson(...)");
        // With no servers nothing is inserted, so the table stays empty and a later call will try
        // again.
        if (serverList.isEmpty()) return;

        json = ConfigLoader.load(context, "ccfg", ConfigKeyProvider.get(context).getKey());
        listType = new TypeToken<List<? extends City>>() {}.getType();
        List<City> cityList = new Gson().fromJson(json, listType);
        Intrinsics.checkNotNullExpressionValue(cityList, "fromJson(...)");

        // Copy location details from the city entry with the same name, if any.
        for (Server server : serverList) {
            // Linear search where the first city with an equal name wins; areEqual also treats two
            // null names as equal.
            Object match;
            Iterator iterator = cityList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                } else {
                    match = iterator.next();
                    if (Intrinsics.areEqual(((City) match).getCity(), server.getCity())) break;
                }
            }
            City matchedCity = (City) match;
            // Unmatched servers get empty strings and zero coordinates rather than nulls, because
            // every column of the table is NOT NULL. For example, a server whose city appears in
            // no city entry is stored with region "" and lat 0.0.
            if (matchedCity == null) {
                server.setCountryLong("");
                server.setRegion("");
                server.setLat(0.0d);
                server.setLon(0.0d);
            } else {
                server.setCountryLong(matchedCity.getCountryName());
                server.setRegion(matchedCity.getRegion());
                server.setLat(matchedCity.getLat());
                server.setLon(matchedCity.getLon());
            }
        }

        this.getDao().insert(serverList.toArray(new Server[0]));

        // The current server is drawn from the rows read back from the table, not from serverList,
        // so it carries the values as stored. Kotlin's random throws if getAll returns an empty
        // list.
        ServerManager.INSTANCE.setCurrentServer(CollectionsKt.random(this.getDao().getAll(), Random.Default));

        cityList.clear();
        serverList.clear();
    }
    /**
     * Delegates to the default implementation supplied by the Refreshable interface.
     */
    public void refreshDatabase() {
        Refreshable.DefaultImpls.refreshDatabase(this);
    }

    public static final WifiDatabase getInstance() {
        return INSTANCE;
    }
    public static final void setInstance(WifiDatabase instance) {
        INSTANCE = instance;
    }
}
