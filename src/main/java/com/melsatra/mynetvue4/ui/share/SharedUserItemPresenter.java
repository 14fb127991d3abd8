package com.melsatra.mynetvue4.ui.share;

/**
 * The presenter variable of a shared-user row (SharedUserItemBinding); the row binds no action to
 * it.
 */
public class SharedUserItemPresenter {
}
