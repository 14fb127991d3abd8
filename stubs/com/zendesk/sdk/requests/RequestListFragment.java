/*
 * Stand-in for the Zendesk Support SDK 1.x ticket list (com.zendesk.sdk.requests, served by no
 * registry). There is no Zendesk service to list tickets from, so the list stays empty.
 */
package com.zendesk.sdk.requests;

import androidx.fragment.app.ListFragment;

public class RequestListFragment extends ListFragment {
}
