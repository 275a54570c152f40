/*
 * Tests D3GraphComponent on the server side only. Each test builds a three-node graph and calls
 * update() to serialize it into the shared state's data object. Calls through the registered
 * server RPC proxy stand in for the browser, and the tests check that listeners receive the
 * matching Node or the click coordinates.
 */
package de.jallalio.vaadin.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.vaadin.server.ServerRpcManager;

import de.jallalio.vaadin.component.client.event.D3GraphClickEvent;
import de.jallalio.vaadin.component.client.graph.D3GraphServerRpc;

import elemental.json.JsonArray;

public class D3GraphComponentTest {

	/**
	 * JUnit creates a new test instance for each test method, so every test starts from this graph
	 * of nodes a, b and c with no links. Only a carries data.
	 */
	private final D3GraphComponent<String> graph = new D3GraphComponent<>();
	private final Node<String> a = graph.addNode("a", "data a");
	private final Node<String> b = graph.addNode("b", null);
	private final Node<String> c = graph.addNode("c", null);

	/**
	 * Returns the RPC implementation that the component registered, so a call on it acts like a
	 * message arriving from the browser.
	 */
	private D3GraphServerRpc rpc() {
		return ServerRpcManager.getRpcProxy(graph, D3GraphServerRpc.class);
	}

	@Test
	public void updateSendsNodesAndLinksByNodeId() {
		graph.addLink(a, b);
		graph.update();

		JsonArray nodes = graph.getState().data.getArray("nodes");
		assertEquals(3, nodes.length());
		assertEquals("a", nodes.getObject(0).getString("name"));
		assertEquals(a.getId(), nodes.getObject(0).getString("id"));
		assertEquals("data a", nodes.getObject(0).getString("data"));
		JsonArray links = graph.getState().data.getArray("links");
		assertEquals(1, links.length());
		assertEquals(a.getId(), links.getObject(0).getString("source"));
		assertEquals(b.getId(), links.getObject(0).getString("target"));
	}

	@Test
	public void removeNodeDropsOnlyItsLinks() {
		graph.addLink(a, b);
		graph.addLink(c, b);
		graph.addLink(c, a);
		// Of the three links, a→b and c→b touch b and are dropped. Only c→a is left, which the
		// assertions below check by node id.
		graph.removeNode(b);
		graph.update();

		assertEquals(2, graph.getState().data.getArray("nodes").length());
		JsonArray links = graph.getState().data.getArray("links");
		assertEquals(1, links.length());
		assertEquals(c.getId(), links.getObject(0).getString("source"));
		assertEquals(a.getId(), links.getObject(0).getString("target"));
	}

	@Test
	public void nodeClickReachesListenerWithTheNode() {
		List<Node<String>> clicked = new ArrayList<>();
		graph.addNodeClickListener(clicked::add);
		rpc().nodeClicked(b.getId());
		// An id that matches no node still reaches the listener, with null in place of a node, as
		// the second assertion shows.
		rpc().nodeClicked("unknown");

		assertEquals(2, clicked.size());
		assertSame(b, clicked.get(0));
		assertNull(clicked.get(1));
	}

	@Test
	public void clickReachesListenerWithCoordinates() {
		List<Double[]> clicked = new ArrayList<>();
		graph.addClickListener(clicked::add);
		rpc().clicked(new D3GraphClickEvent(12, 34));

		assertEquals(1, clicked.size());
		assertArrayEquals(new Double[] { 12.0, 34.0 }, clicked.get(0));
	}
}
