/*
 * Draws a force-directed graph as SVG inside a GWT widget through a D3 wrapper. setData pulls the
 * nodes and links arrays out of a script object, swaps each link's source and target ids for node
 * objects, and hands both to the force layout. It then calls update, which clears the drawing and
 * binds links as paths and nodes as groups holding a box, divider, image, caption and details
 * text. update then starts the layout and runs a bounded number of steps at once; every tick moves
 * groups and links, then rescales and recentres the drawing. The running and drag flags, set by
 * layout and drag events, switch hover effects off.
 */
package de.jallalio.vaadin.component.client.graph;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.RootPanel;

import de.jallalio.vaadin.component.client.api.D3;
import de.jallalio.vaadin.component.client.api.Force;
import de.jallalio.vaadin.component.client.api.NativeLogger;
import de.jallalio.vaadin.component.client.api.Selection;
import de.jallalio.vaadin.component.client.api.functions.DataFunction;
import de.jallalio.vaadin.component.client.api.functions.NodeFunction;
import de.jallalio.vaadin.component.client.api.functions.SortFunction;
import de.jallalio.vaadin.component.client.api.functions.TextFunction;
import de.jallalio.vaadin.component.client.api.functions.impl.NodeTextFunction;
import de.jallalio.vaadin.component.client.api.functions.impl.TextFunctionFactory;
import de.jallalio.vaadin.component.client.api.types.ClientRect;
import de.jallalio.vaadin.component.client.api.types.DataObject;
import de.jallalio.vaadin.component.client.api.types.JsArray;
import de.jallalio.vaadin.component.client.api.types.Node;
import de.jallalio.vaadin.component.client.api.types.Text;
import de.jallalio.vaadin.component.client.event.D3TreeClickEvent;
import de.jallalio.vaadin.component.client.library.JSLibrariesLoader;
import de.jallalio.vaadin.component.shared.D3GraphWidget;

import java.util.HashMap;

/**
 * Builds on D3GraphWidget, whose fields (svg, svgGroup, node size, scale, zoom and offset
 * settings) this class fills in and reads; the layout, drawing and mouse handlers here all work on
 * those shared fields.
 */
public class D3SimpleGraphWidget extends D3GraphWidget {

    /**
     * The one force layout, created in initialise and reused for every data set; setData replaces
     * its nodes and links.
     */
    private Force force;

    /**
     * Arrays read from the last object passed to setData; once mapIdsToNodes has run, each link
     * holds node objects rather than ids.
     */
    private JavaScriptObject nodes;
    private JavaScriptObject links;

    /**
     * Hidden, absolutely positioned div, assigned only by createToolTip.
     */
    private Selection tooltip;

    /**
     * Charge for every node but the first, read when update starts the layout; negative values
     * push nodes apart, and node 0 gets six times this value.
     */
    private double charge = -5000;

    /**
     * Image URL per node id, filled by setNodeImage and read when update builds the image
     * elements, so entries added later show only after the next update.
     */
    private HashMap<String, String> nodeImageMap = new HashMap<String, String>();

    /**
     * True from the layout's start event until its end event or a call to stop; while it is set,
     * hover enlargement is skipped.
     */
    protected boolean running;

    /**
     * Inner margin of each node box, derived from the node width in update; paddingTop is twice as
     * large.
     */
    private double padding;
    private double paddingTop;

    //
    // Drag
    //
    private Selection dragListener;
    // Instances
    protected Selection link;
    /**
     * Selections rebuilt by every update: one path per link and one group per node. tick moves
     * both, so they must exist before any tick or drag handler runs.
     */
    protected Selection nodeGroup;

    /**
     * Enter selection from binding nodes to the cleared group; createGroup appends one group per
     * entry to it.
     */
    private Selection nodesEnter;

    //
    // Styling
    //
    private String captionFontSize = "5pt";
    /**
     * Font sizes for the caption and details texts inside a node box.
     */
    private String detailsFontSize = "4pt";

    /**
     * Corner radius as a fraction of the node width; 0 gives square corners, while 0.1 would round
     * them by 12 units on a 120-wide box.
     */
    private double cornerFactor = 0;

