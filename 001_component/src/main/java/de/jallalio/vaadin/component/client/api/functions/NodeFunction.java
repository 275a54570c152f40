/*
 * Narrows the data callback so that the value passed in is a Node or one of its subtypes.
 */
package de.jallalio.vaadin.component.client.api.functions;

import com.google.gwt.dom.client.Element;

import de.jallalio.vaadin.component.client.api.types.Node;

public interface NodeFunction <T, R extends Node> extends DataFunction<T, R> {

	@Override
	public T apply(Element context, R value, int index);
}
