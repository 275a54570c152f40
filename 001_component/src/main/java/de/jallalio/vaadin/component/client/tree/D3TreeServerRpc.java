/*
 * Client-to-server call the connector uses to report a clicked node's identifier.
 */
package de.jallalio.vaadin.component.client.tree;

import com.vaadin.shared.communication.ServerRpc;

public interface D3TreeServerRpc extends ServerRpc {
	
	public void nodeClicked(String node);
	
}
