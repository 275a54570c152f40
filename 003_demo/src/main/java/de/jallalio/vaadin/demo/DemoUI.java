/*
 * Builds one demo page with a force-directed graph, two tree components and a grid of scores, next
 * to two labels that report clicks on the graph. init creates the labels first so the graph's
 * listeners can write into them. It then fills each component and calls update once its nodes,
 * links and settings are set. The button handlers call update again after each change. The nested
 * servlet serves this UI.
 */
package de.jallalio.vaadin.demo;

import com.vaadin.annotations.Theme;
import com.vaadin.annotations.VaadinServletConfiguration;
import com.vaadin.annotations.Widgetset;
import com.vaadin.server.ClassResource;
import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinServlet;
import com.vaadin.ui.Button;
import com.vaadin.ui.Grid;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import de.jallalio.vaadin.component.D3GraphComponent;
import de.jallalio.vaadin.component.D3TreeComponent;
import de.jallalio.vaadin.component.Node;
import de.jallalio.vaadin.score.renderer.ScoreRenderer;
import de.jallalio.vaadin.component.shared.EdgeFunctions;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.servlet.annotation.WebServlet;

/**
 * The example: one of each component, as an application uses them.
 */
@Theme("valo")
@Widgetset("de.jallalio.vaadin.demo.DemoWidgetset")
public class DemoUI extends UI {

	private static final long serialVersionUID = 1L;

	/**
	 * Maps every path to DemoUI, with asynchronous request support switched on.
	 */
	@WebServlet(urlPatterns = "/*", asyncSupported = true)
	@VaadinServletConfiguration(ui = DemoUI.class, productionMode = false)
	public static class Servlet extends VaadinServlet {
		private static final long serialVersionUID = 1L;
	}

	@Override
	protected void init(VaadinRequest request) {
		Label nodeClicked = new Label("no node clicked");
		// Fixed ids let each element on the page be found by id.
		nodeClicked.setId("nodeClicked");
		Label clicked = new Label("no click");
		clicked.setId("clicked");

		D3GraphComponent<Map<String, String>> graph = new D3GraphComponent<>();
		graph.setId("graph");
		graph.setWidth("800px");
		graph.setHeight("400px");
		// Only the server node carries data, a map with a single "properties" entry; the database
		// and browser nodes pass null.
		Node<Map<String, String>> server = graph.addNode("Application server", Collections.singletonMap("properties", "a;b;c"));
		Node<Map<String, String>> database = graph.addNode("Database", null);
		Node<Map<String, String>> browser = graph.addNode("Browser", null);
		graph.addLink(browser, server);
		graph.addLink(server, database);
		graph.addNodeResource(database, new ClassResource("node.svg"));
		graph.addNodeClickListener(node -> nodeClicked.setValue("node " + node.getName()));
		// The first two array entries are shown as the click position.
		graph.addClickListener(xy -> clicked.setValue("click at " + xy[0] + ", " + xy[1]));
		graph.setLinkDistance(200);
		graph.setDuration(500);
		graph.setFriction(0.5);
		graph.setCenterNodeEnabled(true);
		// Called once after all nodes, links and settings are in place.
		graph.update();
		Button removeNode = new Button("Remove Database", event -> {
			graph.removeNode(database);
			graph.update();
		});
		removeNode.setId("removeNode");
		Button clearGraph = new Button("Clear graph", event -> {
			graph.clear();
			graph.update();
		});
		clearGraph.setId("clearGraph");

		D3TreeComponent<String> tree = new D3TreeComponent<>();
		tree.setId("tree");
		tree.setWidth("800px");
		tree.setHeight("400px");
		// Root gets children Left and Right, and Left gets Leaf, giving a tree three levels deep.
		Node<String> root = tree.addNode("Root", null);
		Node<String> left = tree.addChild(root, "Left", null);
		tree.addChild(left, "Leaf", null);
		tree.addChild(root, "Right", null);
		tree.setEdges(EdgeFunctions.BEZIER_VERTICAL);
		tree.setNodeWidth(150);
		tree.setNodeHeight(60);
		tree.update();

		// Gets an id and a size only: no nodes are added and update is never called.
		D3TreeComponent<String> flare = new D3TreeComponent<>();
		flare.setId("flare");
		flare.setWidth("800px");
		flare.setHeight("400px");

		Grid<Object[]> scores = new Grid<>();
		scores.setId("scores");
		// The five rows cover a fraction, exactly 1, above 1, a negative value and a null score.
		scores.setItems(Arrays.asList(new Object[] { "quarter", 0.25 }, new Object[] { "full", 1.0 },
				new Object[] { "above", 1.5 }, new Object[] { "negative", -0.5 }, new Object[] { "none", null }));
		scores.addColumn(row -> (String) row[0]).setCaption("Name");
		// A null in the second slot passes through the Double cast as null.
		scores.addColumn(row -> (Double) row[1], new ScoreRenderer("no score")).setCaption("Score");

		// Lays out top to bottom: labels, buttons side by side, graph, both trees, grid.
		setContent(new VerticalLayout(nodeClicked, clicked, new HorizontalLayout(removeNode, clearGraph), graph, tree, flare, scores));
	}
}
