package de.jallalio.vaadin.component.client.api;

import com.google.gwt.core.client.JavaScriptObject;

public class SVG extends JavaScriptObject {

	protected SVG() {
	}
	
	/**
	 * <pre>$d3.svg.diagonal();</pre>
	 *
	 * @return new diagonal instance
	 */
	public final native Diagonal diagonal() /*-{
		return this.diagonal();
	}-*/;
	
}
