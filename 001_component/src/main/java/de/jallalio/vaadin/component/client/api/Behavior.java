/*
 * Overlay for d3 behaviors; both methods ignore the receiver, call the global d3 on $wnd and
 * return a new behavior on each call.
 */
package de.jallalio.vaadin.component.client.api;

import com.google.gwt.core.client.JavaScriptObject;

public class Behavior extends JavaScriptObject {

	protected Behavior() {
	}
	
	/**
	 * <pre>$d3.behavior.zoom();</pre>
	 */
	public final native Selection zoom() /*-{
		return $wnd.d3.behavior.zoom();
	}-*/;
	
	/**
	 * <pre>$d3.behavior.drag();</pre>
	 */
	public final native Selection drag() /*-{
		return $wnd.d3.behavior.drag();
	}-*/;
}
