/*
 * Builds node callbacks that produce SVG translate strings, placing a node either at its own
 * coordinates or at its parent's. Each factory call returns a new anonymous instance that holds no
 * state.
 */
package de.jallalio.vaadin.component.client.api.functions.impl;

import com.google.gwt.dom.client.Element;

import de.jallalio.vaadin.component.client.api.functions.NodeFunction;
import de.jallalio.vaadin.component.client.api.types.Node;

public final class TransformFunctionFactory {

    public static NodeFunction<String, Node> getDefaultTransformFunction(){
        return new NodeFunction<String, Node>() {
            @Override
            public String apply(Element context, Node d, int id) { 
                // The doubles are concatenated directly, so x=10 and y=20 give
                // "translate(10.0,20.0)".
                return "translate(" + d.x() + "," + d.y() + ")";
            }
        };
    }
    
    public static NodeFunction<String, Node> getTransformToParentFunction(){
        return new NodeFunction<String, Node>() {
            @Override
            public String apply(Element context, Node d, int id) { 
        	// A node without a parent, such as the root, falls back to its own position.
        	if (d.parent() != null) {
        		return "translate(" + d.parent().x()
                        + "," + d.parent().y() + ")";
        	} else {
        		return "translate(" + d.x()
                        + "," + d.y() + ")";
        	}
                
            }
        };
    }
}
