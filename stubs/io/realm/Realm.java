/*
 * Stand-in for the Realm database (io.realm): the served realm-android-library carries only
 * Android native libraries and needs Realm's Gradle bytecode transformer, so it cannot run here.
 * One in-memory store for the app's process, with only the members the app calls.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static Realm defaultInstance;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    public static synchronized void init(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new Realm();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        return defaultInstance;
    }

    /**
     * Runs the transaction on this thread; when it throws, the store is rolled back and the
     * exception goes on to the caller.
     */
    public void executeTransaction(Transaction transaction) {
        WRITE_LOCK.lock();
        Map<Class<?>, List<RealmObject>> before = new HashMap<>();
        synchronized (STORE) {
            for (Map.Entry<Class<?>, List<RealmObject>> entry : STORE.entrySet()) {
                before.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            synchronized (STORE) {
                STORE.clear();
                STORE.putAll(before);
            }
            throw e;
        } finally {
            WRITE_LOCK.unlock();
        }
    }

    /**
     * Runs the transaction on a background thread, then calls onSuccess on the caller's looper.
     * A transaction that throws is rolled back and its exception is thrown on the caller's thread.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess) {
        final Handler handler = new Handler(Looper.myLooper());
        new Thread(() -> {
            try {
                executeTransaction(transaction);
                handler.post(onSuccess::onSuccess);
            } catch (RuntimeException | Error e) {
                handler.post(() -> {
                    throw e;
                });
            }
        }, "realm-async-transaction").start();
    }

    /**
     * Stores the object; one whose primary key is already stored throws IllegalArgumentException.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        synchronized (STORE) {
            if (find(object) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKey(object));
            }
            objects(object.getClass()).add(object);
        }
        return object;
    }

    /**
     * Stores the object in place of any stored one with the same primary key.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (STORE) {
            RealmObject old = find(object);
            if (old != null) {
                remove(old);
            }
            objects(object.getClass()).add(object);
        }
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    static List<RealmObject> stored(Class<?> clazz) {
        synchronized (STORE) {
            return new ArrayList<>(objects(clazz));
        }
    }

    static boolean remove(RealmObject object) {
        synchronized (STORE) {
            List<RealmObject> objects = objects(object.getClass());
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i) == object) {
                    objects.remove(i);
                    return true;
                }
            }
            return false;
        }
    }

    static Object fieldValue(Object object, Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + clazz.getName());
    }

    private static List<RealmObject> objects(Class<?> clazz) {
        List<RealmObject> objects = STORE.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            STORE.put(clazz, objects);
        }
        return objects;
    }

    private static String primaryKeyName(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field.getName();
                }
            }
        }
        return null;
    }

    private static Object primaryKey(RealmObject object) {
        String name = primaryKeyName(object.getClass());
        return name == null ? null : fieldValue(object, object.getClass(), name);
    }

    /** The stored object with the same primary key as the given one, or null. */
    private static RealmObject find(RealmObject object) {
        String name = primaryKeyName(object.getClass());
        if (name == null) {
            return null;
        }
        Object key = fieldValue(object, object.getClass(), name);
        for (RealmObject stored : objects(object.getClass())) {
            if (Objects.equals(key, fieldValue(stored, stored.getClass(), name))) {
                return stored;
            }
        }
        return null;
    }
}
