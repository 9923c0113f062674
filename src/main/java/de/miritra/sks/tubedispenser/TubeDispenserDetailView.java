/*
 * TubeDispenserDetailView is the one-method interface the presenter pushes a loaded dispenser
 * into.
 */
package de.miritra.sks.tubedispenser;

public interface TubeDispenserDetailView {
    void showTubeDispenser(TubeDispenser dispenser);
}
