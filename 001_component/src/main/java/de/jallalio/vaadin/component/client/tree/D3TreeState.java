/*
 * Shared state that the server fills in and the connector reads; each field keeps its default
 * until the server changes it.
 */
package de.jallalio.vaadin.component.client.tree;

import com.vaadin.shared.AbstractComponentState;

import de.jallalio.vaadin.component.shared.EdgeFunctions;

import elemental.json.JsonObject;

public class D3TreeState extends AbstractComponentState {

	private static final long serialVersionUID = 8935675933910837360L;

	/**
	 * When this is null, the connector clears the widget.
	 */
	public JsonObject data;
	
	public boolean zoomEnabled = true;
	
	public boolean dragEnabled = true;
	
	public boolean centerNodeEnabled = false;
	
	public EdgeFunctions edgeFunction = EdgeFunctions.STRAIGHT;
	
	/**
	 * The default node size is 180 by 80, and the connector passes it to the widget unchanged.
	 */
	public double nodeWidth = 180;
	
	public double nodeHeight = 80;
}
