/*
 * Receives the D3TreeClickEvent dispatched for a clicked tree node.
 */
package de.jallalio.vaadin.component.client.event;

import com.google.gwt.event.shared.EventHandler;

public interface D3TreeClickHandler extends EventHandler {

    public void nodeClicked(D3TreeClickEvent event);
}
