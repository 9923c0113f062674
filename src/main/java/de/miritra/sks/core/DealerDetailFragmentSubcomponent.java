package de.miritra.sks.core;

import de.miritra.sks.dealer.DealerDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent typed to DealerDetailFragment; its Builder uses the same type.
 */
public interface DealerDetailFragmentSubcomponent extends AndroidInjector<DealerDetailFragment> {
    interface Builder extends AndroidInjector.Factory<DealerDetailFragment> {
    }

    // Other names the component uses for this factory.
    interface Factory extends Builder {
    }
}