    /**
     * Zero or less means update uses 1.4 times the node width instead, 168 for the fixed 120-wide
     * boxes.
     */
    private int linkDistance;
    /**
     * Applied only when strictly between 0 and 1; any other value leaves the layout's friction as
     * it was.
     */
    private double friction;

    /**
     * Bounds the synchronous layout steps fastForward runs after start; the exact count is traced
     * there.
     */
    private int skipFrames;

    /**
     * The libraries are injected before initialise because initialise calls into D3 straight away.
     */
    public D3SimpleGraphWidget() {
        setStyleName("d3SimpleGraphComponent");
        JSLibrariesLoader.ensureInject();
        initialise();
    }

    @Override
    protected void initialise() {
        // Created once per widget; it has no nodes until setData supplies them.
        force = D3.layout().force();

        // Main SVG Element
        svg = D3.select(this).append("svg").style("width", "100%").style("height", "100%");

        // Main Group Element
        svgGroup = svg.append("g").attr("transform",
                                        "translate(" + initialPosX + "," + initialPosY + ")");

        // The marker and the drag behaviour are built once here, not in update, because update
        // removes only the children of svgGroup, so the defs under svg and the listener survive.
        createMarkerArrow();
        createDragListener();
    }

    /**
     * Appends a hidden, absolutely positioned div with placeholder text, stacked above other
     * content by z-index 100, and keeps it in tooltip.
     */
    private void createToolTip() {
        tooltip = D3.select(this).append("div").attr("class", "tooltip").style("position",
                                                                               "absolute").style("z-index",
                                                                                                 "100").style("visibility",
                                                                                                              "hidden").text("Tooltip");

    }

    /**
     * Defines the arrow marker, id "arrow", that tick attaches to the middle of each link path.
     * The triangle points along +x in a 20 by 20 view box and is drawn 8 units wide and high.
     * Orient auto turns it to the path's direction at that point, and refX 1, refY 10 anchor it
     * near the middle of its back edge.
     */
    private void createMarkerArrow() {
        Selection defs = svg.append("defs");

        Selection marker = defs.append("marker").attr("id", "arrow").attr("markerWidth", "8").attr("markerHeight",
                                                                                                   "8").attr("viewBox",
                                                                                                             "0 0 20 20").attr("refX",
                                                                                                                               "1").attr("refY",
                                                                                                                                         "10").attr("orient",
                                                                                                                                                    "auto");
        marker.append("path").attr("d", "M0,0 L 20,10 L 0,20 Z");

    }

    /**
     * Drag behaviour attached to every node group. Each handler keeps the mouse event from
     * reaching ancestor elements and halts the layout, so a dragged node moves only with the
     * pointer.
     */
    private void createDragListener() {
        dragListener = D3.behavior().drag().on("dragstart", new DataFunction<Void, DataObject>() {

            @Override
            public Void apply(Element context, DataObject value, int index) {

                // Hover effects stay off from here until dragend clears the flag.
                drag = true;
                D3.event().sourceEvent().stopPropagation();
                stop();

                return null;
            }

        }).on("drag", new NodeFunction<Void, Node>() {

            @Override
            public Void apply(Element context, Node node, int index) {
                D3.event().sourceEvent().stopPropagation();

                // Subtracting half the node size puts the pointer at the box centre, since the box
                // is drawn from the node's top-left corner; a pointer at 300,200 gives x 240 and y
                // 170.
                node.x(D3.event().x() - (nodeWidth / 2));
                node.y(D3.event().y() - (nodeHeight / 2));

                // Making the previous position equal to the current one leaves the node no
                // velocity, so it does not drift when the layout steps again.
                node.px(D3.event().x() - (nodeWidth / 2));
                node.py(D3.event().y() - (nodeHeight / 2));

                // The layout is stopped, so the drawing is redrawn by hand to follow the pointer.
                tick();
                stop();

                return null;
            }

        }).on("dragend", new NodeFunction<Void, Node>() {

            @Override
            public Void apply(Element context, Node node, int index) {
                drag = false;
                D3.event().sourceEvent().stopPropagation();
                // Pins the node where it was dropped, so later layout runs keep it there.
                node.fixed(true);

                tick();
                stop();

                return null;
            }
        });
    }

