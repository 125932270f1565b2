package com.evvalio.pdfeditor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The device's network, as the host gives it to the app: Wi-Fi on the active network, or none. */
public final class HostNetwork {
    private HostNetwork() {
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The active network is a Wi-Fi network that reaches the internet. */
    public static void wifi() {
        ConnectivityManager manager = connectivity();
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
    }

    /** No network at all (airplane mode). */
    public static void none() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }
}
