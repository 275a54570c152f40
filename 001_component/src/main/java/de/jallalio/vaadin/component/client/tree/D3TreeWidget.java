package de.jallalio.vaadin.component.client.tree;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.RootPanel;

import de.jallalio.vaadin.component.client.api.D3;
import de.jallalio.vaadin.component.client.api.NativeLogger;
import de.jallalio.vaadin.component.client.api.Selection;
import de.jallalio.vaadin.component.client.api.Tree;
import de.jallalio.vaadin.component.client.api.functions.LinkFunction;
import de.jallalio.vaadin.component.client.api.functions.NodeFunction;
import de.jallalio.vaadin.component.client.api.functions.SeparationFunction;
import de.jallalio.vaadin.component.client.api.functions.TextFunction;
import de.jallalio.vaadin.component.client.api.functions.impl.NodeTextFunction;
import de.jallalio.vaadin.component.client.api.functions.impl.TextFunctionFactory;
import de.jallalio.vaadin.component.client.api.functions.impl.TransformFunctionFactory;
import de.jallalio.vaadin.component.client.api.types.JsArray;
import de.jallalio.vaadin.component.client.api.types.Link;
import de.jallalio.vaadin.component.client.api.types.Node;
import de.jallalio.vaadin.component.client.api.types.Orientation;
import de.jallalio.vaadin.component.client.api.types.Orientations;
import de.jallalio.vaadin.component.client.api.types.Text;
import de.jallalio.vaadin.component.client.event.D3TreeClickEvent;
import de.jallalio.vaadin.component.client.library.JSLibrariesBundle;
import de.jallalio.vaadin.component.client.library.JSLibrariesLoader;
import de.jallalio.vaadin.component.shared.D3GraphWidget;

import elemental.json.impl.JsonUtil;

public class D3TreeWidget extends D3GraphWidget {

	// The d3 tree layout
	private Tree tree;

	// The type of the node, depicted as SVG-type
	private String nodeType = "rect";

	// Seperation-Factor
	private double separation = 1.2;

	// the depth for the edges
	private int fixDepth = 35;

	// the orientation of the edges
	private Orientation orientation = Orientations.BottomToTop;

	private D3TreeWidget that = this;

	public D3TreeWidget() {
		super();
		setStyleName("d3TreeComponent");
		JSLibrariesLoader.ensureInject();
		initialise();
	}

	@Override
	protected void initialise() {
		// initialise the d3 tree layout
		this.tree = D3.layout().tree();

		// set the seperation-factor
		this.tree.separation(new SeparationFunction<Object>() {

			@Override
			public double separation(Object a, Object b) {
				return that.separation;
			}
		});

		// Create the graph
		svg = D3.select(this).append("svg").style("width", "100%")
				.style("height", "100%");

		// move the group by its padding
		svgGroup = svg.append("g").attr("transform",
				"translate(" + initialPosX + "," + initialPosY + ")");
	}

	@Override
	protected void update(final JavaScriptObject source) {

		// max nodesize
		this.tree.nodeSize(nodeWidth, nodeHeight);

		// get the new nodes
		Selection nodes = tree.nodes(data);

		// get the new links-object
		Selection links = tree.links(nodes);

		// calculate the nodesizes
		calculateNodeSizes(nodes);

		// calculate the verticalSpacing
		calculateVerticalSpacing(nodes);

		// bind the nodes to their svg groups by id
		Selection node = mapNodeIdstoSvgNodes(nodes);

		// create a group object for each node
		Selection nodeEnter = createNodeGroup(node);

		// Create an overlay rectangle for clicks
		createNodeOverlay(nodeEnter);

		// Create the label for the node
		Selection text = nodeEnter.append("text")
				.attr("class", "nodeText").attr("y", textPaddingY)
				.attr("x", textPaddingX).attr("dy", "0em")
				.text(new NodeTextFunction());

		wrapText(text);

		translateNodePositions(node);

		// remove unneccessary nodes
		removeNodes(node);

		// Update the links...
		Selection link = determineVisibleEdges(links);

		// Enter any new links
		link.enter().insert("path", "g").attr("class", "link")
				.attr("d", new LinkFunction<Void, Link>() {
					@Override
					public Void apply(Element context, Link link, int index) {
						return null;
					}
				});

		// Transition links to their new position.
		link.transition().duration(duration)
				.attr("d", edgeFunction.getLinkEnterFunction(0.0, 0.0));

		// Transition exiting links out and remove them
		link.exit().transition().duration(duration)
				.attr("d", new LinkFunction<Void, Link>() {
					@Override
					public Void apply(Element context, Link link, int index) {
						return null;
					}

				}).remove();
	}

	private Selection determineVisibleEdges(Selection links) {
		Selection link = svgGroup.selectAll("path.link").data(links,
				new LinkFunction<String, Link>() {
					@Override
					public String apply(Element context, Link link, int index) {
						return link.target().id();
					}
				});
		return link;
	}

	private void removeNodes(Selection node) {
		// remove unneccessary nodes
		node.exit().transition().duration(duration)
				.attr("transform",
						TransformFunctionFactory.getTransformToParentFunction())
				.remove();
	}

	private void translateNodePositions(Selection node) {
		// Transition nodes to their new position
		node.transition().duration(duration)
				.attr("transform",
						TransformFunctionFactory.getDefaultTransformFunction());
	}