    /**
     * Clears running directly rather than waiting for the layout's end event, so hover effects
     * work again as soon as the layout is halted.
     */
    protected void stop() {
        running = false;
        force.stop();
    }

    @Override
    protected void update(JavaScriptObject source) {
        // Rebuilds the whole drawing from nodes and links; setData must have set both and handed
        // them to the layout first.
        drag = false;

        // Everything from the previous data set is removed, so the enter selections below contain
        // every node and link.
        svgGroup.selectAll("*").remove();

        // Node boxes are fixed at 120 by 60 on every update, whatever was set before.
        nodeWidth = 120;
        nodeHeight = 60;

        // Space kept free around the graph. With a factor of 0.9 and a 1000-wide widget,
        // graphOffsetX is 100; autoPosition shifts the graph sideways by half of it and down by a
        // sixth of graphOffsetY.
        graphOffsetX = (1 - zoomOffsetFactor) * getWidth();
        graphOffsetY = (1 - zoomOffsetFactor) * getHeight();

        // For a 120-wide node these are 3.6 and 7.2; the image, divider, caption and details are
        // all placed by them.
        padding = nodeWidth * 0.03;
        paddingTop = padding * 2;

        // Charges are read when force.start runs below, so setCharge takes effect from the next
        // update. With the default, node 0, by array position, repels at -30000 and every other
        // node at -5000.
        force.charge(new NodeFunction<Double, Node>() {

            @Override
            public Double apply(Element context, Node node, int index) {
                if (index == 0) {
                    return charge * 6;
                }
                return charge;
            }

        });

        if (Double.valueOf(friction) != null && friction > 0 && friction < 1) {
            NativeLogger.log(friction);
            force.friction(friction);
        }

        if (linkDistance > 0) {
            force.linkDistance(linkDistance);
        } else {
            force.linkDistance((int) (1.4 * nodeWidth));
        }

        // One path per link; its shape is set by tick once positions exist.
        link = svgGroup.selectAll(".link").data(links).enter().append("path").attr("class", "link");

        nodesEnter = svgGroup.selectAll(".nodeGroup").data(nodes).enter();

        // createGroup must come first because every later step appends to nodeGroup. The tick
        // handlers are registered before start, so the start event already sets running.
        createGroup();
        createRectangle();
        createLineSpace();
        createSvgTitle();
        createCaption();
        createImage();
        createDetails();
        defineForceTick();

        // Starting sets the layout's alpha, which fastForward tests, so it must come before
        // fastForward.
        force.start();

        fastForward();
    }

    /**
     * Vertical divider at half the width, inset by padding at top and bottom; the image sits to
     * its left, the caption and details to its right.
     */
    private void createLineSpace() {
        nodeGroup.append("line").attr("x1", nodeWidth / 2).attr("y1", padding).attr("x2", nodeWidth / 2).attr("y2",
                                                                                                             nodeHeight -
                                                                                                             padding).style("stroke-width",
                                                                                                                            0.5).style("stroke",
                                                                                                                                       "black");;
    }

