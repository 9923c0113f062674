/*
 * Empty abstract base joining PresenterFragment for P with the ExitConfirmable contract.
 */
package de.miritra.sks.core;

import app.base.fragment.ExitConfirmable;

import l.b.b;

import ui.presenter.PresenterFragment;

public abstract class AbstractPresenterBase<P extends b> extends PresenterFragment<P> implements ExitConfirmable {

}
