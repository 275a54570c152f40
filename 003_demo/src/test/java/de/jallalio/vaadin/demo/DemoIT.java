/*
 * Runs the example app in headless Chromium and checks the rendered SVG and widgets as a user sees
 * and uses them. One browser is started for the whole class and shared through the static driver
 * and wait. Before each test the page is reloaded, so changes such as removed nodes do not carry
 * over, and the test waits until the graph has drawn its three nodes.
 */
package de.jallalio.vaadin.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.Point;
import org.openqa.selenium.Rectangle;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * The example app in headless Chromium, as a user sees it.
 */
public class DemoIT {

	private static ChromeDriver driver;
	private static WebDriverWait wait;

	@BeforeClass
	public static void startBrowser() {
		ChromeOptions options = new ChromeOptions();
		// The browser binary is fixed to this path, so Chromium must be installed there for the
		// tests to run.
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage",
				"--disable-background-networking", "--disable-component-update", "--disable-sync",
				"--no-first-run", "--window-size=1200,2000");
		driver = new ChromeDriver(options);
		wait = new WebDriverWait(driver, Duration.ofSeconds(30));
	}

	@AfterClass
	public static void stopBrowser() {
		driver.quit();
	}

	@Before
	public void openExample() {
		// The demo.url system property can override the app address; without it, the tests use the
		// local server on port 8080.
		driver.get(System.getProperty("demo.url", "http://localhost:8080/"));
		wait.until(ExpectedConditions.numberOfElementsToBe(By.cssSelector("#graph rect.node"), 3));
	}

	private List<String> texts(String css) {
		return driver.findElements(By.cssSelector(css)).stream().map(WebElement::getText).collect(Collectors.toList());
	}

	/**
	 * Finds the first node group in the given component whose visible text starts with name. get()
	 * throws if nothing matches, which fails the test.
	 */
	private WebElement nodeGroup(String component, String name) {
		return driver.findElements(By.cssSelector("#" + component + " g.nodeGroup")).stream()
				.filter(g -> g.getText().startsWith(name)).findFirst().get();
	}

	private int treeNodeCount(String tree) {
		return driver.findElements(By.cssSelector("#" + tree + " g.nodeGroup")).size();
	}

	@Test
	public void graphDrawsNodesCaptionsImageAndLinks() {
		String captions = String.join(" ", texts("#graph g.nodeGroup"));
		assertTrue(captions, captions.contains("Database") && captions.contains("Browser"));
		assertEquals(2, driver.findElements(By.cssSelector("#graph path.link")).size());
		List<String> images = driver.findElements(By.cssSelector("#graph image")).stream()
				.map(image -> image.getAttribute("href")).collect(Collectors.toList());
		assertTrue(images.toString(), images.stream().anyMatch(href -> href.contains("node.svg")));
		List<WebElement> details = nodeGroup("graph", "Application server").findElements(By.cssSelector("text[dy] tspan"));
		assertEquals("[a, b, c]", details.stream().map(WebElement::getText).collect(Collectors.toList()).toString());
		// The three detail lines must be laid out from top to bottom instead of drawn on one
		// baseline.
		assertTrue(details.get(0).getLocation().getY() < details.get(1).getLocation().getY()
				&& details.get(1).getLocation().getY() < details.get(2).getLocation().getY());
	}

	@Test
	public void graphClicksReachTheListeners() {
		WebElement graph = driver.findElement(By.id("graph"));
		// Clicks at an offset from the graph element. The wait then checks that the background
		// click listener wrote its coordinates into the clicked label.
		new Actions(driver).moveToElement(graph, -390, -190).click().perform();
		wait.until(ExpectedConditions.textToBePresentInElementLocated(By.id("clicked"), "click at "));

		WebElement rect = nodeGroup("graph", "Browser").findElement(By.cssSelector("rect"));
		// After clicking the Browser node, the pointer moves back off it. The next waits check the
		// node listener label and that the node is moved to the middle of the graph, within three
		// pixels on each axis.
		new Actions(driver).moveToElement(rect).click().moveToElement(graph, -390, -190).perform();
		wait.until(ExpectedConditions.textToBe(By.id("nodeClicked"), "node Browser"));
		wait.until(d -> Math.abs(middle(rect).x - middle(graph).x) <= 3 && Math.abs(middle(rect).y - middle(graph).y) <= 3);
	}

	private Point middle(WebElement element) {
		Rectangle r = element.getRect();
		return new Point(r.x + r.width / 2, r.y + r.height / 2);
	}

	@Test
	public void removeNodeAndClearRedrawTheGraph() {
		driver.findElement(By.id("removeNode")).click();
		wait.until(ExpectedConditions.numberOfElementsToBe(By.cssSelector("#graph rect.node"), 2));
		assertEquals(1, driver.findElements(By.cssSelector("#graph path.link")).size());
		driver.findElement(By.id("clearGraph")).click();
		wait.until(ExpectedConditions.numberOfElementsToBe(By.cssSelector("#graph rect.node"), 0));
		// With no nodes left, the root group's view transform must still hold finite values.
		assertFalse(driver.findElement(By.cssSelector("#graph svg > g")).getAttribute("transform").contains("Infinity"));
	}

	@Test
	public void treeClickHidesAndRestoresChildren() {
		assertEquals(5, treeNodeCount("tree"));
		// Clicking Root shrinks the tree from five node groups to two, and clicking it again
		// restores all five.
		nodeGroup("tree", "Root").click();
		wait.until(d -> treeNodeCount("tree") == 2);
		nodeGroup("tree", "Root").click();
		wait.until(d -> treeNodeCount("tree") == 5);
	}

	@Test
	public void serverTreeLinksAreVerticalBeziers() {
		// The d attribute of every link path must contain a cubic Bezier command, C. Waiting
		// allows for links that are still being drawn.
		wait.until(d -> d.findElements(By.cssSelector("#tree path.link")).stream()
				.allMatch(link -> link.getAttribute("d").contains(" C")));
		assertEquals(4, driver.findElements(By.cssSelector("#tree path.link")).size());
	}

	@Test
	public void treeWithoutDataShowsFlare() {
		// The flare component is given no data and still draws eight node groups, one of them
		// labelled flare.
		assertEquals(8, treeNodeCount("flare"));
		assertTrue(texts("#flare text.nodeText").contains("flare"));
	}

	@Test
	public void scoreColumnShowsBarsAndNullRepresentation() {
		// Collects the inline style of each progress bar indicator in the score column, in row
		// order.
		List<String> widths = driver.findElements(By.cssSelector("#scores .v-progressbar-indicator")).stream()
				.map(bar -> bar.getAttribute("style")).collect(Collectors.toList());
		assertEquals(3, widths.size());
		assertTrue(widths.get(0), widths.get(0).contains("width: 25%"));
		assertTrue(widths.get(1), widths.get(1).contains("width: 100%"));
		assertTrue(widths.get(2), widths.get(2).contains("width: 100%"));
		// Besides the three bars, exactly two table cells must show the null representation text,
		// no score.
		assertEquals(2, texts("#scores td").stream().filter("no score"::equals).count());
	}
}
