/*
 * Common base for the JavaScript overlay data types in this package.
 */
package de.jallalio.vaadin.component.client.api.types;

import com.google.gwt.core.client.JavaScriptObject;

public class DataObject extends JavaScriptObject {

	protected DataObject() { /* JSNI Overlay Constructor */ }
}
