/*
 * Builds a zoom callback bound to one graph widget. The callback reads the current D3 event and
 * applies its translation and scale to the widget's SVG group as a transform attribute.
 */
package de.jallalio.vaadin.component.client.api.functions.impl;

import com.google.gwt.dom.client.Element;

import de.jallalio.vaadin.component.client.api.D3;
import de.jallalio.vaadin.component.client.api.functions.DataFunction;
import de.jallalio.vaadin.component.client.api.types.DataObject;
import de.jallalio.vaadin.component.shared.D3GraphWidget;

public final class ZoomFunctionFactory {

    public static DataFunction<Void, DataObject> getDefaultZoomFunction(final D3GraphWidget d3GraphWidget) {

        return new DataFunction<Void, DataObject>() {

		@Override
		public Void apply(Element context, DataObject value, int index) {
			
			// Together with the next call, this stops the browser's default handling of the
			// underlying event and keeps it from propagating further.
			D3.event().sourceEvent().preventDefault();

			D3.event().sourceEvent().stopPropagation();
            // The scale must be stored first, because the transform string below reads it back
            // through getScale().
            d3GraphWidget.setScale(D3.event().scale());
            d3GraphWidget.getSvgGroup()
                    .attr(
                            "transform",
                            "translate("
                                    + D3.event().translate()
                                    + ") scale("
                                    + d3GraphWidget.getScale() + ")");
            
            // A Void return type permits only null.
            return null;
		}
        };
    }
}