    /**
     * Creates one group per node and attaches dragging plus the hover and click handlers. Each
     * group gets the id "id" plus the node id, which the handlers use to find it again.
     */
    private void createGroup() {
        nodeGroup = nodesEnter.append("svg:g").attr("class", "nodeGroup").call(dragListener).on("mouseenter",
                                                                                                new NodeFunction<Void, Node>() {

                                                                                                    @Override
                                                                                                    public Void apply(Element context,
                                                                                                                      final Node node,
                                                                                                                      int id) {
                                                                                                        // No hover effect while the layout is moving nodes
                                                                                                        // or a node is being dragged.
                                                                                                        if (running || drag) {
                                                                                                            return null;
                                                                                                        }

                                                                                                        final Node selected = node;
                                                                                                        // Reorders the node groups so the hovered one comes
                                                                                                        // last; SVG paints later elements over earlier ones,
                                                                                                        // so the enlarged box is not hidden. The comparator
                                                                                                        // returns 1 when its first argument is the hovered
                                                                                                        // node, placing it after the other.
                                                                                                        svgGroup.selectAll(".nodeGroup").sort(new SortFunction<Double, Node>() {

                                                                                                            @Override
                                                                                                            public Double apply(Element context,
                                                                                                                                Node node,
                                                                                                                                Node node2) {
                                                                                                                if (node.id() == selected.id()) {
                                                                                                                    return (double) 1;
                                                                                                                } else if (node2.id() == selected.id()) {
                                                                                                                    return (double) -1;
                                                                                                                }
                                                                                                                return (double) 0;
                                                                                                            }
                                                                                                        });
                                                                                                        // Grows the group to 1.3 times its size and moves it
                                                                                                        // up and left by a quarter of the box, 30 and 15
                                                                                                        // units for 120 by 60.
                                                                                                        svg.select("#" +
                                                                                                                   "id" +
                                                                                                                   node.id()).transition().duration(duration).attr("transform",
                                                                                                                                       "translate(" +
                                                                                                                                               (node.x() -
                                                                                                                                                       (nodeWidth / 4)) +
                                                                                                                                               "," +
                                                                                                                                               (node.y() -
                                                                                                                                                       (nodeHeight /
                                                                                                                                                         4)) +
                                                                                                                                               ")" +
                                                                                                                                               " scale(1.3)");
                                                                                                        return null;
                                                                                                    }
                                                                                                }).on("mousemove",
                                                                                                      new NodeFunction<Void, Node>() {

                                                                                                          @Override
                                                                                                          public Void apply(Element context,
                                                                                                                            Node node,
                                                                                                                            int id) {
                                                                                                              return null;
                                                                                                          }

                                                                                                      }).on("mouseleave",
                                                                                                            new NodeFunction<Void, Node>() {

                                                                                                                @Override
                                                                                                                public Void apply(Element context,
                                                                                                                                  Node node,
                                                                                                                                  int id) {
                                                                                                                    if (running || drag) {
                                                                                                                        return null;
                                                                                                                    }

                                                                                                                    // Returns the group to its layout position at normal
                                                                                                                    // size.
                                                                                                                    svg.select("#" +
                                                                                                                               "id" +
                                                                                                                               node.id()).transition().duration(duration).attr("transform",
                                                                                                                                                   "translate(" +
                                                                                                                                                           node.x() +
                                                                                                                                                           "," +
                                                                                                                                                           node.y() +
                                                                                                                                                           ")" +
                                                                                                                                                           " scale(1)");

                                                                                                                    return null;
                                                                                                                }

                                                                                                            }).on("mousedown",
                                                                                                                  new NodeFunction<Void, Node>() {

                                                                                                                      @Override
                                                                                                                      public Void apply(Element context,
                                                                                                                                        Node node,
                                                                                                                                        int index) {
                                                                                                                          svg.select("#" +
                                                                                                                                     "id" +
                                                                                                                                     node.id())//
                                                                                                                             .transition();

                                                                                                                          // Reports the pressed node's id through a
                                                                                                                          // D3TreeClickEvent, then centres on the node when
                                                                                                                          // centerOnClick is set.
                                                                                                                          fireEvent(new D3TreeClickEvent(node.id()));
                                                                                                                          if (centerOnClick) {
                                                                                                                              centerNode(node);
                                                                                                                          }

                                                                                                                          return null;
                                                                                                                      }
                                                                                                                  }).attr("id",
                                                                                                                                                     new NodeFunction<String, Node>() {

                                                                                                                                                         @Override
                                                                                                                                                         public String apply(Element context,
                                                                                                                                                                             Node node,
                                                                                                                                                                             int id) {
                                                                                                                                                             return "id" +
                                                                                                                                                                     node.id();
                                                                                                                                                         }
                                                                                                                                                     });

    }

    /**
     * The box's class comes from the node's clazz, or "node" when it has none; both corner radii
     * scale with the width.
     */
    private void createRectangle() {
        nodeGroup.append("rect").attr("class", new NodeFunction<String, Node>() {

            @Override
            public String apply(Element context, Node node, int id) {
                return (node.clazz() != null ? node.clazz() : "node");
            }

        }).attr("width", nodeWidth).attr("height", nodeHeight).attr("rx",
                                                                    nodeWidth * cornerFactor).attr("ry",
                                                                                                   nodeWidth * cornerFactor);
    }

