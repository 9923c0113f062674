package de.miritra.sks.core;

import de.miritra.sks.dealer.DealerDetailFragment;

import f.b.b;

/**
 * Subcomponent typed to DealerDetailFragment; its Builder uses the same type.
 */
public interface DealerDetailFragmentSubcomponent extends b<DealerDetailFragment> {
    interface Builder extends b.a<DealerDetailFragment> {
    }
}
