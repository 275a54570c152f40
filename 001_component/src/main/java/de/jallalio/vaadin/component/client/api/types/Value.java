/*
 * Reinterprets the wrapped JavaScript object as any requested Java type.
 */
package de.jallalio.vaadin.component.client.api.types;

public class Value extends DataObject {

	protected Value() { /* JSNI Overlay Constructor */ }
	
	private final native <T> T as() /*-{
	    return this;
	}-*/;
	
	/**
	 * The class argument only fixes T; no type check takes place at runtime.
	 */
	public final <T> T as( Class<T> clazz ) {
		return as();
	}
}
