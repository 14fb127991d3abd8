/*
 * Callback that receives an action string and the routing target to go to next.
 */
package com.melsatra.client.ui.device.add.router;

public interface NextRoutingActionHandler {
    void handleNextRoutingAction(String action, String routingTarget);
}
