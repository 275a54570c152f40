package de.jallalio.vaadin.component.client.api.types;

public class Choord extends DataObject {

	protected Choord() { /* JSNI Overlay Constructor */ }
	
	public final native int x() /*-{
	    return this.x;
	}-*/;

	public final native int y() /*-{
	    return this.y;
	}-*/;
	
	public final native int x(int x) /*-{
	    return this.x = x;
	}-*/;

	public final native int y(int y) /*-{
	    return this.y = y;
	}-*/;
}
