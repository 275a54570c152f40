/*
 * Checks that update() serializes a tree into the shared state as nested objects. The state's
 * top-level children array holds each root, and every node carries its name, its id and its own
 * children array.
 */
package de.jallalio.vaadin.component;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import elemental.json.JsonArray;
import elemental.json.JsonObject;

public class D3TreeComponentTest {

	@Test
	public void updateNestsNodesUnderChildren() {
		D3TreeComponent<String> tree = new D3TreeComponent<>();
		Node<String> root = tree.addNode("root", null);
		tree.addChild(root, "child", null);
		tree.update();

		JsonArray roots = tree.getState().data.getArray("children");
		assertEquals(1, roots.length());
		JsonObject sent = roots.getObject(0);
		assertEquals("root", sent.getString("name"));
		assertEquals(root.getId(), sent.getString("id"));
		assertEquals("child", sent.getArray("children").getObject(0).getString("name"));
	}
}
