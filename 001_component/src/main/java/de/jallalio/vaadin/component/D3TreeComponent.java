/*
 * Server-side Vaadin component for a tree: root nodes live in a list, children hang off their
 * parents through Node.addChild, and Gson serializes the whole structure into the shared state
 * under "children" when update() runs. Display settings go straight into the shared state. The
 * click RPC only logs the clicked id.
 */
package de.jallalio.vaadin.component;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vaadin.ui.AbstractComponent;

import de.jallalio.vaadin.component.client.tree.D3TreeServerRpc;
import de.jallalio.vaadin.component.client.tree.D3TreeState;
import de.jallalio.vaadin.component.shared.EdgeFunction;
import de.jallalio.vaadin.component.shared.EdgeFunctions;

import elemental.json.JsonObject;
import elemental.json.JsonValue;
import elemental.json.impl.JreJsonFactory;
import elemental.json.impl.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class D3TreeComponent<T> extends AbstractComponent {

	private static final long serialVersionUID = 1654737674771116087L;
	private List<Node<T>> nodes;

	public D3TreeComponent() {
		// rpc is set by its field initializer before this body runs.
		registerRpc(rpc);
		nodes = new ArrayList<>();
	}

	private D3TreeServerRpc rpc = new D3TreeServerRpc() {
		private static final long serialVersionUID = 544660669936660003L;

		@Override
		public void nodeClicked(String node) {
			System.out.println("clicked: " + node);
		}

	};

	@Override
	protected D3TreeState getState() {
		return (D3TreeState) super.getState();
	}
	
	public Node<T> addNode(Node<T> node) {
		nodes.add(node);
		return node;
	}

	public Node<T> addNode(String name, T data) {
		Node<T> node = new Node<>(name, data);
		nodes.add(node);
		return node;
	}

	public boolean removeNode(Node<T> node) {
		// Searches only the root list, so a node attached as a child is not found and false is
		// returned.
		return nodes.remove(node);
	}

	public Node<T> addChild(Node<T> parent, String name, T data) {
		// The child is attached to its parent only, not to nodes; it reaches the client through
		// the parent's serialized children.
		Node<T> child = new Node<>(name, data);
		parent.addChild(child);
		return child;
	}

	public Node<T> addChild(Node<T> parent, Node<T> child) {
		parent.addChild(child);
		return child;
	}

	public void addData(JsonObject data) {
		getState().data = data;
	}

	public void setEdges(EdgeFunction edgeFunction) {
		getState().edgeFunction = (EdgeFunctions) edgeFunction;
	}

	public void setZoomEnabled(boolean enabled) {
		getState().zoomEnabled = enabled;
	}

	public void setDragEnabled(boolean enabled) {
		getState().dragEnabled = enabled;
	}

	public void setCenterNodeEnabled(boolean enabled) {
		getState().centerNodeEnabled = enabled;
	}

	public void setNodeWidth(double nodeWidth) {
		getState().nodeWidth = nodeWidth;
	}

	public void setNodeHeight(double nodeHeight) {
		getState().nodeHeight = nodeHeight;
	}

	public boolean getZoomEnabled() {
		return getState().zoomEnabled;
	}

	public boolean getDragEnabled() {
		return getState().dragEnabled;
	}

	public boolean getCenterNodeEnabled() {
		return getState().centerNodeEnabled;
	}

	/**
	 * Sync data structure with client.
	 */
	public void update() {
		Gson gson = new GsonBuilder().create();

		JreJsonFactory f = new JreJsonFactory();
		JsonObject dataObject = f.createObject();

		// The key matches Node's children field, so the root list has the same shape as every
		// nested level Gson writes.
		dataObject.put("children", JsonUtil.<JsonValue>parse(gson.toJson(this.nodes)));

		addData(dataObject);
	}

	/**
	 * Remove all nodes.
	 */
	public void clear() {
		// Existing Node objects keep their children, and the client changes only on the next
		// update().
		this.nodes = new ArrayList<>();
	}
}
