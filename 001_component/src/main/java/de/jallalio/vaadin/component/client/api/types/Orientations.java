/*
 * Maps layout coordinates to drawing coordinates in four ways. Top-down uses them unchanged, the
 * horizontal variants swap x and y, and the reversed variants mirror one axis against the widget's
 * height or width.
 */
package de.jallalio.vaadin.component.client.api.types;

import de.jallalio.vaadin.component.client.tree.D3TreeWidget;

/**
 * 
 * Orientations of the drawn tree:
 *
 */
public enum Orientations implements Orientation {
	
	TOP_TO_BOTTOM {
		
		@Override
		public double x(D3TreeWidget widget, Node node) {
			return node.x();
		}
		
		@Override
		public double y(D3TreeWidget widget, Node node) {
			return node.y();
		}
	},
	BottomToTop {
		
		@Override
		public double x(D3TreeWidget widget, Node node) {
			return node.x();
		}
		
		@Override
		public double y(D3TreeWidget widget, Node node) {
			// With a height of 500 and a node y of 120, the node is drawn at y 380.
			return widget.getHeight() - node.y();
		}
	},
	LeftToRight {
		
		@Override
		public double x(D3TreeWidget widget, Node node) {
			// The layout's y becomes the horizontal position and its x becomes the vertical one.
			return node.y();
		}
		
		@Override
		public double y(D3TreeWidget widget, Node node) {
			return node.x();
		}
	},
	RightToLeft {
		
		@Override
		public double x(D3TreeWidget widget, Node node) {
			return widget.getWidth() - node.y();
		}
		
		@Override
		public double y(D3TreeWidget widget, Node node) {
			return node.x();
		}
	};
}
