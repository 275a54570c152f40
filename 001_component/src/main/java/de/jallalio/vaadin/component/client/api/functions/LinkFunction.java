/*
 * Narrows the data callback so that the value passed in is a Link or one of its subtypes.
 */
package de.jallalio.vaadin.component.client.api.functions;

import com.google.gwt.dom.client.Element;

import de.jallalio.vaadin.component.client.api.types.Link;

public interface LinkFunction <T, R extends Link> extends DataFunction<T, R> {

	@Override
	public T apply(Element context, R value, int index);
}
