/*
 * Declares the server-to-client RPC calls for the graph; it currently has none.
 */
package de.jallalio.vaadin.component.client.graph;

import com.vaadin.shared.communication.ClientRpc;

public interface D3GraphClientRpc extends ClientRpc {

}
