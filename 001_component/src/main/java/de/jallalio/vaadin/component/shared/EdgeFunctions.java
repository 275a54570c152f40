/*
 * Three edge styles, each with two factories returning per-link functions that build an SVG path
 * string from a link's source and target coordinates, with offsetX and offsetY added to every x
 * and y. Enter functions draw the path from source to target. Exit functions put the source point
 * in both ends, so the path collapses onto the source while keeping the same commands as the enter
 * path. The element and index arguments are never read.
 */
package de.jallalio.vaadin.component.shared;

import com.google.gwt.dom.client.Element;

import de.jallalio.vaadin.component.client.api.functions.LinkFunction;
import de.jallalio.vaadin.component.client.api.types.Link;

public enum EdgeFunctions implements EdgeFunction {

    STRAIGHT() {
        @Override
        public LinkFunction<String, Link> getLinkEnterFunction(double offsetX, double offsetY) {

            return new LinkFunction<String, Link>() {
                @Override
                public String apply(Element context, Link d, int index) {
                    // Order is source x, source y, target x, target y, each shifted by the
                    // offsets.
                    double[] posScaled = {d.source().x() + offsetX, d.source().y() + offsetY
                                        ,d.target().x() + offsetX, d.target().y() + offsetY};
                    // Moves to the source, draws a line to the midpoint, then to the target, for
                    // example source (0,0), target (100,40) and offsets (10,20) give "M10.0,20.0
                    // L60.0,40.0 L110.0,60.0".
                    return "M" + posScaled[0] + "," + posScaled[1]
                         + " L" + (posScaled[0] + posScaled[2]) / 2
                         + "," + (posScaled[1] + posScaled[3]) / 2
                         + " L" + posScaled[2] + "," + posScaled[3];
                }
            };
        }

        @Override
        public LinkFunction<String, Link> getLinkExitFunction(double offsetX, double offsetY) {

            return new LinkFunction<String, Link>() {
                @Override
                public String apply(Element context, Link d, int index) {
                    // Both ends are the source, so the result is "M sx,sy L sx,sy", a line of zero
                    // length.
                    double[] posScaled = {d.source().x() + offsetX, d.source().y() + offsetY
                                        , d.source().x() + offsetX, d.source().y() + offsetY};
                    return "M" + posScaled[0] + "," + posScaled[1]
                         + " L" + posScaled[2] + "," + posScaled[3];
                }
            };
         }
      },
    BEZIER_VERTICAL() {
        @Override
        public LinkFunction<String, Link> getLinkEnterFunction(double offsetX, double offsetY) {

            return new LinkFunction<String, Link>() {
                @Override
                public String apply(Element context, Link d, int index) {
                    double[] posScaled = {d.source().x() + offsetX, d.source().y() + offsetY
                                        , d.target().x() + offsetX, d.target().y() + offsetY};
                    // posY is the vertical midpoint; the curve's control points (sx,posY) and
                    // (tx,posY) make it leave the source and reach the target vertically. Source
                    // (0,0) and target (100,80) give "M0.0,0.0 C0.0,40.0 100.0,40.0 100.0,80.0".
                    double posY = posScaled[1] + (posScaled[3] - posScaled[1]) / 2;
                    return "M" + posScaled[0] + "," + posScaled[1]
                         + " C" + posScaled[0] + "," + posY
                         + " " + posScaled[2] + "," + posY
                         + " " + posScaled[2] + "," + posScaled[3];
                }
            };
        }

        @Override
        public LinkFunction<String, Link> getLinkExitFunction(double offsetX, double offsetY) {

            return new LinkFunction<String, Link>() {
                @Override
                public String apply(Element context, Link d, int index) {
                    double[] posScaled = {d.source().x() + offsetX, d.source().y() + offsetY
                                        , d.source().x() + offsetX, d.source().y() + offsetY};
                    // As both ends equal the source, posY equals the source y and every point of
                    // the curve is the source point.
                    double posY = posScaled[1] + (posScaled[3] - posScaled[1]) / 2;
                    return "M" + posScaled[0] + "," + posScaled[1]
                         + " C" + posScaled[0] + "," + posY
                         + " " + posScaled[2] + "," + posY
                         + " " + posScaled[2] + "," + posScaled[3];
                }
            };
        }
    },
    BEZIER_HORIZONTAL() {
        @Override
        public LinkFunction<String, Link> getLinkEnterFunction(double offsetX, double offsetY) {

            return new LinkFunction<String, Link>() {
                @Override
                public String apply(Element context, Link d, int index) {
                    double[] posScaled = {d.source().x() + offsetX, d.source().y() + offsetY
                                        , d.target().x() + offsetX, d.target().y() + offsetY};
                    // posX is the horizontal midpoint; control points (posX,sy) and (posX,ty) make
                    // the curve leave and enter horizontally. Source (0,0) and target (100,80)
                    // give "M0.0,0.0 C50.0,0.0 50.0,80.0 100.0,80.0".
                    double posX = posScaled[0] + (posScaled[2] - posScaled[0]) / 2;
                    return "M" + posScaled[0] + "," + posScaled[1]
                         + " C" + posX + "," + posScaled[1]
                         + " " + posX + "," + posScaled[3]
                         + " " + posScaled[2] + "," + posScaled[3];
                }
            };
        }

        @Override
        public LinkFunction<String, Link> getLinkExitFunction(double offsetX, double offsetY) {

            return new LinkFunction<String, Link>() {
                @Override
                public String apply(Element context, Link d, int index) {
                    double[] posScaled = {d.source().x() + offsetX, d.source().y() + offsetY
                                        , d.source().x() + offsetX, d.source().y() + offsetY};
                    // posX equals the source x here, so the whole curve sits on the source point.
                    double posX = posScaled[0] + (posScaled[2] - posScaled[0]) / 2;
                    return "M" + posScaled[0] + "," + posScaled[1]
                         + " C" + posX + "," + posScaled[1]
                         + " " + posX + "," + posScaled[3]
                         + " " + posScaled[2] + "," + posScaled[3];
                }
            };
        }
    };

}