    /**
     * Moves every node group to its layout position and redraws the link paths; it is called on
     * layout ticks and while dragging.
     */
    private void tick() {
        nodeGroup.attr("transform", new NodeFunction<String, Node>() {

            @Override
            public String apply(Element context, Node node, int id) {
                return "translate(" + node.x() + "," + node.y() + ")";
            }

        });

        // The link shape comes from edgeFunction, given half the node width and height; each path
        // then gets the arrow marker at its middle point.
        link.attr("d", edgeFunction.getLinkEnterFunction(nodeWidth / 2, nodeHeight / 2));
        link.attr("marker-mid", "url(#arrow)");
    }

    /**
     * Each tick redraws, then scales, then positions. The order matters: autoScale replaces the
     * group transform with a bare scale, so autoPosition measures the group without any old
     * translation and sets an absolute one.
     */
    private void defineForceTick() {
        force.on("tick", new DataFunction<Void, DataObject>() {

            @Override
            public Void apply(Element context, DataObject value, int index) {
                tick();

                autoScale();

                autoPosition();

                return null;
            }
        });

        force.on("start", new DataFunction<Void, DataObject>() {

            @Override
            public Void apply(Element context, DataObject value, int index) {
                // running follows the layout's start and end events.
                running = true;
                return null;
            }
        });

        force.on("end", new DataFunction<Void, DataObject>() {

            @Override
            public Void apply(Element context, DataObject value, int index) {
                running = false;
                return null;
            }
        });
    }

    /**
     * The details text is the node data's properties string, split on ";" and joined again, so
     * "a;b" stays "a;b"; data without properties gives an empty text. It starts at 63.6, 37.2, in
     * the lower right of a 120 by 60 box.
     */
    private void createDetails() {
        Selection detailsText = nodeGroup.append("text").attr("dy", "0em")//
                                                        .text(new NodeFunction<String, Node>() {

                                                            @Override
                                                            public String apply(Element context,
                                                                                Node node,
                                                                                int index) {
                                                                JsArray<String> props = getProperties(node.data());
                                                                if (props == null) {
                                                                    return "";
                                                                }
                                                                String text = "";
                                                                for (int i = 0; i < props.length(); i++) {
                                                                    text += (i > 0 ? ";" : "") + props.get(i);
                                                                }
                                                                return text;
                                                            }
                                                        }).attr("x", nodeWidth / 2 + padding).attr("y",
                                                                                                   nodeHeight /
                                                                                                           2 +
                                                                                                           2 *
                                                                                                           padding).style("font-size",
                                                                                                                          detailsFontSize);
        // Each text element is passed to TextFunctionFactory.getBreakHardTextFunction with ";", 0
        // and a width of half the box minus two paddings, times scale: 52.8 at scale 1.
        detailsText.forEach(new TextFunction<Void, Text>() {

            @Override
            public Void apply(Element context, Text array, int index) {

                array.forEach(TextFunctionFactory.getBreakHardTextFunction((nodeWidth / 2 -
                        padding * 2) *
                        scale, ";", 0));

                return null;
            }
        });

    }

    /**
     * Square image in the left half, 60 - 3.6 - 7.2 = 49.2 units wide, placed at 3.6, 7.2. Nodes
     * without an entry in nodeImageMap get an empty href.
     */
    private void createImage() {
        double imgSize = (nodeWidth / 2) - padding - paddingTop;
        nodeGroup.append("svg:image").attr("xlink:href",
                                           new NodeFunction<String, Node>() {

                                               @Override
                                               public String apply(Element context, Node node, int id) {
                                                   if (nodeImageMap.containsKey(node.id())) {
                                                       return nodeImageMap.get(node.id());
                                                   }
                                                   else {
                                                       return "";
                                                   }
                                               }
                                           }).attr("width",
                                                   imgSize).attr("height", imgSize).attr("x",
                                                                                         padding).attr("y",
                                                                                                       paddingTop);
    }

