/*
 * Overlay over a two-element JavaScript array holding a translation, with x at index 0 and y at
 * index 1; setters write into the array in place.
 */
package de.jallalio.vaadin.component.client.api;

import com.google.gwt.core.client.JavaScriptObject;

public class Translation extends JavaScriptObject {

	protected Translation() {
	}

	public final native double x() /*-{
		return this[0];
	}-*/;
	
	public final native void x(double x) /*-{
		this[0] = x;
	}-*/;
	
	public final native double y() /*-{
		return this[1];
	}-*/;
	
	public final native void y(double y) /*-{
		this[1] = y;
	}-*/;
}
