package de.jallalio.vaadin.component.client.api;

import com.google.gwt.core.client.JavaScriptObject;

public class Event extends JavaScriptObject {

	protected Event() {
	}

	public final native double scale() /*-{
		return this.scale;
	}-*/;
	
	public final native Translation translate() /*-{
		return this.translate;
	}-*/;
	
	public final native boolean defaultPrevented() /*-{
		return this.defaultPrevented;
	}-*/;
	
	public final native void stopPropagation() /*-{
		this.stopPropagation();
	}-*/;
	
	public final native int pageX() /*-{
		return this.pageX;
	}-*/;
	
	public final native int pageY() /*-{
		return this.pageY;
	}-*/;
	
	public final native Event sourceEvent() /*-{
		return this.sourceEvent;
	}-*/;
	
	public final native double dx() /*-{
		return this.dx;
	}-*/;
	
	public final native double dy() /*-{
		return this.dy;
	}-*/;
	
	public final native double x() /*-{
		return this.x;
	}-*/;
	
	public final native double y() /*-{
		return this.y;
	}-*/;

	public final native void preventDefault() /*-{
		this.preventDefault();
	}-*/;
}
