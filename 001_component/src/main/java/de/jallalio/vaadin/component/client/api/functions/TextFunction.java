/*
 * Data callback whose value parameter is typed as Text and comes with its DOM element and index.
 */
package de.jallalio.vaadin.component.client.api.functions;

import com.google.gwt.dom.client.Element;

import de.jallalio.vaadin.component.client.api.types.Text;

public interface TextFunction<T, R extends Text> extends DataFunction<T, R> {

	@Override
	public T apply(Element context, Text value, int index);
}
