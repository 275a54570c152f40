package de.jallalio.vaadin.component.client.api.functions.impl;

import com.google.gwt.dom.client.Element;

import de.jallalio.vaadin.component.client.api.D3;
import de.jallalio.vaadin.component.client.api.Selection;
import de.jallalio.vaadin.component.client.api.functions.TextFunction;
import de.jallalio.vaadin.component.client.api.types.Text;

import java.util.List;

public final class TextFunctionFactory {
	
	public static TextFunction<Void, Text> getCutPointsTextFunction(final double width) {
		return new TextFunction<Void, Text>() {
				
				/**
				 * This D3 Function replaces the textcontent with '...' if its width is bigger than the given width
				 */
				@Override
				public Void apply(Element context, Text text, int id) {
					if (text != null && text.tagName().equals("text")) {
						
						String textCon = text.textContent();
						for (int i = 1; i < textCon.length() && text.getBoundingClientRect().width() > width; i++) {
							String cut = textCon.substring(0, textCon.length() - i);
							text.textContent(cut + "...");
						}
					}
					return null;
				}
			};
		}
	
	public static TextFunction<Void, Text> getBreakSoftTextFunction(final double width, final double maxLines){
		return new TextFunction<Void, Text>() {
				
				/**
				 * This D3 Function will create a new tspan for each row and replace the textcontent with the formatted output.
				 * It will add the '-' as splitting character if the word isn't ending with an existing one.
				 * If the text is bigger than the limit of lines we will cut the end and add a '...'
				 */
				@Override
				public Void apply(Element context, Text text, int id) {
					if (text != null && text.tagName().equals("text")) {
						
						String textCon = text.textContent();
						int lineNumber = 0;
						double lineHeight = 1.1; // ems
						double x = Double.valueOf(text.x()) != null ? text.x() : 0;
						double y = Double.valueOf(text.y()) != null ? text.y() : 0;
						double dy = 0;
						D3.select(text).text("");
						Selection dummySpan = D3.select(text).append("tspan").attr("x", x).attr("y", y).attr("dy", dy + "em");
			            String tempText = "";
			            double currentWidth = width;
			            for(int i=0; i<textCon.length();i++){
			            	tempText = textCon.substring(0, i + 1);
			                dummySpan.text(tempText);
			                if(dummySpan.node().getBoundingClientRect().width() > currentWidth){
			                	lineNumber++;
			                	tempText = tempText.substring(0, tempText.length() - 1);
			                	i = 0;
			                	textCon = textCon.replace(tempText, "");
			                	if (lineNumber == maxLines){
			                		tempText = tempText + "...";
			                	} else {
			                		if (! tempText.endsWith("-")){							                			
			                			tempText = tempText + "-";
			                		}
			                	}
			                    D3.select(text).append("tspan").attr("x", x).attr("y", y).attr("dy", (lineNumber * lineHeight + dy) + "em").text(tempText);
			                    currentWidth = dummySpan.node().getBoundingClientRect().width();
			                    if(lineNumber == maxLines) {
			                    	break;
			                    }
			                } else {
			                	if(i == textCon.length() - 1){
			                		D3.select(text).append("tspan").attr("x", x).attr("y", y).attr("dy", (++lineNumber * lineHeight + dy) + "em").text(tempText);
			                	}
			                }
			            }
			            dummySpan.remove();
					}
					return null;
				}
			};
	}
	
	public static TextFunction<Void, Text> getBreakHardTextFunction(final double width, final String split, final double maxLines){
		return new TextFunction<Void, Text>() {
			
			/**
			 * This D3 Function will create a new tspan for each row and replace the textcontent with the formatted output.
			 * For words that are bigger than the limit we will insert '...'
			 */
			@Override
			public Void apply(Element context, Text text, int id) {
				if (text != null && text.tagName().equals("text")) {
					
					String textCon = text.textContent();
					String[] words = textCon.split(split);
					int lineNumber = 0;
					double lineHeight = 1.1; // ems
					double x = Double.valueOf(text.x()) != null ? text.x() : 0;
					double y = Double.valueOf(text.y()) != null ? text.y() : 0;
					double dy = 0;
					D3.select(text).text("");
					Selection	dummySpan = D3.select(text).append("tspan").attr("x", x).attr("y", y).attr("dy", dy + "em");
					for(int i=0; i<words.length;i++){
						String word = words[i];
						dummySpan.text(word);
						for (int k = 1; k < words[i].length() && dummySpan.node().getBoundingClientRect().width() > width; k++) {
							word = words[i].substring(0, words[i].length() - k);
							dummySpan.text(word + "...");
						}
						dummySpan = D3.select(text).append("tspan").attr("x", x).attr("y", y).attr("dy", ++lineNumber * lineHeight + dy + "em").text(word);
					}
					dummySpan.remove();
				}
				return null;
			}
		};
	}
	
	private static String join(List<String> list, String delim) {
		String str="";
		for(int i=0;i<list.size();i++) {
			str = str + list.get(i);
			if(i<list.size()-1) {
				str = str+delim;
			}
		}
		return str;
	}
}
