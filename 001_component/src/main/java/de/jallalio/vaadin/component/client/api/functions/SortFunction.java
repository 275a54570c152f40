/*
 * Compares two nodes within a DOM element context and returns a result of type T.
 */
package de.jallalio.vaadin.component.client.api.functions;

import com.google.gwt.dom.client.Element;

import de.jallalio.vaadin.component.client.api.types.Node;

public interface SortFunction <T, R extends Node> {

	T apply(Element context, R a, R b);
}
