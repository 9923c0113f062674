package de.miritra.sks.core;

import app.base.fragment.ExitConfirmable;

import mvp.presenter.Presenter;

import ui.presenter.PresenterFragment;

/**
 * Joins a presenter-backed fragment with ExitConfirmable and adds no members.
 */
public abstract class AbstractPresenterBase<P extends Presenter> extends PresenterFragment<P> implements ExitConfirmable {

}
