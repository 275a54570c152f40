/*
 * Callback that takes a DOM element, one data object and its index, and returns T.
 */
package de.jallalio.vaadin.component.client.api.functions;

import com.google.gwt.dom.client.Element;

import de.jallalio.vaadin.component.client.api.types.DataObject;

public interface DataFunction<T, R extends DataObject> {

	T apply(Element context, R value, int index);
}