    /**
     * The caption text comes from NodeTextFunction and starts at 63.6, 3.6 in the right half. Its
     * width for getBreakSoftTextFunction is half the box minus five paddings, times scale: 42 at
     * scale 1.
     */
    private void createCaption() {
        Selection captionText = nodeGroup.append("text").text(new NodeTextFunction()).attr("x",
                                                                                           nodeWidth / 2 +
                                                                                                   padding).attr("y",
                                                                                                                 padding).style("font-size",
                                                                                                                                captionFontSize);
        captionText.forEach(new TextFunction<Void, Text>() {

            @Override
            public Void apply(Element context, Text array, int index) {

                array.forEach(TextFunctionFactory.getBreakSoftTextFunction((nodeWidth / 2 -
                        padding * 5) * scale,
                                                                           2));
                return null;
            }
        });
    }

    /**
     * An SVG title child makes browsers show the node's name as a tooltip on hover.
     */
    private void createSvgTitle() {
        nodeGroup.append("svg:title").text(new NodeFunction<String, Node>() {

            @Override
            public String apply(Element context, Node node, int id) {
                return node.name();
            }
        });
    }

    /**
     * Translates the group within the svg using page coordinates and reapplies the current scale.
     * When width limits the graph, its right edge goes to the svg's right edge less half
     * graphOffsetX; otherwise it is centred, less half graphOffsetX. Vertically it is centred and
     * moved down by a sixth of graphOffsetY. Example: svg 1000 wide, group 600, offset 100 gives a
     * left edge at 350 in the first case and 150 in the second.
     */
    private void autoPosition() {
        ClientRect svgRect = svg.node().getBoundingClientRect();
        double svgWidth = svgRect.width();
        double svgHeight = svgRect.height();
        double svgTop = svgRect.top();
        double svgLeft = svgRect.left();

        ClientRect groupRect = svgGroup.node().getBoundingClientRect();
        double groupWidth = groupRect.width();
        double groupHeight = groupRect.height();
        double groupTop = groupRect.top();
        double groupLeft = groupRect.left();

        double widthRatio = svgWidth / groupWidth;
        double heightRatio = svgHeight / groupHeight;

        double x = 0;
        double y = 0;
        if (widthRatio < heightRatio) {
            x = -groupLeft + svgLeft + svgWidth / 2 + svgWidth / 2 - groupWidth - graphOffsetX / 2;
            y = -groupTop + svgTop + svgHeight / 2 - groupHeight / 2 + graphOffsetY / 6;
        }
        else {
            x = -groupLeft + svgLeft + svgWidth / 2 - groupWidth / 2 - graphOffsetX / 2;
            y = -groupTop + svgTop + svgHeight / 2 - groupHeight / 2 + graphOffsetY / 6;
        }

        svgGroup.attr("transform",
                      "translate(" + x + "," + y + ")" + " scale(" + scale + ")");

        // Stores the same offset in zoomListener, so its translation matches the one just set on
        // the group.
        zoomListener.translate(x, y);
    }

    /**
     * Scales the group so the graph fits the widget. The measured box already includes the current
     * scale, so the ratio is multiplied by it to refer to the unscaled graph, then by
     * zoomOffsetFactor to leave a margin. Example: widget 1000 by 800, box 1000 by 400 at scale
     * 0.5, factor 0.9 gives min(1, 2) * 0.5 * 0.9 = 0.45.
     */
    private void autoScale() {
        double svgWidth = getWidth();
        double svgHeight = getHeight();

        ClientRect groupRect = svgGroup.node().getBoundingClientRect();
        double groupWidth = groupRect.width();
        double groupHeight = groupRect.height();
        // An empty or unmeasured group would make the ratios infinite, so the transform is left as
        // it is.
        if (groupWidth == 0 || groupHeight == 0) {
            return;
        }

        double widthRatio = svgWidth / groupWidth;
        double heightRatio = svgHeight / groupHeight;

        double limitingRatio = (widthRatio < heightRatio ? widthRatio : heightRatio);
        limitingRatio = limitingRatio * scale * zoomOffsetFactor;
        // Replaces any translation with a bare scale; autoPosition adds the translation right
        // after.
        svgGroup.attr("transform", "scale(" + limitingRatio + ")");
        setScale(limitingRatio);
    }

