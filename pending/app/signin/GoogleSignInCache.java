/*
 * Keeps one process-wide instance that reads saved Google sign-in data from a private
 * SharedPreferences file. getInstance builds it on the first call while holding the static LOCK.
 * getSavedAccount chains two reads: the default-account key yields an id, and that id keys the
 * stored account JSON, which is parsed into a GoogleSignInAccount. Every read goes through
 * readPref, which holds the instance lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public final class GoogleSignInCache {
    public static final ReentrantLock LOCK = new ReentrantLock();

    @GuardedBy("sLk")
    public static GoogleSignInCache instance;

    public final ReentrantLock lock = new ReentrantLock();

    @GuardedBy("mLk")
    public final SharedPreferences prefs;

    public static GoogleSignInCache getInstance(Context context) {
        Objects.requireNonNull(context, "null reference");
        ReentrantLock reentrantLock = LOCK;
        reentrantLock.lock();
        try {
            if (instance == null) {
                // The application context lives as long as the process, so the cached instance
                // keeps no shorter-lived context.
                instance = new GoogleSignInCache(context.getApplicationContext());
            }
            GoogleSignInCache googleSignInCache = instance;
            reentrantLock.unlock();
            return googleSignInCache;
        } catch (Throwable th2) {
            // On any failure the lock is released before rethrowing, matching the unlock on the
            // success path.
            LOCK.unlock();
            throw th2;
        }
    }

    public GoogleSignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public final GoogleSignInAccount getSavedAccount() {
        String readPref = readPref("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(readPref)) {
            // The key is "googleSignInAccount:" plus the id. The capacity is the id length plus
            // 20, which covers the prefix's 19 characters and the colon; for example, id "42"
            // builds "googleSignInAccount:42".
            String readPref2 = readPref(new StringBuilder(String.valueOf(readPref).length() + 20).append("googleSignInAccount").append(":").append(readPref).toString());
            if (readPref2 != null) {
                try {
                    // Malformed JSON falls through to return null, the same result as a missing
                    // default id or a missing account entry.
                    return GoogleSignInAccount.l(readPref2);
                } catch (JSONException e) {
                }
            }
        }
        return null;
    }

    public final String readPref(String str) {
        this.lock.lock();
        try {
            // The null default makes a missing key read as null, which getSavedAccount treats as
            // no saved account.
            return this.prefs.getString(str, null);
        } finally {
            this.lock.unlock();
        }
    }
}
