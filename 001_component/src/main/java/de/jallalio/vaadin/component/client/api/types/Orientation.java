/*
 * Maps a tree node to its drawn x and y, with the widget available for its dimensions.
 */
package de.jallalio.vaadin.component.client.api.types;

import de.jallalio.vaadin.component.client.tree.D3TreeWidget;

public interface Orientation {
	
	double x(D3TreeWidget widget, Node node);
	
	double y(D3TreeWidget widget, Node node);
}
