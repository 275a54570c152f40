package de.jallalio.vaadin.component.client.api.types;

public class JsArray<T> extends DataObject {

	protected JsArray() { /* JSNI Overlay Constructor */ }
	
	public final native T get(int i) /*-{
	    return this[i];
	}-*/;
	
	public final native void set(int i, T value) /*-{
	    this[i] = value;
	}-*/;

	public final native int length() /*-{
	    return this.length;
	}-*/;
}