	private void wrapText(Selection text) {
		text.forEach(new TextFunction<Void, Text>() {

			@Override
			public Void apply(Element context, Text array, int index) {
				wrapText(array);
				return null;
			}
		});
	}

	private void createNodeOverlay(Selection nodeEnter) {

		nodeEnter.append(nodeType).attr("class", "nodeRectangle")
				.attr("width", new NodeFunction<Integer, Node>() {
					@Override
					public Integer apply(Element context, Node node, int id) {
						return node.width();
					}
				}).attr("height", new NodeFunction<Integer, Node>() {
					@Override
					public Integer apply(Element context, Node node, int id) {
						return node.height();
					}
				});
	}

	private Selection createNodeGroup(Selection node) {
		// Enter any new nodes at the parent's previous position
		Selection nodeEnter = node.enter().append("g").attr("class", "nodeGroup")
				.attr("transform",
						TransformFunctionFactory.getTransformToParentFunction())
				.on("click", new NodeFunction<Void, Node>() {
					@Override
					public Void apply(Element context, Node node, int index) {
						if (D3.event().defaultPrevented()) {
							// ignore drag
							return null;
						}

						// Fire clickEvent
						fireEvent(new D3TreeClickEvent(node.id()));

						// Retrieve children
						final JsArray<Node> children = node.children();

						// Test for children
						if (children != null) {

							// Children are available, so store them temporarily
							node.tempChildren(children);

							// no children are available
							node.children(null);
						} else {

							// There are no children available. So perform the
							// opposite: restore them
							node.children(node.tempChildren());

							// remove the temporarily stored children
							node.tempChildren(null);
						}

						// update the graph
						update(node);

						// center the node, if wanted
						if (centerOnClick) {
							centerNode(node);
						}
						return null;
					}
				});
		return nodeEnter;
	}

	private Selection mapNodeIdstoSvgNodes(Selection nodes) {
		Selection node = svgGroup.selectAll("g.nodeGroup").data(
				nodes,
				new NodeFunction<String, Node>() {
					@Override
					public String apply(Element context, Node node, int index) {

						// Map id's to the nodes
						if (node.id() == null) {
							node.id("" + idCounter++);
						}
						return node.id();
					}
				});
		return node;
	}

	private void calculateVerticalSpacing(Selection nodes) {
		// distance between nodes
		nodes.forEach(new NodeFunction<Void, Node>() {
			@Override
			public Void apply(Element context, Node node, int index) {
				node.y(node.y() + node.depth() * fixDepth);
				return null;
			}
		});
	}

	private void calculateNodeSizes(Selection nodes) {
		// set the size of each node
		nodes.forEach(new NodeFunction<Void, Node>() {

			@Override
			public Void apply(Element context, Node node, int index) {
				node.width(nodeWidth);
				node.height(nodeHeight);
				return null;
			}
		});
	}

	private void wrapText(Text array) {
		array.forEach(TextFunctionFactory
				.getCutPointsTextFunction(nodeWidth - textPaddingX * 2));
	}

	@Override
	public void setData(JavaScriptObject data) {
		if (data == null) {
			String example = JSLibrariesBundle.INSTANCE.flareJson()
					.getText();
			data = (JavaScriptObject) JsonUtil.parse(example);
		}
		NativeLogger.log(data);
		this.data = extractNodes(data);
		update(this.data);
	}
	
	/**
	 * Parses the given JSON object, recursively traverses the children and maps the values onto
	 * new node objects
	 * @param data the JSONObject
	 * @return the mapped JavaScript object
	 */
	private native JavaScriptObject extractNodes(JavaScriptObject data) /*-{

		// mapping the children recursively.
		function mapper(provider) {

			var node = {};
			node.name = provider.name;
			node.size = 0;
			node.parent = undefined;
			for ( var property in provider) {
				node[property] = provider[property];
			}
			// Build the graph depth-first-search
			if (provider.children != undefined) {
				node.children = [];
				for (var i = 0; i < provider.children.length; i++) {
					(function(i) {
						if (provider.children[i] != undefined) {

							var mappedNode = mapper(provider.children[i]);
							mappedNode.parent = node;
							mappedNode.id = provider.children[i].id;
							node.children.push(mappedNode);
						}
					})(i);
				}
			}

			return node;
		}
		;
		return mapper(data);
	}-*/;

	@Override
	public double getNodeWidth() {
		return nodeWidth;
	}

	@Override
	public void setNodeWidth(double nodeWidth) {
		this.nodeWidth = nodeWidth;
	}

	@Override
	public double getNodeHeight() {
		return nodeHeight;
	}

	@Override
	public void setNodeHeight(double nodeHeight) {
		this.nodeHeight = nodeHeight;
	}

	public int getPaddingX() {
		return textPaddingX;
	}

	public void setPaddingX(int paddingX) {
		this.textPaddingX = paddingX;
	}

	public int getPaddingY() {
		return textPaddingY;
	}

	public void setPaddingY(int paddingY) {
		this.textPaddingY = paddingY;
	}

	public int getFixDepth() {
		return fixDepth;
	}

	public void setFixDepth(int fixDepth) {
		this.fixDepth = fixDepth;
	}

	/**
	 * Adds a new tree widget to the root panel.
	 */
	public void onModuleLoad() {
		D3TreeWidget tree = new D3TreeWidget();
		RootPanel.get().add(tree);
	}
}
