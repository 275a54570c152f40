/*
 * Vertex with a display name, a payload of type T, a random UUID id, a child list and a class
 * string that defaults to "node"; Gson serializes these fields as they are.
 */
package de.jallalio.vaadin.component;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Node<T> {

	private String name;
	private T data;
	private final String id;
	private List<Node<T>> children;
	private String clazz;

	public Node(String name, T data) {
		this.name = name;
		this.data = data;
		// A random UUID makes each instance's id distinct; links and click lookups match on it,
		// and final keeps it fixed.
		this.id = UUID.randomUUID().toString();
		this.children = new ArrayList<>();
		this.clazz = "node";
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public T getData() {
		return this.data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public String getId() {
		return this.id;
	}

	public boolean addChild(Node<T> child) {
		// Children must form a tree, because update() serializes them recursively; no duplicate
		// check is made.
		return this.children.add(child);
	}

	public boolean removeChild(Node<T> child) {
		return this.children.remove(child);
	}

	public String getClazz() {
		return clazz;
	}

	public void setClazz(String clazz) {
		this.clazz = clazz;
	}

}
