package de.miritra.sks.core;

import de.miritra.sks.dealer.DealerDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to DealerDetailActivity; its Builder uses the same type.
 */
public interface DealerDetailActivitySubcomponent extends AndroidInjector<DealerDetailActivity> {
    interface Builder extends AndroidInjector.Factory<DealerDetailActivity> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
