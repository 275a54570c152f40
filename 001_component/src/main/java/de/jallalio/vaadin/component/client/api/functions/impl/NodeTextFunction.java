/*
 * Returns the node's name field as its text; the element and index arguments are not used.
 */
package de.jallalio.vaadin.component.client.api.functions.impl;

import com.google.gwt.dom.client.Element;

import de.jallalio.vaadin.component.client.api.functions.NodeFunction;
import de.jallalio.vaadin.component.client.api.types.Node;

public class NodeTextFunction implements NodeFunction<String, Node> {

    @Override
    public String apply(Element context, Node d, int id) {
        return d.name();
    }
}
