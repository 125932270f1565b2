/*
 * Records each connection bound through bindTracked in a concurrent map so that unbindTracked can
 * unbind it and drop the entry. Before binding, a target whose application flags mark its package
 * as stopped is refused with a warning. Connections of type l0_2 skip the map on both paths. One
 * shared tracker comes from getInstance, which creates it lazily under lock.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import h5.h_2;
import h5.l0_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import m5.c_2;

/**
 * Binds and unbinds services while keeping track of the connections it bound.
 */
public final class ConnectionTracker {
    public static final Object lock = new Object();
    /**
     * It is created once inside the lock in getInstance, and it is volatile so that a thread
     * reading it outside the lock sees a fully built tracker.
     */
    @Nullable
    public static volatile ConnectionTracker instance;
	
    /**
     * Each tracked connection maps to itself. An entry exists from just before a bind until that
     * bind fails or unbindTracked runs.
     */
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings = new ConcurrentHashMap();
    /**
     * The finally block drops the entry even if unbindService throws. Both branches swallow the
     * errors raised when unbinding an unknown or already-unbound connection.
     */
    public final void unbindTracked(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof l0_2) && this.bindings.containsKey(serviceConnection)) {
            try {
                context.unbindService(this.bindings.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
            finally {
                this.bindings.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
        }
    }
	 /**
	  * The executor overload is used only from API 29 on. Older devices, or a null executor, fall
	  * back to the three-argument bind, and the flags in i pass through unchanged.
	  */
	 public static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection, int i, @Nullable Executor executor) {
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            return context.bindService(intent, i, executor, serviceConnection);
        }
        return context.bindService(intent, serviceConnection, i);
    }

    public final boolean bindTracked(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, @Nullable Executor executor) {
        ApplicationInfo applicationInfo;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // A package that cannot be found leaves applicationInfo null, so the bind still
                // goes ahead.
                applicationInfo = c_2.a(context).a(packageName, 0);
            } catch (PackageManager.NameNotFoundException ignored) {
                applicationInfo = null;
            }
            // 2097152 is the flag of a stopped package
            if (applicationInfo != null && (applicationInfo.flags & 2097152) != 0) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        if (serviceConnection instanceof l0_2) {
            return bindServiceCompat(context, intent, serviceConnection, i, executor);
        }
        // putIfAbsent returns the earlier value. Because values equal their keys, the warning
        // fires only for a different but equal connection, not when the same object is bound
        // twice.
        ServiceConnection putIfAbsent = this.bindings.putIfAbsent(serviceConnection, serviceConnection);
        if (putIfAbsent != null && serviceConnection != putIfAbsent) {
            String format = String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction());
            Log.w("ConnectionTracker", format);
        }
        try {
            // A false result or any throwable removes the entry again, but only if it still maps
            // to this connection, so a failed bind leaves nothing to unbind. The throwable is
            // rethrown.
            boolean bindServiceCompat = bindServiceCompat(context, intent, serviceConnection, i, executor);
            if (!bindServiceCompat) {
                this.bindings.remove(serviceConnection, serviceConnection);
            }
            return bindServiceCompat;
        } catch (Throwable th) {
            this.bindings.remove(serviceConnection, serviceConnection);
            throw th;
        }
    }
	
    public static ConnectionTracker getInstance(){
        if(instance == null){
            synchronized(lock) {
                if(instance == null){
                         instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        h_2.f(connectionTracker);
        return connectionTracker;
    }
}
