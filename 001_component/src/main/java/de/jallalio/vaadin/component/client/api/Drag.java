/*
 * Opaque GWT overlay for a JavaScript drag object, with no methods.
 */
package de.jallalio.vaadin.component.client.api;

import com.google.gwt.core.client.JavaScriptObject;

public class Drag extends JavaScriptObject {

	protected Drag() {
	}
}
