/*
 * Holds the graph's shared state, which the server sends to the client, and the connector copies
 * each field into the widget when it changes. Apart from data, which stays null until it is set,
 * and nodeImageMap, which starts empty, every field begins with an initial setting.
 */
package de.jallalio.vaadin.component.client.graph;

import com.vaadin.shared.AbstractComponentState;

import de.jallalio.vaadin.component.shared.EdgeFunctions;

import elemental.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class D3GraphState extends AbstractComponentState {

	private static final long serialVersionUID = 8935675933910837360L;

	public JsonObject data;

	public boolean zoomEnabled = true;

	public boolean dragEnabled = true;

	public boolean centerNodeEnabled = false;

	public EdgeFunctions edgeFunction = EdgeFunctions.STRAIGHT;

	public List<String> nodeImageMap = new ArrayList<String>();

	public int duration = 1250;

	public int linkDistance = 160;

	public double charge = -750;

	public double friction = 0;

	public int skipFrames = 5000;

}
