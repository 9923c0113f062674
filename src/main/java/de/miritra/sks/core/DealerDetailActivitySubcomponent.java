package de.miritra.sks.core;

import de.miritra.sks.dealer.DealerDetailActivity;

import f.b.b;

/**
 * Subcomponent typed to DealerDetailActivity; its Builder uses the same type.
 */
public interface DealerDetailActivitySubcomponent extends b<DealerDetailActivity> {
    interface Builder extends b.a<DealerDetailActivity> {
    }
}
