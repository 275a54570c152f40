/*
 * Empty server-to-client RPC channel for the tree connector; it declares no calls.
 */
package de.jallalio.vaadin.component.client.tree;

import com.vaadin.shared.communication.ClientRpc;

public interface D3TreeClientRpc extends ClientRpc {

}
