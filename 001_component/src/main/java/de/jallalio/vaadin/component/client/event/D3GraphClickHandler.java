/*
 * Callback that D3GraphClickEvent dispatch invokes with the click event.
 */
package de.jallalio.vaadin.component.client.event;

import com.google.gwt.event.shared.EventHandler;

public interface D3GraphClickHandler extends EventHandler {

    public void clicked(D3GraphClickEvent event);
}
