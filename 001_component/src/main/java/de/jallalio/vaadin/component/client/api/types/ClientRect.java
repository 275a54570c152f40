package de.jallalio.vaadin.component.client.api.types;

import com.google.gwt.core.client.JavaScriptObject;

public class ClientRect extends JavaScriptObject {

	protected ClientRect() { /* JSNI Overlay Constructor */ }
	
	public final native double width() /*-{
	    return this.width;
	}-*/;
	
	public final native double height() /*-{
	    return this.height;
	}-*/;
	
	public final native double bottom() /*-{
	    return this.bottom;
	}-*/;
	
	public final native double left() /*-{
	    return this.left;
	}-*/;
	
	public final native double right() /*-{
	    return this.right;
	}-*/;
	
	public final native double top() /*-{
	    return this.top;
	}-*/;
}
