/*
 * Forwards a click to the presenter's goToOrderList, which opens the order list and finishes the
 * payment screen.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.view.View;

class OrderListClickListener implements View.OnClickListener {
    final ThirdPartyPayPresenter presenter;
    OrderListClickListener(final ThirdPartyPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.goToOrderList();
    }
}
