package de.miritra.sks.core;

import de.miritra.sks.cockpit.CockpitActivity;

import f.b.b;

/**
 * Subcomponent typed to CockpitActivity; its Builder uses the same type.
 */
public interface CockpitActivitySubcomponent extends b<CockpitActivity> {
    interface Builder extends b.a<CockpitActivity> {
    }
}
