package imagepicker.ui;

import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

/**
 * Basis-Fragment-Klasse, die konfigurationsbezogene Änderungspfade bereitstellt.
 */
public abstract class ConfigChangeFragment extends Fragment {
    /**
     * This method is final, so subclasses react through omConfigurationUpdated(). The superclass
     * call has already run when that hook runs.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        omConfigurationUpdated();
    }

    /**
     * Called whenever the device configuration changes.
     */
    public abstract void omConfigurationUpdated();
}