    /**
     * Splits the data's properties string on ";". It returns null when data or properties is null
     * or undefined, since a loose != null test in script excludes both.
     */
    protected native JsArray<String> getProperties(JavaScriptObject data) /*-{
        if (data != null && data.properties != null) {
           return data.properties.split(';');
        }
        else return null;
    }-*/;

    /**
     * Creates a widget and adds it to the page's root panel.
     */
    public void onModuleLoad() {
        D3SimpleGraphWidget simpleGraph = new D3SimpleGraphWidget();
        RootPanel.get().add(simpleGraph);
    }

    /**
     * The ids in links must become node objects before the layout receives them, and update needs
     * nodes, links and the layout set up, so these steps run in this order.
     */
    @Override
    protected void setData(JavaScriptObject data) {
        NativeLogger.log(data);
        nodes = extractNodes(data);
        links = extractLinks(data);
        links = mapIdsToNodes(nodes, links);
        force.nodes(nodes).links(links);
        update(null);
    }

    /**
     * Replaces each link's source and target id with the node having that id, compared loosely so
     * 3 and "3" match. When nothing matches, it tries the id's string form, and a missing node
     * leaves null. Ends that already hold objects are left alone, so a second run changes nothing.
     * The array is changed in place and returned, and each lookup scans all nodes.
     */
    private native JavaScriptObject mapIdsToNodes(JavaScriptObject nodes,
                                                  JavaScriptObject links) /*-{
        //Get Nodes by Link id

           function getNodeById(id){
               for(var i=0;i<nodes.length;i++){
                   if(nodes[i].id==id){
                       return nodes[i];
                   }
               }
               return null;
           }

           //Map node ids to node objects
           for (var i = 0; i < links.length; i++) {
                 var el = links[i];
                 var src = null;
                 var target = null;
                 console.log(el.source);
                 if(!(el.source instanceof Object)){
                    src = getNodeById(el.source);
                    if(src == null){
                        src = getNodeById(el.source.toString());
                    }
                    el.source=src
                 }
                 if(!(el.target instanceof Object)){
                    target = getNodeById(el.target);
                    if(target == null){
                        target = getNodeById(el.target.toString());
                    }
                    el.target=target
                 }
             }
        return links;
    }-*/;

    /**
     * Runs layout steps at once instead of animating them, each one firing the tick handler. It
     * stops once alpha is 0.01 or less, or after skipFrames + 2 steps. With skipFrames 0, the
     * check 0 > 0 fails after the first step and 1 > 0 ends the loop after the second.
     */
    private void fastForward() {
        int safety = 0;
        while (force.alpha() > 0.01) {
            force.tick();
            if (safety++ > skipFrames) {
                break;
            }
        }
    }

    /**
     * Reads data.nodes as it is, without checks.
     */
    private native JavaScriptObject extractNodes(JavaScriptObject data) /*-{
        return data.nodes;
    }-*/;

    /**
     * Reads data.links as it is; mapIdsToNodes later rewrites its entries in place.
     */
    private native JavaScriptObject extractLinks(JavaScriptObject data) /*-{
        return data.links;
    }-*/;

    /**
     * Takes effect at the next update, when the image hrefs are read.
     */
    public void setNodeImage(String id, String resourceUrl) {
        nodeImageMap.put(id, resourceUrl);
    }

    /**
     * Read in update, so a new distance applies from the next setData.
     */
    public void setLinkDistance(int linkDistance) {
        this.linkDistance = linkDistance;
    }

    /**
     * Read when update starts the layout, so it applies from the next setData.
     */
    public void setCharge(double charge) {
        this.charge = charge;
    }

    /**
     * Read in update, so it applies from the next setData, and only when strictly between 0 and 1.
     */
    public void setFriction(double friction) {
        this.friction = friction;
    }

    /**
     * Read by fastForward during update, so it applies from the next setData.
     */
    public void setSkipFrames(int skipFrames) {
        this.skipFrames = skipFrames;
    }
}
