package de.jallalio.vaadin.component.client.graph;

import com.vaadin.shared.communication.ServerRpc;

import de.jallalio.vaadin.component.client.event.D3GraphClickEvent;

public interface D3GraphServerRpc extends ServerRpc {

	/**
	 * Dispatched whenever a node is clicked
	 *
	 * @param nodeId ID of the clicked node
	 */
	public void nodeClicked(String nodeId);

	public void clicked(D3GraphClickEvent d3SimpleGraphClickEvent);

}
