/*
 * Overlay for the d3 layout namespace; each call reaches the global d3 on $wnd, not the receiver,
 * and creates a new layout instance.
 */
package de.jallalio.vaadin.component.client.api;

import com.google.gwt.core.client.JavaScriptObject;

public class Layout extends JavaScriptObject {

	protected Layout() {
	}
	
	/**
	 * <pre>$d3.layout.tree();</pre>
	 */
	public final native Tree tree() /*-{
		return $wnd.d3.layout.tree();
	}-*/;

	/**
	 * <pre>$d3.layout.force();</pre>
	 */
	public final native Force force() /*-{
		return $wnd.d3.layout.force();
	}-*/;
}
