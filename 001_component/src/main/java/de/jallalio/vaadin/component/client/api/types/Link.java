package de.jallalio.vaadin.component.client.api.types;

public class Link extends DataObject {

	protected Link() { /* JSNI Overlay Constructor */ }
	
	public final native Node source() /*-{
	    return this.source;
	}-*/;

	public final native Node target() /*-{
	    return this.target;
	}-*/;
}
