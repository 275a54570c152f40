/*
 * Server-side Vaadin component that keeps a list of nodes and id-based links, serializes both with
 * Gson into a JSON object in the shared state when update() runs, and forwards client click RPCs
 * to registered listeners. Configuration setters write straight into the shared state, while node
 * and link edits stay on the server until update() is called. Node clicks arrive as an id string
 * and are resolved against the current node list before listeners run. Background clicks arrive as
 * mouse coordinates and are handed on as an {x, y} array.
 */
package de.jallalio.vaadin.component;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vaadin.server.Resource;
import com.vaadin.ui.AbstractComponent;

import de.jallalio.vaadin.component.client.event.D3GraphClickEvent;
import de.jallalio.vaadin.component.client.graph.D3GraphServerRpc;
import de.jallalio.vaadin.component.client.graph.D3GraphState;
import de.jallalio.vaadin.component.shared.EdgeFunction;
import de.jallalio.vaadin.component.shared.EdgeFunctions;

import elemental.json.JsonObject;
import elemental.json.JsonValue;
import elemental.json.impl.JreJsonFactory;
import elemental.json.impl.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class D3GraphComponent<T> extends AbstractComponent {

	private static final long serialVersionUID = 1654737674771116087L;
	/**
	 * Links hold node ids, not Node references, so they can be filtered by id in removeNode.
	 */
	private List<Node<T>> nodes;
	private List<Link> links;
	private List<Consumer<Double[]>> clickListener;
	private List<Consumer<Node<T>>> nodeClickListener;

	public D3GraphComponent() {
		// Field initializers run before the constructor body, so rpc is already non-null when it
		// is registered here.
		registerRpc(rpc);
		this.nodes = new ArrayList<>();
		this.links = new ArrayList<>();
		this.clickListener = new ArrayList<>();
		this.nodeClickListener = new ArrayList<>();
	}

	private D3GraphServerRpc rpc = new D3GraphServerRpc() {
		private static final long serialVersionUID = 544660669936660003L;

		@Override
		public void nodeClicked(String node) {
			System.out.println("clicked: " + node);
			for (Consumer<Node<T>> listener : D3GraphComponent.this.nodeClickListener) {
				// getNode runs once per listener; if no node has this id, for example after
				// removal, every listener receives null.
				listener.accept(getNode(node));
			}
		}

		@Override
		public void clicked(D3GraphClickEvent d3GraphClickEvent) {
			double x = d3GraphClickEvent.mouseX;
			double y = d3GraphClickEvent.mouseY;

			System.out.println("clicked: " + x + "," + y);
			for (Consumer<Double[]> listener : D3GraphComponent.this.clickListener) {
				// A new array is built per listener, so one listener changing it cannot affect the
				// next.
				listener.accept(new Double[] { x, y });
			}
		}

	};

	@Override
	protected D3GraphState getState() {
		// The cast holds because Vaadin builds the state object from the declared return type of
		// getState.
		return (D3GraphState) super.getState();
	}

	protected Node<T> getNode(String node) {
		// Linear scan where the first id match wins; ids are random UUIDs, so repeats only come
		// from adding the same Node twice.
		Optional<Node<T>> optional = nodes.stream().filter(n -> n.getId().equals(node)).findFirst();
		if (optional.isPresent()) {
			return optional.get();
		}
		return null;
	}

	public void addClickListener(Consumer<Double[]> callback) {
		clickListener.add(callback);
	}

	public void addNodeClickListener(Consumer<Node<T>> callback) {
		nodeClickListener.add(callback);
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
		String id = node.getId();
		// Remove all links with this node
		links = links.stream().filter(l -> !l.getSource().equals(id) && !l.getTarget().equals(id))
				.collect(Collectors.toList());
		// Uses Node's identity equality and removes one occurrence; links are filtered even if
		// this returns false.
		return nodes.remove(node);
	}

	public Link addLink(Node<T> source, Node<T> target) {
		Link link = new Link(source, target);
		links.add(link);
		return link;
	}

	public void addData(JsonObject data) {
		getState().data = data;
	}

	public void setEdges(EdgeFunction edgeFunction) {
		// Throws ClassCastException for any EdgeFunction that is not an EdgeFunctions.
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

		// Gson writes every Node field by reflection, including data and nested children, so T
		// must be Gson-serializable.
		dataObject.put("nodes", JsonUtil.<JsonValue>parse(gson.toJson(this.nodes)));
		dataObject.put("links", JsonUtil.<JsonValue>parse(gson.toJson(this.links)));

		// getState() inside addData marks the component dirty, so the new object is sent to the
		// client.
		addData(dataObject);
	}

	/**
	 * Remove all nodes and links.
	 */
	public void clear() {
		// The client keeps showing the previous data until update() is called.
		this.nodes = new ArrayList<>();
		this.links = new ArrayList<>();
	}

	public List<Node<T>> getNodes() {
		// Returns the live list; removing through it skips the link cleanup in removeNode.
		return this.nodes;
	}

	public void addNodeResource(Node<T> node, Resource resource) {
		// The resource is keyed by the node id, and that id is also recorded in nodeImageMap.
		setResource(node.getId(), resource);
		getState().nodeImageMap.add(node.getId());
	}

	public void setDuration(int duration) {
		getState().duration = duration;
	}

	public void setLinkDistance(int linkDistance) {
		getState().linkDistance = linkDistance;
	}

	public void setCharge(double charge) {
		getState().charge = charge;
	}

	public void setFriction(double friction) {
		getState().friction = friction;
	}

	public void setSkipFrames(int skipFrames) {
		getState().skipFrames = skipFrames;
	}

}
