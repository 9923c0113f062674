package de.miritra.sks.core;

import de.miritra.sks.cockpit.CockpitFragment;

import f.b.b;

/**
 * Subcomponent typed to CockpitFragment; its Builder uses the same type.
 */
public interface CockpitFragmentSubcomponent extends b<CockpitFragment> {
    interface Builder extends b.a<CockpitFragment> {
    }
}
